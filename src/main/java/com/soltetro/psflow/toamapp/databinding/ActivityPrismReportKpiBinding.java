/*
 * Binds the activity_prism_report_kpi layout and holds final references to a banner label, filter
 * and refresh buttons, a sync text container card, a last-synced label, a toolbar card, a recycler
 * list and the included toolbar binding. Both inflate overloads funnel into bind, which checks
 * eight views in a fixed order and builds the instance only when all are present. The result
 * exposes the root through getRoot and each child through its own field.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soltetro.psflow.toamapp.R;

public final class ActivityPrismReportKpiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bannerView;

  @NonNull
  public final ImageView filterBtn;

  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final RecyclerView recyclerKPI;

  @NonNull
  public final ImageView refreshBtn;

  @NonNull
  public final CardView syncTextContainer;

  @NonNull
  public final TextView textLastSynced;

  @NonNull
  public final CardView toolbarView;

  /**
   * Only bind calls this constructor, after every view has been found.
   */
  private ActivityPrismReportKpiBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bannerView, @NonNull ImageView filterBtn, @NonNull ToolbarBinding include,
      @NonNull RecyclerView recyclerKPI, @NonNull ImageView refreshBtn,
      @NonNull CardView syncTextContainer, @NonNull TextView textLastSynced,
      @NonNull CardView toolbarView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.filterBtn = filterBtn;
    this.include = include;
    this.recyclerKPI = recyclerKPI;
    this.refreshBtn = refreshBtn;
    this.syncTextContainer = syncTextContainer;
    this.textLastSynced = textLastSynced;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrismReportKpiBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root is detached and has no layout parameters derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrismReportKpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent only shapes the layout parameters, and addView
    // below does the attaching, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_prism_report_kpi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrismReportKpiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The id is set before each lookup, so after a break it names the first missing view. With
    // both refreshBtn and toolbarView absent, refreshBtn is reported because it is checked
    // earlier.
    missingId: {
      id = R.id.bannerView;
      TextView bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.filterBtn;
      ImageView filterBtn = rootView.findViewById(id);
      if (filterBtn == null) {
        break missingId;
      }

      id = R.id.include;
      // Found as a generic View and wrapped by ToolbarBinding.bind only once it is known to be
      // non-null.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      ToolbarBinding bindingInclude = ToolbarBinding.bind(include);

      id = R.id.recyclerKPI;
      RecyclerView recyclerKPI = rootView.findViewById(id);
      if (recyclerKPI == null) {
        break missingId;
      }

      id = R.id.refreshBtn;
      ImageView refreshBtn = rootView.findViewById(id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.syncTextContainer;
      CardView syncTextContainer = rootView.findViewById(id);
      if (syncTextContainer == null) {
        break missingId;
      }

      id = R.id.textLastSynced;
      TextView textLastSynced = rootView.findViewById(id);
      if (textLastSynced == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      CardView toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }

      // All eight lookups have succeeded at this point. The root must be a ConstraintLayout, or
      // the cast throws.
      return new ActivityPrismReportKpiBinding((ConstraintLayout) rootView, bannerView, filterBtn,
          bindingInclude, recyclerKPI, refreshBtn, syncTextContainer, textLastSynced, toolbarView);
    }
    // Converts the int id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
