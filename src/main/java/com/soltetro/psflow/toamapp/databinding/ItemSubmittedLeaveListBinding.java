/*
 * Binds the five TextViews of the item_submitted_leave_list layout, whose root is a CardView. A
 * caller inflates through one of the inflate overloads or passes an existing view to bind. Either
 * way, bind finds each view by ID, in order, and returns a binding only if all five exist;
 * otherwise it throws a NullPointerException that names the first missing ID.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.soltetro.psflow.toamapp.R;

public final class ItemSubmittedLeaveListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView textFromAndTillDate;

  @NonNull
  public final TextView textLeaveType;

  @NonNull
  public final TextView textNumberOfDays;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textSubmissionDate;

  /**
   * Stores references only, because bind has already checked every one.
   */
  private ItemSubmittedLeaveListBinding(@NonNull CardView rootView,
      @NonNull TextView textFromAndTillDate, @NonNull TextView textLeaveType,
      @NonNull TextView textNumberOfDays, @NonNull TextView textStatus,
      @NonNull TextView textSubmissionDate) {
    this.rootView = rootView;
    this.textFromAndTillDate = textFromAndTillDate;
    this.textLeaveType = textLeaveType;
    this.textNumberOfDays = textNumberOfDays;
    this.textStatus = textStatus;
    this.textSubmissionDate = textSubmissionDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubmittedLeaveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubmittedLeaveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so the value bound is the layout root
    // rather than parent; parent still supplies layout parameters when given.
    View root = inflater.inflate(R.layout.item_submitted_leave_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubmittedLeaveListBinding bind(@NonNull View rootView) {
    // Carries the ID being looked up, so the code after the labeled block knows which view was
    // absent.
    int id;
    missingId: {
      id = R.id.textFromAndTillDate;
      TextView textFromAndTillDate = (TextView) rootView.findViewById(id);
      if (textFromAndTillDate == null) {
        break missingId;
      }

      id = R.id.textLeaveType;
      TextView textLeaveType = (TextView) rootView.findViewById(id);
      if (textLeaveType == null) {
        break missingId;
      }

      id = R.id.textNumberOfDays;
      TextView textNumberOfDays = (TextView) rootView.findViewById(id);
      if (textNumberOfDays == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = (TextView) rootView.findViewById(id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.textSubmissionDate;
      TextView textSubmissionDate = (TextView) rootView.findViewById(id);
      if (textSubmissionDate == null) {
        break missingId;
      }

      // Built only when all five lookups succeed. The cast to CardView happens here, so a root of
      // another type fails with a ClassCastException instead of the missing-ID message.
      return new ItemSubmittedLeaveListBinding((CardView) rootView, textFromAndTillDate,
          textLeaveType, textNumberOfDays, textStatus, textSubmissionDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
