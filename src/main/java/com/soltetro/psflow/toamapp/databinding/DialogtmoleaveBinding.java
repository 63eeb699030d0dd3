/*
 * Binds the dialogtmoleave layout's five views, three Buttons, an EditText and a TextView, under a
 * LinearLayout root. Callers either inflate, which builds the tree, optionally adds it to a parent
 * and then binds it, or call bind on a tree they already have. bind finds each view by id beneath
 * the given root and fails with the resource name of the first id it cannot find. A layout edit
 * that drops one of these ids therefore shows up when binding, not later when the field is used.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetro.psflow.toamapp.R;

public final class DialogtmoleaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFromDate;

  @NonNull
  public final Button btnNumberOfDays;

  @NonNull
  public final Button btnToDate;

  @NonNull
  public final EditText etLeaveDetails;

  @NonNull
  public final TextView tvClose;

  private DialogtmoleaveBinding(@NonNull LinearLayout rootView, @NonNull Button btnFromDate,
      @NonNull Button btnNumberOfDays, @NonNull Button btnToDate,
      @NonNull EditText etLeaveDetails, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.btnFromDate = btnFromDate;
    this.btnNumberOfDays = btnNumberOfDays;
    this.btnToDate = btnToDate;
    this.etLeaveDetails = etLeaveDetails;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogtmoleaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogtmoleaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to resolve layout params. Adding the view afterwards keeps the
    // returned root as the layout's top view instead of the parent.
    View root = inflater.inflate(R.layout.dialogtmoleave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogtmoleaveBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that the error path below names the id that failed.
    int id;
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

      id = R.id.etLeaveDetails;
      EditText etLeaveDetails = rootView.findViewById(id);
      if (etLeaveDetails == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      // bind needs the layout's root itself, because the cast to LinearLayout fails for any other
      // view type.
      return new DialogtmoleaveBinding((LinearLayout) rootView, btnFromDate, btnNumberOfDays,
          btnToDate, etLeaveDetails, tvClose);
    }
    // For example, if btnToDate is missing, the first two lookups succeed, id is R.id.btnToDate at
    // the break, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
