/*
 * Wraps the fragment_paged layout, exposing a ViewPager2 and a Material TabLayout alongside the
 * ConstraintLayout root. inflate and bind follow one path: the layout is inflated detached and
 * optionally added to a parent. Both views are then found by id and the instance is built, or a
 * NullPointerException names the first id that could not be found.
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

public final class FragmentPagedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 pagerLeaveApplication;

  @NonNull
  public final TabLayout tabsLeaveApplication;

  private FragmentPagedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 pagerLeaveApplication, @NonNull TabLayout tabsLeaveApplication) {
    this.rootView = rootView;
    this.pagerLeaveApplication = pagerLeaveApplication;
    this.tabsLeaveApplication = tabsLeaveApplication;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagedBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached with no parent layout params, so the caller has to place getRoot
    // into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout root even when parent is given, which is
    // the view bind expects.
    View root = inflater.inflate(R.layout.fragment_paged, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagedBinding bind(@NonNull View rootView) {
    int id;
    // If pagerLeaveApplication is found but tabsLeaveApplication is not, id ends as
    // R.id.tabsLeaveApplication and that name goes into the exception message.
    missingId: {
      id = R.id.pagerLeaveApplication;
      ViewPager2 pagerLeaveApplication = rootView.findViewById(id);
      if (pagerLeaveApplication == null) {
        break missingId;
      }

      id = R.id.tabsLeaveApplication;
      TabLayout tabsLeaveApplication = rootView.findViewById(id);
      if (tabsLeaveApplication == null) {
        break missingId;
      }

      return new FragmentPagedBinding((ConstraintLayout) rootView, pagerLeaveApplication,
          tabsLeaveApplication);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
