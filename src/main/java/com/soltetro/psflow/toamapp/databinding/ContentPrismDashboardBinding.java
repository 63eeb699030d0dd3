/*
 * Binds the content_prism_dashboard layout, a ConstraintLayout root with one FrameLayout
 * container, by direct view lookup. inflate creates the layout detached, adds it to the parent
 * only on request, and passes it to bind. bind returns a binding only when the container is found,
 * and otherwise throws a NullPointerException naming the id.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soltetro.psflow.toamapp.R;

public final class ContentPrismDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutPrismDashboardContainer;

  private ContentPrismDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutPrismDashboardContainer) {
    this.rootView = rootView;
    this.layoutPrismDashboardContainer = layoutPrismDashboardContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPrismDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPrismDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so that inflate returns the layout root, not the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.content_prism_dashboard, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPrismDashboardBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // Breaking out of this block skips the return and reaches the error path below.
    missingId: {
      id = R.id.layoutPrismDashboardContainer;
      FrameLayout layoutPrismDashboardContainer = rootView.findViewById(id);
      if (layoutPrismDashboardContainer == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ContentPrismDashboardBinding((ConstraintLayout) rootView,
          layoutPrismDashboardContainer);
    }
    // Builds the readable resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
