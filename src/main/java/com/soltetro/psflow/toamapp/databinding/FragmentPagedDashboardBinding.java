/*
 * Provides typed access to the ViewPager2 and TabLayout of the fragment_paged_dashboard layout,
 * with the ConstraintLayout root returned by getRoot. The inflate overloads inflate the layout
 * detached, add it to a parent only when attachToParent is true, and pass the root to bind. bind
 * must find both ids before it constructs the binding.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.soltetro.psflow.toamapp.R;

public final class FragmentPagedDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 pagerDashboard;

  @NonNull
  public final TabLayout tabsDashboard;

  private FragmentPagedDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 pagerDashboard, @NonNull TabLayout tabsDashboard) {
    this.rootView = rootView;
    this.pagerDashboard = pagerDashboard;
    this.tabsDashboard = tabsDashboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagedDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagedDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, not the parent. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_paged_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagedDashboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pagerDashboard;
      ViewPager2 pagerDashboard = rootView.findViewById(id);
      if (pagerDashboard == null) {
        break missingId;
      }

      id = R.id.tabsDashboard;
      TabLayout tabsDashboard = rootView.findViewById(id);
      if (tabsDashboard == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a ConstraintLayout.
      return new FragmentPagedDashboardBinding((ConstraintLayout) rootView, pagerDashboard,
          tabsDashboard);
    }
    // Reached when either lookup fails, and id holds the one that failed. pagerDashboard is
    // checked first, so when both are absent only pagerDashboard is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
