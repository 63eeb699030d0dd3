/*
 * Binds the views of one audit form row: a Button, two CardViews, a Spinner, a TextView and an
 * EditText under a ConstraintLayout root. Every view is found by id in bind, the single place a
 * handle is built. A layout edit that drops or renames one of the six ids therefore surfaces there
 * as an exception rather than later as a null field.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soltetro.psflow.toamapp.R;

public final class ViewAuditFormRowV2Binding implements ViewBinding {
  /**
   * Must be a ConstraintLayout: bind casts the root it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionBtn;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final Spinner comboBox;

  @NonNull
  public final CardView innerViewHolder;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final EditText valueET;

  /**
   * Private, so any instance has passed the null checks in bind.
   */
  private ViewAuditFormRowV2Binding(@NonNull ConstraintLayout rootView, @NonNull Button actionBtn,
      @NonNull CardView cardView, @NonNull Spinner comboBox, @NonNull CardView innerViewHolder,
      @NonNull TextView titleTV, @NonNull EditText valueET) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.cardView = cardView;
    this.comboBox = comboBox;
    this.innerViewHolder = innerViewHolder;
    this.titleTV = titleTV;
    this.valueET = valueET;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAuditFormRowV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAuditFormRowV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the manual addView below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_audit_form_row_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAuditFormRowV2Binding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // With id set before each lookup, the break leaves it on the first missing view in this order,
    // e.g. comboBox when comboBox and valueET are both missing.
    missingId: {
      id = R.id.actionBtn;
      Button actionBtn = rootView.findViewById(id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.comboBox;
      Spinner comboBox = rootView.findViewById(id);
      if (comboBox == null) {
        break missingId;
      }

      id = R.id.innerViewHolder;
      CardView innerViewHolder = rootView.findViewById(id);
      if (innerViewHolder == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = rootView.findViewById(id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.valueET;
      EditText valueET = rootView.findViewById(id);
      if (valueET == null) {
        break missingId;
      }

      return new ViewAuditFormRowV2Binding((ConstraintLayout) rootView, actionBtn, cardView,
          comboBox, innerViewHolder, titleTV, valueET);
    }
    // Turns the int id into its package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
