/*
 * Binds the submitted-leave fragment's layout, which has a CoordinatorLayout root, to typed
 * fields. inflate builds the tree from R.layout.fragment_submitted_leave and passes its root to
 * bind. bind finds a FloatingActionButton, a SwipeRefreshLayout and a RecyclerView by id, then
 * builds the binding. Here the refresh layout is a descendant found by id, not the root itself, so
 * layoutSwipeRefresh and getRoot return different objects.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.soltetro.psflow.toamapp.R;

public final class FragmentSubmittedLeaveBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddLeaveRequest;

  /**
   * Located by R.id.layoutSwipeRefresh inside the tree, so it is a different object from rootView.
   */
  @NonNull
  public final SwipeRefreshLayout layoutSwipeRefresh;

  @NonNull
  public final RecyclerView recyclerMySubmission;

  private FragmentSubmittedLeaveBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fabAddLeaveRequest,
      @NonNull SwipeRefreshLayout layoutSwipeRefresh, @NonNull RecyclerView recyclerMySubmission) {
    this.rootView = rootView;
    this.fabAddLeaveRequest = fabAddLeaveRequest;
    this.layoutSwipeRefresh = layoutSwipeRefresh;
    this.recyclerMySubmission = recyclerMySubmission;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubmittedLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmittedLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_submitted_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubmittedLeaveBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id set to that view's id.
    int id;
    // Example: if fabAddLeaveRequest exists but layoutSwipeRefresh does not, the block is left
    // with id set to R.id.layoutSwipeRefresh, and recyclerMySubmission is never looked up.
    missingId: {
      id = R.id.fabAddLeaveRequest;
      FloatingActionButton fabAddLeaveRequest = rootView.findViewById(id);
      if (fabAddLeaveRequest == null) {
        break missingId;
      }

      id = R.id.layoutSwipeRefresh;
      SwipeRefreshLayout layoutSwipeRefresh = rootView.findViewById(id);
      if (layoutSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.recyclerMySubmission;
      RecyclerView recyclerMySubmission = rootView.findViewById(id);
      if (recyclerMySubmission == null) {
        break missingId;
      }

      // Casting after all three lookups means a root of the wrong type surfaces as
      // ClassCastException only when every child was found.
      return new FragmentSubmittedLeaveBinding((CoordinatorLayout) rootView, fabAddLeaveRequest,
          layoutSwipeRefresh, recyclerMySubmission);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, which getResourceName builds from the id held when
    // the block was left.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
