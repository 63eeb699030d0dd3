/*
 * Maps the activity_info_update_history layout onto typed fields: inflate builds the layout's root
 * view and bind walks it with findViewById, gathering eleven child views plus a ToolbarBinding for
 * the included toolbar. Every instance is made by bind, which either fills all fields or throws
 * NullPointerException naming the first id it could not find. The fields are final, so a binding
 * stays tied to the one view tree it was built from.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soltetro.psflow.toamapp.R;

public final class ActivityInfoUpdateHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageSyncNow;

  /**
   * Unlike the other fields, this holds a ToolbarBinding wrapped around the included toolbar, so
   * the toolbar's own children are reached through this object and not through fields here.
   */
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final RecyclerView recyclerDailyAuditHistory;

  @NonNull
  public final TextView textFailedToSyncedInfoUpdate;

  @NonNull
  public final TextView textFailedToSyncedInfoUpdateLabel;

  @NonNull
  public final TextView textNoData;

  @NonNull
  public final TextView textNotSyncedInfoUpdate;

  @NonNull
  public final TextView textNotSyncedInfoUpdateLabel;

  @NonNull
  public final TextView textSyncedInfoUpdate;

  @NonNull
  public final TextView textSyncedInfoUpdateLabel;

  @NonNull
  public final TableLayout tlBanner;

  private ActivityInfoUpdateHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageSyncNow, @NonNull ToolbarBinding include,
      @NonNull ConstraintLayout layoutContainer,
      @NonNull RecyclerView recyclerDailyAuditHistory,
      @NonNull TextView textFailedToSyncedInfoUpdate,
      @NonNull TextView textFailedToSyncedInfoUpdateLabel, @NonNull TextView textNoData,
      @NonNull TextView textNotSyncedInfoUpdate,
      @NonNull TextView textNotSyncedInfoUpdateLabel,
      @NonNull TextView textSyncedInfoUpdate, @NonNull TextView textSyncedInfoUpdateLabel,
      @NonNull TableLayout tlBanner) {
    this.rootView = rootView;
    this.imageSyncNow = imageSyncNow;
    this.include = include;
    this.layoutContainer = layoutContainer;
    this.recyclerDailyAuditHistory = recyclerDailyAuditHistory;
    this.textFailedToSyncedInfoUpdate = textFailedToSyncedInfoUpdate;
    this.textFailedToSyncedInfoUpdateLabel = textFailedToSyncedInfoUpdateLabel;
    this.textNoData = textNoData;
    this.textNotSyncedInfoUpdate = textNotSyncedInfoUpdate;
    this.textNotSyncedInfoUpdateLabel = textNotSyncedInfoUpdateLabel;
    this.textSyncedInfoUpdate = textSyncedInfoUpdate;
    this.textSyncedInfoUpdateLabel = textSyncedInfoUpdateLabel;
    this.tlBanner = tlBanner;
  }

  /**
   * Returns the same view bind received, already cast to ConstraintLayout, so it is the top of the
   * inflated layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoUpdateHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false); with no parent, LayoutInflater does not turn
    // the root's layout_ attributes into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoUpdateHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only supplies LayoutParams for the root, and
    // attaching happens below, so the view handed to bind is the layout's own root and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_info_update_history, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoUpdateHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Labeled block: any break skips the return at its end and drops to the error path below, with
    // id still holding the lookup that failed.
    missingId: {
      id = R.id.imageSyncNow;
      ImageView imageSyncNow = rootView.findViewById(id);
      if (imageSyncNow == null) {
        break missingId;
      }

      id = R.id.include;
      // Fetched as a plain View and null-checked first, so a missing include is reported under
      // R.id.include before ToolbarBinding.bind receives it.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.layoutContainer;
      ConstraintLayout layoutContainer = rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.recyclerDailyAuditHistory;
      RecyclerView recyclerDailyAuditHistory = rootView.findViewById(id);
      if (recyclerDailyAuditHistory == null) {
        break missingId;
      }

      id = R.id.textFailedToSyncedInfoUpdate;
      TextView textFailedToSyncedInfoUpdate = rootView.findViewById(id);
      if (textFailedToSyncedInfoUpdate == null) {
        break missingId;
      }

      id = R.id.textFailedToSyncedInfoUpdateLabel;
      TextView textFailedToSyncedInfoUpdateLabel = rootView.findViewById(id);
      if (textFailedToSyncedInfoUpdateLabel == null) {
        break missingId;
      }

      id = R.id.textNoData;
      TextView textNoData = rootView.findViewById(id);
      if (textNoData == null) {
        break missingId;
      }

      id = R.id.textNotSyncedInfoUpdate;
      TextView textNotSyncedInfoUpdate = rootView.findViewById(id);
      if (textNotSyncedInfoUpdate == null) {
        break missingId;
      }

      id = R.id.textNotSyncedInfoUpdateLabel;
      TextView textNotSyncedInfoUpdateLabel = rootView.findViewById(id);
      if (textNotSyncedInfoUpdateLabel == null) {
        break missingId;
      }

      id = R.id.textSyncedInfoUpdate;
      TextView textSyncedInfoUpdate = rootView.findViewById(id);
      if (textSyncedInfoUpdate == null) {
        break missingId;
      }

      id = R.id.textSyncedInfoUpdateLabel;
      TextView textSyncedInfoUpdateLabel = rootView.findViewById(id);
      if (textSyncedInfoUpdateLabel == null) {
        break missingId;
      }

      id = R.id.tlBanner;
      TableLayout tlBanner = rootView.findViewById(id);
      if (tlBanner == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast requires the root given to bind to be a
      // ConstraintLayout, and any other type throws ClassCastException, not the missing-view
      // error.
      return new ActivityInfoUpdateHistoryBinding((ConstraintLayout) rootView, imageSyncNow,
          binding_include, layoutContainer, recyclerDailyAuditHistory,
          textFailedToSyncedInfoUpdate, textFailedToSyncedInfoUpdateLabel, textNoData,
          textNotSyncedInfoUpdate, textNotSyncedInfoUpdateLabel, textSyncedInfoUpdate,
          textSyncedInfoUpdateLabel, tlBanner);
    }
    // Example: if the layout lacked tlBanner, the earlier lookups pass, id equals R.id.tlBanner at
    // the break, and getResourceName turns it into the package:type/entry name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
