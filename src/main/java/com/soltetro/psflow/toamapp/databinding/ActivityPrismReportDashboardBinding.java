/*
 * Wraps the activity_prism_report_dashboard layout and keeps non-null references to its views: a
 * banner label, a radio group with three radio buttons, filter and refresh buttons, a target
 * switch, a last-synced text, a recycler list and an included toolbar. Callers either inflate the
 * layout through one of the inflate methods or pass an already inflated view to bind. Both paths
 * end in bind, which looks up every view and throws if any is absent. Once an instance is built,
 * all its fields are final, so it holds a fixed set of references to the tree it was bound to.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soltetro.psflow.toamapp.R;

public final class ActivityPrismReportDashboardBinding implements ViewBinding {
  /**
   * The layout's top view, typed as ConstraintLayout because bind casts the passed root to that
   * type. getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bannerView;

  @NonNull
  public final RadioGroup contentSelector;

  @NonNull
  public final ConstraintLayout contentSelectorLayout;

  @NonNull
  public final ImageView filterBtn;

  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final RecyclerView itemContainer;

  @NonNull
  public final RadioButton radio0;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final LinearLayout recyclerLayout;

  @NonNull
  public final ImageView refreshBtn;

  @NonNull
  public final CardView syncTextContainer;

  @NonNull
  public final SwitchCompat targetSwitch;

  @NonNull
  public final TextView textLastSynced;

  @NonNull
  public final CardView toolbarView;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private ActivityPrismReportDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bannerView, @NonNull RadioGroup contentSelector,
      @NonNull ConstraintLayout contentSelectorLayout, @NonNull ImageView filterBtn,
      @NonNull ToolbarBinding include, @NonNull RecyclerView itemContainer,
      @NonNull RadioButton radio0, @NonNull RadioButton radio1, @NonNull RadioButton radio2,
      @NonNull LinearLayout recyclerLayout, @NonNull ImageView refreshBtn,
      @NonNull CardView syncTextContainer, @NonNull SwitchCompat targetSwitch,
      @NonNull TextView textLastSynced, @NonNull CardView toolbarView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.contentSelector = contentSelector;
    this.contentSelectorLayout = contentSelectorLayout;
    this.filterBtn = filterBtn;
    this.include = include;
    this.itemContainer = itemContainer;
    this.radio0 = radio0;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.recyclerLayout = recyclerLayout;
    this.refreshBtn = refreshBtn;
    this.syncTextContainer = syncTextContainer;
    this.targetSwitch = targetSwitch;
    this.textLastSynced = textLastSynced;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrismReportDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrismReportDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout parameters
    // from it without adding the view. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_prism_report_dashboard, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrismReportDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The id is recorded before each lookup, so after a break it still holds the view that was not
    // found. For example, if radio1 and textLastSynced were both absent, the message would name
    // radio1, because the checks run in the order written and stop at the first null.
    missingId: {
      id = R.id.bannerView;
      TextView bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.contentSelector;
      RadioGroup contentSelector = rootView.findViewById(id);
      if (contentSelector == null) {
        break missingId;
      }

      id = R.id.contentSelectorLayout;
      ConstraintLayout contentSelectorLayout = rootView.findViewById(id);
      if (contentSelectorLayout == null) {
        break missingId;
      }

      id = R.id.filterBtn;
      ImageView filterBtn = rootView.findViewById(id);
      if (filterBtn == null) {
        break missingId;
      }

      id = R.id.include;
      // The included toolbar is looked up as a plain View and only then handed to
      // ToolbarBinding.bind, so the nested binding is built only from a non-null view.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      ToolbarBinding bindingInclude = ToolbarBinding.bind(include);

      id = R.id.itemContainer;
      RecyclerView itemContainer = rootView.findViewById(id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.radio0;
      RadioButton radio0 = rootView.findViewById(id);
      if (radio0 == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioButton radio1 = rootView.findViewById(id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioButton radio2 = rootView.findViewById(id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.recyclerLayout;
      LinearLayout recyclerLayout = rootView.findViewById(id);
      if (recyclerLayout == null) {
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

      id = R.id.targetSwitch;
      SwitchCompat targetSwitch = rootView.findViewById(id);
      if (targetSwitch == null) {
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

      // This line is reached only when all fifteen lookups succeeded. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityPrismReportDashboardBinding((ConstraintLayout) rootView, bannerView,
          contentSelector, contentSelectorLayout, filterBtn, bindingInclude, itemContainer, radio0,
          radio1, radio2, recyclerLayout, refreshBtn, syncTextContainer, targetSwitch,
          textLastSynced, toolbarView);
    }
    // Turns the numeric id into its full resource name, so the exception message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
