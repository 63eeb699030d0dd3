/*
 * Binds the six TextViews of the item_requested_leave_list layout, whose root is a CardView, to
 * public final fields for direct access. Both inflate overloads inflate the layout and hand the
 * root to bind. bind looks up each view by ID in a fixed order and builds the binding only when
 * all six are found; otherwise it throws a NullPointerException naming the first missing ID.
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

/**
 * Instances come only from bind, so none of the view fields can be null.
 */
public final class ItemRequestedLeaveListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView textDesignation;

  @NonNull
  public final TextView textLeaveType;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNumberOfDays;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textSubmissionDate;

  private ItemRequestedLeaveListBinding(@NonNull CardView rootView,
      @NonNull TextView textDesignation, @NonNull TextView textLeaveType,
      @NonNull TextView textName, @NonNull TextView textNumberOfDays, @NonNull TextView textStatus,
      @NonNull TextView textSubmissionDate) {
    this.rootView = rootView;
    this.textDesignation = textDesignation;
    this.textLeaveType = textLeaveType;
    this.textName = textName;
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
  public static ItemRequestedLeaveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequestedLeaveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root. The optional addView
    // below then attaches it, and that needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_requested_leave_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequestedLeaveListBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path can report which ID was missing. For example, if
    // textStatus is absent, the four earlier lookups pass, id is R.id.textStatus at the break, and
    // textSubmissionDate is never looked up.
    int id;
    missingId: {
      id = R.id.textDesignation;
      TextView textDesignation = (TextView) rootView.findViewById(id);
      if (textDesignation == null) {
        break missingId;
      }

      id = R.id.textLeaveType;
      TextView textLeaveType = (TextView) rootView.findViewById(id);
      if (textLeaveType == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = (TextView) rootView.findViewById(id);
      if (textName == null) {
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

      return new ItemRequestedLeaveListBinding((CardView) rootView, textDesignation, textLeaveType,
          textName, textNumberOfDays, textStatus, textSubmissionDate);
    }
    // Reached only by a break; the resource name of id makes the message point at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
