/*
 * Binds the activity_uddokta_audit_form_history layout, whose only required view is an included
 * toolbar. inflate creates the tree and hands its root to bind. bind either wraps the root and the
 * toolbar binding or throws because the include is missing.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soltetro.psflow.toamapp.R;

public final class ActivityUddoktaAuditFormHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding include;

  private ActivityUddoktaAuditFormHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding include) {
    this.rootView = rootView;
    this.include = include;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUddoktaAuditFormHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUddoktaAuditFormHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind gets the layout root. The parent is used only for layout
    // params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_uddokta_audit_form_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUddoktaAuditFormHistoryBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a failure always reports R.id.include.
    missingId: {
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      // The root must be a ConstraintLayout, or this cast throws.
      return new ActivityUddoktaAuditFormHistoryBinding((ConstraintLayout) rootView,
          binding_include);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
