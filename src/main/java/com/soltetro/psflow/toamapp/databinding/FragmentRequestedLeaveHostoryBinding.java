/*
 * Binds the requested-leave-history fragment's layout to typed fields. inflate builds the tree
 * from R.layout.fragment_requested_leave_hostory and hands its root to bind. bind casts that root
 * to SwipeRefreshLayout and finds the RecyclerView below it by id. The root serves both as the
 * object returned by getRoot and as the layoutSwipeRefresh field.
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

public final class FragmentRequestedLeaveHostoryBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Refers to the same object as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final SwipeRefreshLayout layoutSwipeRefresh;

  @NonNull
  public final RecyclerView recyclerRequestedLeaveHistory;

  private FragmentRequestedLeaveHostoryBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout layoutSwipeRefresh,
      @NonNull RecyclerView recyclerRequestedLeaveHistory) {
    this.rootView = rootView;
    this.layoutSwipeRefresh = layoutSwipeRefresh;
    this.recyclerRequestedLeaveHistory = recyclerRequestedLeaveHistory;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestedLeaveHostoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestedLeaveHostoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_requested_leave_hostory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestedLeaveHostoryBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id set to that view's id.
    int id;
    missingId: {
      // The cast happens before the lookup, so a root that is not a SwipeRefreshLayout fails with
      // ClassCastException even if the RecyclerView is present.
      SwipeRefreshLayout layoutSwipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.recyclerRequestedLeaveHistory;
      RecyclerView recyclerRequestedLeaveHistory = rootView.findViewById(id);
      if (recyclerRequestedLeaveHistory == null) {
        // Only one id is checked, so the message always names recyclerRequestedLeaveHistory when
        // this path is taken.
        break missingId;
      }

      return new FragmentRequestedLeaveHostoryBinding((SwipeRefreshLayout) rootView,
          layoutSwipeRefresh, recyclerRequestedLeaveHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
