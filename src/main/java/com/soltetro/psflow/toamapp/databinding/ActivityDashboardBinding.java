/*
 * Holds typed references to the dashboard layout's views, so callers can reach them without their
 * own findViewById calls. Either inflate overload builds the view tree from
 * R.layout.activity_dashboard and hands its root to bind. bind looks up each required view by id,
 * wraps the included toolbar in its own ToolbarBinding, and passes everything to the private
 * constructor. A single missing view makes bind throw rather than return a partial binding, so
 * every public field is set once an instance exists.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.soltetro.psflow.toamapp.R;

public final class ActivityDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView errorStatus;

  @NonNull
  public final FloatingActionButton floatingActionButton2;

  @NonNull
  public final LinearLayout frame;

  @NonNull
  public final ImageView imageView8;

  /**
   * Nested binding for the included toolbar layout, built by ToolbarBinding.bind from the view
   * with id include rather than stored as a plain view.
   */
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final TextView open;

  @NonNull
  public final ProgressBar progressDaily;

  @NonNull
  public final ProgressBar progressMonthly;

  @NonNull
  public final RecyclerView rvVisibilityShare;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final ImageView sync;

  @NonNull
  public final LinearLayout syncLayout;

  @NonNull
  public final TextView syncStatus;

  @NonNull
  public final TextView tvNoVisibilityDataFound;

  @NonNull
  public final TextView tvTodaysEntry;

  @NonNull
  public final TextView tvTotalEntry;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVisibilityData;

  @NonNull
  public final ProgressBar visibilityProgress;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null
   * when it is stored.
   */
  private ActivityDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout errorLayout, @NonNull TextView errorStatus,
      @NonNull FloatingActionButton floatingActionButton2, @NonNull LinearLayout frame,
      @NonNull ImageView imageView8, @NonNull ToolbarBinding include, @NonNull TextView open,
      @NonNull ProgressBar progressDaily, @NonNull ProgressBar progressMonthly,
      @NonNull RecyclerView rvVisibilityShare, @NonNull NestedScrollView scrollview,
      @NonNull ImageView sync, @NonNull LinearLayout syncLayout, @NonNull TextView syncStatus,
      @NonNull TextView tvNoVisibilityDataFound, @NonNull TextView tvTodaysEntry,
      @NonNull TextView tvTotalEntry, @NonNull TextView tvUserName,
      @NonNull TextView tvVisibilityData, @NonNull ProgressBar visibilityProgress) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.errorStatus = errorStatus;
    this.floatingActionButton2 = floatingActionButton2;
    this.frame = frame;
    this.imageView8 = imageView8;
    this.include = include;
    this.open = open;
    this.progressDaily = progressDaily;
    this.progressMonthly = progressMonthly;
    this.rvVisibilityShare = rvVisibilityShare;
    this.scrollview = scrollview;
    this.sync = sync;
    this.syncLayout = syncLayout;
    this.syncStatus = syncStatus;
    this.tvNoVisibilityDataFound = tvNoVisibilityDataFound;
    this.tvTodaysEntry = tvTodaysEntry;
    this.tvTotalEntry = tvTotalEntry;
    this.tvUserName = tvUserName;
    this.tvVisibilityData = tvVisibilityData;
    this.visibilityProgress = visibilityProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters suited to
    // that parent while still returning the layout's own root, which is what bind needs. With
    // attach set to true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a failed lookup breaks out, it still holds
    // that id, which is how the error message names the missing view.
    int id;
    // Each lookup either continues to the next one or breaks out of this labeled block. Only the
    // return at the block's end leaves bind normally.
    missingId: {
      id = R.id.errorLayout;
      LinearLayout errorLayout = (LinearLayout) rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.errorStatus;
      TextView errorStatus = (TextView) rootView.findViewById(id);
      if (errorStatus == null) {
        break missingId;
      }

      id = R.id.floatingActionButton2;
      FloatingActionButton floatingActionButton2 = (FloatingActionButton) rootView.findViewById(id);
      if (floatingActionButton2 == null) {
        break missingId;
      }

      id = R.id.frame;
      LinearLayout frame = (LinearLayout) rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = (ImageView) rootView.findViewById(id);
      if (imageView8 == null) {
        break missingId;
      }

      // The include is looked up as a plain View and then wrapped, so its child views are resolved
      // by ToolbarBinding.bind against that subtree, not against the dashboard root.
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.open;
      TextView open = (TextView) rootView.findViewById(id);
      if (open == null) {
        break missingId;
      }

      id = R.id.progressDaily;
      ProgressBar progressDaily = (ProgressBar) rootView.findViewById(id);
      if (progressDaily == null) {
        break missingId;
      }

      id = R.id.progressMonthly;
      ProgressBar progressMonthly = (ProgressBar) rootView.findViewById(id);
      if (progressMonthly == null) {
        break missingId;
      }

      id = R.id.rv_visibilityShare;
      RecyclerView rvVisibilityShare = (RecyclerView) rootView.findViewById(id);
      if (rvVisibilityShare == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = (NestedScrollView) rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.sync;
      ImageView sync = (ImageView) rootView.findViewById(id);
      if (sync == null) {
        break missingId;
      }

      id = R.id.syncLayout;
      LinearLayout syncLayout = (LinearLayout) rootView.findViewById(id);
      if (syncLayout == null) {
        break missingId;
      }

      id = R.id.syncStatus;
      TextView syncStatus = (TextView) rootView.findViewById(id);
      if (syncStatus == null) {
        break missingId;
      }

      id = R.id.tv_noVisibilityDataFound;
      TextView tvNoVisibilityDataFound = (TextView) rootView.findViewById(id);
      if (tvNoVisibilityDataFound == null) {
        break missingId;
      }

      id = R.id.tvTodaysEntry;
      TextView tvTodaysEntry = (TextView) rootView.findViewById(id);
      if (tvTodaysEntry == null) {
        break missingId;
      }

      id = R.id.tvTotalEntry;
      TextView tvTotalEntry = (TextView) rootView.findViewById(id);
      if (tvTotalEntry == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_visibilityData;
      TextView tvVisibilityData = (TextView) rootView.findViewById(id);
      if (tvVisibilityData == null) {
        break missingId;
      }

      id = R.id.visibilityProgress;
      ProgressBar visibilityProgress = (ProgressBar) rootView.findViewById(id);
      if (visibilityProgress == null) {
        break missingId;
      }

      // Reaching this line means all twenty looked-up views were found. The root cast succeeds
      // only if the layout's outermost view is a ConstraintLayout.
      return new ActivityDashboardBinding((ConstraintLayout) rootView, errorLayout, errorStatus,
          floatingActionButton2, frame, imageView8, binding_include, open, progressDaily,
          progressMonthly, rvVisibilityShare, scrollview, sync, syncLayout, syncStatus,
          tvNoVisibilityDataFound, tvTodaysEntry, tvTotalEntry, tvUserName, tvVisibilityData,
          visibilityProgress);
    }
    // Reached only through a break. getResourceName turns the stored id into its full resource
    // name, so a missing sync view yields a message ending in the package:id/sync form of its
    // name. Lookups run in the order above, so when several views are missing only the first one
    // in that order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
