/*
 * Binds the activity_to_dh_audit_form layout: a ConstraintLayout root with a CardView, a
 * RecyclerView, a title TextView and an included toolbar exposed as a ToolbarBinding. inflate
 * expands the layout and passes its root to bind. bind checks every view by id and throws with the
 * resource name of the first one missing, so any returned object has all fields set.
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

public final class ActivityToDhAuditFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView formItemContainer;

  /**
   * Holds a binding for the included toolbar layout rather than the include's View.
   */
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final TextView title;

  /**
   * Private; bind calls it only after every lookup has returned a view.
   */
  private ActivityToDhAuditFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull RecyclerView formItemContainer,
      @NonNull ToolbarBinding include, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.formItemContainer = formItemContainer;
    this.include = include;
    this.title = title;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToDhAuditFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the layout unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToDhAuditFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned; the parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_to_dh_audit_form, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToDhAuditFormBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.formItemContainer;
      RecyclerView formItemContainer = rootView.findViewById(id);
      if (formItemContainer == null) {
        break missingId;
      }

      id = R.id.include;
      // The include tag's id yields the included layout's root, which ToolbarBinding.bind then
      // searches, possibly throwing for its own missing views before title is checked.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Fails with ClassCastException if the view passed in is not a ConstraintLayout.
      return new ActivityToDhAuditFormBinding((ConstraintLayout) rootView, cardView,
          formItemContainer, binding_include, title);
    }
    // Turns the id left from the failed lookup into its resource name, such as package:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
