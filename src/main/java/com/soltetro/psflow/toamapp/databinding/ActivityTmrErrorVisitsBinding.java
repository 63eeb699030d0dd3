/*
 * Binds the activity_tmr_error_visits layout: a ConstraintLayout root holding a RecyclerView and
 * an included toolbar, which is exposed as a nested ToolbarBinding. inflate expands the layout and
 * hands its root to bind. bind checks both views by id and throws with the resource name of the
 * first one it cannot find.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soltetro.psflow.toamapp.R;

public final class ActivityTmrErrorVisitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView errorRecycler;

  /**
   * Binding for the included toolbar layout; its views are reached through this object rather than
   * as one View.
   */
  @NonNull
  public final ToolbarBinding include;

  private ActivityTmrErrorVisitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView errorRecycler, @NonNull ToolbarBinding include) {
    this.rootView = rootView;
    this.errorRecycler = errorRecycler;
    this.include = include;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTmrErrorVisitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTmrErrorVisitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the layout's root is what bind receives; attaching, when
    // requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tmr_error_visits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTmrErrorVisitsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.errorRecycler;
      RecyclerView errorRecycler = rootView.findViewById(id);
      if (errorRecycler == null) {
        break missingId;
      }

      id = R.id.include;
      // The include tag's id resolves to the root of the included layout, which is then bound as a
      // ToolbarBinding and may throw for its own missing views.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      // Requires a ConstraintLayout root, or the cast throws.
      return new ActivityTmrErrorVisitsBinding((ConstraintLayout) rootView, errorRecycler,
          binding_include);
    }
    // Names the missing view in the exception using the id held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
