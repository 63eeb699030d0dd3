/*
 * Holds typed references to the views of the report_filter layout, so callers can reach its
 * buttons, radio buttons, switch and hint text without repeated lookups. Both inflate overloads
 * build the view tree and hand it to bind. bind resolves every required child by id in a fixed
 * order, then either returns a fully populated instance or throws, naming the first id it could
 * not find. The root LinearLayout is stored twice: privately for getRoot and publicly as
 * bottomSheetFilterReport. All fields are final and set once in the private constructor, so an
 * instance exists only when every view was found.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.soltetro.psflow.toamapp.R;

public final class ReportFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetFilterReport;

  @NonNull
  public final Button buttonAddNextFilter;

  @NonNull
  public final Button buttonApplyFilter;

  @NonNull
  public final Button buttonClearFilter;

  @NonNull
  public final ImageButton buttonCloseFilter;

  @NonNull
  public final LinearLayout layoutBlockFilter;

  @NonNull
  public final RadioButton radioAM;

  @NonNull
  public final RadioButton radioCH;

  @NonNull
  public final RadioButton radioDH;

  @NonNull
  public final RadioButton radioDSO;

  @NonNull
  public final RadioButton radioRSM;

  @NonNull
  public final RadioButton radioTOTM;

  @NonNull
  public final SwitchCompat switchFilter;

  @NonNull
  public final TextView textSelectRoleHint;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ReportFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetFilterReport, @NonNull Button buttonAddNextFilter,
      @NonNull Button buttonApplyFilter, @NonNull Button buttonClearFilter,
      @NonNull ImageButton buttonCloseFilter, @NonNull LinearLayout layoutBlockFilter,
      @NonNull RadioButton radioAM, @NonNull RadioButton radioCH, @NonNull RadioButton radioDH,
      @NonNull RadioButton radioDSO, @NonNull RadioButton radioRSM, @NonNull RadioButton radioTOTM,
      @NonNull SwitchCompat switchFilter, @NonNull TextView textSelectRoleHint) {
    this.rootView = rootView;
    this.bottomSheetFilterReport = bottomSheetFilterReport;
    this.buttonAddNextFilter = buttonAddNextFilter;
    this.buttonApplyFilter = buttonApplyFilter;
    this.buttonClearFilter = buttonClearFilter;
    this.buttonCloseFilter = buttonCloseFilter;
    this.layoutBlockFilter = layoutBlockFilter;
    this.radioAM = radioAM;
    this.radioCH = radioCH;
    this.radioDH = radioDH;
    this.radioDSO = radioDSO;
    this.radioRSM = radioRSM;
    this.radioTOTM = radioTOTM;
    this.switchFilter = switchFilter;
    this.textSelectRoleHint = textSelectRoleHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the layout params in the root's XML are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, even when a parent is given. The parent only
    // supplies suitable layout params, and adding is done below, so bind receives the layout's own
    // root instead of the parent. When attachToParent is true, parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.report_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // view. The checks run in the listed order: if both buttonApplyFilter and switchFilter are
    // absent, the error names buttonApplyFilter.
    missingId: {
      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException before any id is checked.
      LinearLayout bottomSheetFilterReport = (LinearLayout) rootView;

      id = R.id.buttonAddNextFilter;
      // findViewById searches the root and all its descendants, so each view is found at whatever
      // depth it sits in the layout.
      Button buttonAddNextFilter = rootView.findViewById(id);
      if (buttonAddNextFilter == null) {
        break missingId;
      }

      id = R.id.buttonApplyFilter;
      Button buttonApplyFilter = rootView.findViewById(id);
      if (buttonApplyFilter == null) {
        break missingId;
      }

      id = R.id.buttonClearFilter;
      Button buttonClearFilter = rootView.findViewById(id);
      if (buttonClearFilter == null) {
        break missingId;
      }

      id = R.id.buttonCloseFilter;
      ImageButton buttonCloseFilter = rootView.findViewById(id);
      if (buttonCloseFilter == null) {
        break missingId;
      }

      id = R.id.layoutBlockFilter;
      LinearLayout layoutBlockFilter = rootView.findViewById(id);
      if (layoutBlockFilter == null) {
        break missingId;
      }

      id = R.id.radioAM;
      RadioButton radioAM = rootView.findViewById(id);
      if (radioAM == null) {
        break missingId;
      }

      id = R.id.radioCH;
      RadioButton radioCH = rootView.findViewById(id);
      if (radioCH == null) {
        break missingId;
      }

      id = R.id.radioDH;
      RadioButton radioDH = rootView.findViewById(id);
      if (radioDH == null) {
        break missingId;
      }

      id = R.id.radioDSO;
      RadioButton radioDSO = rootView.findViewById(id);
      if (radioDSO == null) {
        break missingId;
      }

      id = R.id.radioRSM;
      RadioButton radioRSM = rootView.findViewById(id);
      if (radioRSM == null) {
        break missingId;
      }

      id = R.id.radioTOTM;
      RadioButton radioTOTM = rootView.findViewById(id);
      if (radioTOTM == null) {
        break missingId;
      }

      id = R.id.switchFilter;
      SwitchCompat switchFilter = rootView.findViewById(id);
      if (switchFilter == null) {
        break missingId;
      }

      id = R.id.textSelectRoleHint;
      TextView textSelectRoleHint = rootView.findViewById(id);
      if (textSelectRoleHint == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root is passed both as the private
      // rootView and as bottomSheetFilterReport.
      return new ReportFilterBinding((LinearLayout) rootView, bottomSheetFilterReport,
          buttonAddNextFilter, buttonApplyFilter, buttonClearFilter, buttonCloseFilter,
          layoutBlockFilter, radioAM, radioCH, radioDH, radioDSO, radioRSM, radioTOTM, switchFilter,
          textSelectRoleHint);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view; for example, it ends in id/switchFilter when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
