/*
 * Binds the activity_to_uddokta_audit_form layout to a card view, a RecyclerView, a title text
 * view and an included toolbar. inflate creates the tree and then calls bind. bind checks the four
 * required views in order and throws at the first one missing. Otherwise it wraps them in an
 * object that only returns these references.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soltetro.psflow.toamapp.R;

public final class ActivityToUddoktaAuditFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Only the reference is held here. This class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView formItemContainer;

  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final TextView title;

  private ActivityToUddoktaAuditFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull RecyclerView formItemContainer,
      @NonNull ToolbarBinding include, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.formItemContainer = formItemContainer;
    this.include = include;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToUddoktaAuditFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToUddoktaAuditFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind receives the layout's own root and not the parent. The
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_to_uddokta_audit_form, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order cardView, formItemContainer, include, title. Only the first missing
   * one is named in the exception.
   */
  @NonNull
  public static ActivityToUddoktaAuditFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = (CardView) rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.formItemContainer;
      RecyclerView formItemContainer = (RecyclerView) rootView.findViewById(id);
      if (formItemContainer == null) {
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The include view must be the root of the toolbar layout, because the nested binding
      // searches beneath it.
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new ActivityToUddoktaAuditFormBinding((ConstraintLayout) rootView, cardView,
          formItemContainer, binding_include, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
