/*
 * Gives typed access to the activity_tmoleave_report layout: a ConstraintLayout root holding a
 * floating action button, a list, a swipe-refresh container, an empty-state text view and an
 * included toolbar. The inflate overloads expand the layout and pass its root to bind. bind finds
 * each view by id, wraps the include in its own ToolbarBinding, and throws naming the first view
 * it cannot find. A returned object therefore has every field set.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.soltetro.psflow.toamapp.R;

public final class ActivityTmoleaveReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton floatingActionButton4;

  /**
   * Holds a binding for the included toolbar layout, not a View, so the toolbar's own views are
   * reached through this object.
   */
  @NonNull
  public final ToolbarBinding include4;

  @NonNull
  public final ListView lvLeaveReport;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvNoItemFound;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded.
   */
  private ActivityTmoleaveReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton floatingActionButton4, @NonNull ToolbarBinding include4,
      @NonNull ListView lvLeaveReport, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvNoItemFound) {
    this.rootView = rootView;
    this.floatingActionButton4 = floatingActionButton4;
    this.include4 = include4;
    this.lvLeaveReport = lvLeaveReport;
    this.swipeRefresh = swipeRefresh;
    this.tvNoItemFound = tvNoItemFound;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTmoleaveReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTmoleaveReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout's own root is returned; the parent only supplies
    // layout params until it is added below.
    View root = inflater.inflate(R.layout.activity_tmoleave_report, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTmoleaveReportBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.floatingActionButton4;
      FloatingActionButton floatingActionButton4 = rootView.findViewById(id);
      if (floatingActionButton4 == null) {
        break missingId;
      }

      id = R.id.include4;
      // The include is found as a plain View under the id of its include tag.
      View include4 = rootView.findViewById(id);
      if (include4 == null) {
        break missingId;
      }
      // ToolbarBinding.bind does its own lookups inside the included layout and can throw for a
      // missing toolbar view before the remaining checks here run.
      ToolbarBinding binding_include4 = ToolbarBinding.bind(include4);

      id = R.id.lvLeaveReport;
      ListView lvLeaveReport = rootView.findViewById(id);
      if (lvLeaveReport == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvNoItemFound;
      TextView tvNoItemFound = rootView.findViewById(id);
      if (tvNoItemFound == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other view type fails this cast.
      return new ActivityTmoleaveReportBinding((ConstraintLayout) rootView, floatingActionButton4,
          binding_include4, lvLeaveReport, swipeRefresh, tvNoItemFound);
    }
    // Converts the id left from the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
