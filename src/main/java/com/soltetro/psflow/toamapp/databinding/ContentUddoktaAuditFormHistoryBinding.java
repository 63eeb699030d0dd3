/*
 * Binds the content_uddokta_audit_form_history layout: a ConstraintLayout root with a ViewPager2
 * and a TabLayout, looked up directly by id. inflate creates the layout detached, adds it to the
 * parent only on request, then calls bind. bind checks the pager first and then the tabs, and
 * throws a NullPointerException naming the first one it cannot find. Both views are handed over
 * only as references, and no pager adapter or tab link is set up here.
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

public final class ContentUddoktaAuditFormHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 pagerUddoktaAuditHistory;

  @NonNull
  public final TabLayout tabsUddoktaAuditHistory;

  private ContentUddoktaAuditFormHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 pagerUddoktaAuditHistory, @NonNull TabLayout tabsUddoktaAuditHistory) {
    this.rootView = rootView;
    this.pagerUddoktaAuditHistory = pagerUddoktaAuditHistory;
    this.tabsUddoktaAuditHistory = tabsUddoktaAuditHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentUddoktaAuditFormHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentUddoktaAuditFormHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached so that inflate returns the layout root for bind.
    View root = inflater.inflate(R.layout.content_uddokta_audit_form_history, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentUddoktaAuditFormHistoryBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // Each lookup sets id before it searches, so a break carries the id of the view that was
    // missing.
    missingId: {
      id = R.id.pagerUddoktaAuditHistory;
      ViewPager2 pagerUddoktaAuditHistory = rootView.findViewById(id);
      if (pagerUddoktaAuditHistory == null) {
        break missingId;
      }

      // Reached only if the pager was found. If both views are missing, the error names the pager.
      id = R.id.tabsUddoktaAuditHistory;
      TabLayout tabsUddoktaAuditHistory = rootView.findViewById(id);
      if (tabsUddoktaAuditHistory == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ContentUddoktaAuditFormHistoryBinding((ConstraintLayout) rootView,
          pagerUddoktaAuditHistory, tabsUddoktaAuditHistory);
    }
    // Turns the missing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
