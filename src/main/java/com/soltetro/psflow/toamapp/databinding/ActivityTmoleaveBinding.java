/*
 * Gives typed access to the views of the activity_tmoleave layout: a LinearLayout root with five
 * buttons and one text field. Both inflate overloads expand the layout and pass its root to bind.
 * bind looks up every child by resource id and builds the object only when all six are found;
 * otherwise it throws, so no instance is ever partly filled. Callers then read the final fields
 * directly instead of calling findViewById again.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetro.psflow.toamapp.R;

public final class ActivityTmoleaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFromDate;

  @NonNull
  public final Button btnNumberOfDays;

  @NonNull
  public final Button btnToDate;

  @NonNull
  public final Button btnTotalLeaveDaysTillDate;

  @NonNull
  public final Button btnlastDayLeaveDate;

  @NonNull
  public final EditText etLeaveDetails;

  /**
   * Private, so bind is the only way to obtain an instance, and it calls this only after checking
   * every view for null.
   */
  private ActivityTmoleaveBinding(@NonNull LinearLayout rootView, @NonNull Button btnFromDate,
      @NonNull Button btnNumberOfDays, @NonNull Button btnToDate,
      @NonNull Button btnTotalLeaveDaysTillDate, @NonNull Button btnlastDayLeaveDate,
      @NonNull EditText etLeaveDetails) {
    this.rootView = rootView;
    this.btnFromDate = btnFromDate;
    this.btnNumberOfDays = btnNumberOfDays;
    this.btnToDate = btnToDate;
    this.btnTotalLeaveDaysTillDate = btnTotalLeaveDaysTillDate;
    this.btnlastDayLeaveDate = btnlastDayLeaveDate;
    this.etLeaveDetails = etLeaveDetails;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTmoleaveBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false inflates the layout without a parent's layout params and leaves it
    // unattached, so the caller must attach getRoot() itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTmoleaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. The parent, if given, still supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_tmoleave, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTmoleaveBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported below.
    int id;
    // Each failed lookup breaks out of this block, skipping the return. id still holds the id that
    // was not found, which the code after the block reports.
    missingId: {
      id = R.id.btnFromDate;
      Button btnFromDate = rootView.findViewById(id);
      if (btnFromDate == null) {
        break missingId;
      }

      id = R.id.btnNumberOfDays;
      Button btnNumberOfDays = rootView.findViewById(id);
      if (btnNumberOfDays == null) {
        break missingId;
      }

      id = R.id.btnToDate;
      Button btnToDate = rootView.findViewById(id);
      if (btnToDate == null) {
        break missingId;
      }

      id = R.id.btnTotalLeaveDaysTillDate;
      Button btnTotalLeaveDaysTillDate = rootView.findViewById(id);
      if (btnTotalLeaveDaysTillDate == null) {
        break missingId;
      }

      id = R.id.btnlastDayLeaveDate;
      Button btnlastDayLeaveDate = rootView.findViewById(id);
      if (btnlastDayLeaveDate == null) {
        break missingId;
      }

      id = R.id.etLeaveDetails;
      EditText etLeaveDetails = rootView.findViewById(id);
      if (etLeaveDetails == null) {
        break missingId;
      }

      // The cast assumes the view passed in is a LinearLayout; binding any other root type throws
      // ClassCastException here.
      return new ActivityTmoleaveBinding((LinearLayout) rootView, btnFromDate, btnNumberOfDays,
          btnToDate, btnTotalLeaveDaysTillDate, btnlastDayLeaveDate, etLeaveDetails);
    }
    // getResourceName turns the numeric id into a readable name in the form package:id/btnToDate,
    // so the message names the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
