/*
 * Binds the requested-leave fragment's layout, whose root is itself the SwipeRefreshLayout, to
 * typed fields. inflate builds the tree from R.layout.fragment_requested_leave and passes the root
 * to bind. bind treats the root as the refresh layout and looks up a single RecyclerView below it
 * by id.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.soltetro.psflow.toamapp.R;

public final class FragmentRequestedLeaveBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * The same object as rootView, since bind passes the root for both arguments; it is offered as a
   * field so callers can reach the refresh layout by name.
   */
  @NonNull
  public final SwipeRefreshLayout layoutSwipeRefresh;

  @NonNull
  public final RecyclerView recyclerRequireApproval;

  private FragmentRequestedLeaveBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout layoutSwipeRefresh,
      @NonNull RecyclerView recyclerRequireApproval) {
    this.rootView = rootView;
    this.layoutSwipeRefresh = layoutSwipeRefresh;
    this.recyclerRequireApproval = recyclerRequireApproval;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestedLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestedLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_requested_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestedLeaveBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id set to that view's id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException at
      // once, never the missing-view NullPointerException.
      SwipeRefreshLayout layoutSwipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.recyclerRequireApproval;
      RecyclerView recyclerRequireApproval = rootView.findViewById(id);
      if (recyclerRequireApproval == null) {
        // With only one lookup, id can hold only R.id.recyclerRequireApproval when this break is
        // taken.
        break missingId;
      }

      return new FragmentRequestedLeaveBinding((SwipeRefreshLayout) rootView, layoutSwipeRefresh,
          recyclerRequireApproval);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
