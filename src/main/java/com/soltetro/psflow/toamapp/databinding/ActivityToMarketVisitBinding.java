/*
 * Binds the activity_to_market_visit layout to typed references: three text views, two image views
 * and an included toolbar. Callers get an instance from inflate, which creates the tree, or from
 * bind, which takes an existing tree whose root must be a ConstraintLayout. bind looks up each
 * required view in a fixed order and throws at the first one missing. The finished object only
 * returns the references it was built with.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soltetro.psflow.toamapp.R;

public final class ActivityToMarketVisitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bpAudit;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView8;

  /**
   * A nested binding for the toolbar layout rather than a View. Its own fields expose the
   * toolbar's widgets.
   */
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final TextView uddoktaAudit;

  @NonNull
  public final TextView uddoktaAuditHistory;

  private ActivityToMarketVisitBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bpAudit, @NonNull ImageView imageView6, @NonNull ImageView imageView8,
      @NonNull ToolbarBinding include, @NonNull TextView uddoktaAudit,
      @NonNull TextView uddoktaAuditHistory) {
    this.rootView = rootView;
    this.bpAudit = bpAudit;
    this.imageView6 = imageView6;
    this.imageView8 = imageView8;
    this.include = include;
    this.uddoktaAudit = uddoktaAudit;
    this.uddoktaAuditHistory = uddoktaAuditHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToMarketVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToMarketVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root,
    // which bind expects. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_to_market_visit, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks six ids in this order: bpAudit, imageView6, imageView8, include, uddoktaAudit,
   * uddoktaAuditHistory. If both imageView8 and uddoktaAudit are missing, only imageView8 is
   * reported.
   */
  @NonNull
  public static ActivityToMarketVisitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.bpAudit;
      TextView bpAudit = (TextView) rootView.findViewById(id);
      if (bpAudit == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = (ImageView) rootView.findViewById(id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = (ImageView) rootView.findViewById(id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The view found under R.id.include must be the root of the included layout, because the
      // nested bind searches beneath it.
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.uddoktaAudit;
      TextView uddoktaAudit = (TextView) rootView.findViewById(id);
      if (uddoktaAudit == null) {
        break missingId;
      }

      id = R.id.uddoktaAuditHistory;
      TextView uddoktaAuditHistory = (TextView) rootView.findViewById(id);
      if (uddoktaAuditHistory == null) {
        break missingId;
      }

      // A ClassCastException is thrown here if the root passed to bind is not a ConstraintLayout.
      return new ActivityToMarketVisitBinding((ConstraintLayout) rootView, bpAudit, imageView6,
          imageView8, binding_include, uddoktaAudit, uddoktaAuditHistory);
    }
    // Converts the failing id into its resource name, so the message names the view instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
