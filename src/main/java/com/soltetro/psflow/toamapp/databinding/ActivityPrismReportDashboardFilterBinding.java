/*
 * Binds the activity_prism_report_dashboard_filter layout and gives final references to the apply
 * and clear cards, a form item list, a nested scroll view and the included toolbar binding.
 * inflate builds the view tree and hands it to bind, while bind alone can wrap a tree inflated
 * elsewhere. Either way, each required view is looked up in turn, and a missing one ends in an
 * exception that names it.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soltetro.psflow.toamapp.R;

public final class ActivityPrismReportDashboardFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView applyButton;

  @NonNull
  public final CardView clearButton;

  @NonNull
  public final RecyclerView formItemContainer;

  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final NestedScrollView scrollView;

  private ActivityPrismReportDashboardFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView applyButton, @NonNull CardView clearButton,
      @NonNull RecyclerView formItemContainer, @NonNull ToolbarBinding include,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.clearButton = clearButton;
    this.formItemContainer = formItemContainer;
    this.include = include;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrismReportDashboardFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrismReportDashboardFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout parameters suited to
    // that parent. Attachment, when requested, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_prism_report_dashboard_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrismReportDashboardFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Five lookups run in order, and the first null breaks out with its id still in id. For
    // example, a layout lacking both clearButton and scrollView fails on clearButton.
    missingId: {
      id = R.id.applyButton;
      CardView applyButton = rootView.findViewById(id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.clearButton;
      CardView clearButton = rootView.findViewById(id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.formItemContainer;
      RecyclerView formItemContainer = rootView.findViewById(id);
      if (formItemContainer == null) {
        break missingId;
      }

      id = R.id.include;
      // ToolbarBinding.bind runs only after the include view is confirmed present.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      ToolbarBinding bindingInclude = ToolbarBinding.bind(include);

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, otherwise the cast throws.
      return new ActivityPrismReportDashboardFilterBinding((ConstraintLayout) rootView, applyButton,
          clearButton, formItemContainer, bindingInclude, scrollView);
    }
    // The resource name of the missing id makes the NullPointerException message point to the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
