/*
 * Exposes the views of the item_audit_form_row_qr_input layout: a Button, a SquarePinField, a
 * TextView, and the CardView root under two names. The one-argument inflate defers to the
 * three-argument one, which defers to bind. bind resolves the children by id in field order and
 * either returns a complete binding or throws a NullPointerException whose message carries the
 * resource name of the first id it did not find.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.soltetro.psflow.toamapp.R;
import com.poovam.pinedittextfield.SquarePinField;

public final class ItemAuditFormRowQrInputBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button buttonQRAction;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final SquarePinField squarePinField;

  @NonNull
  public final TextView textQRInputTitle;

  private ItemAuditFormRowQrInputBinding(@NonNull CardView rootView,
      @NonNull Button buttonQRAction, @NonNull CardView cardView,
      @NonNull SquarePinField squarePinField, @NonNull TextView textQRInputTitle) {
    this.rootView = rootView;
    this.buttonQRAction = buttonQRAction;
    this.cardView = cardView;
    this.squarePinField = squarePinField;
    this.textQRInputTitle = textQRInputTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuditFormRowQrInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater take layout parameters from it while attaching stays off;
   * addView then attaches on request, and a null parent with attachToParent true fails at that
   * call.
   */
  @NonNull
  public static ItemAuditFormRowQrInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_audit_form_row_qr_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuditFormRowQrInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Example: a row missing both squarePinField and textQRInputTitle breaks with id equal to
      // R.id.squarePinField, so the error names only that view.
      id = R.id.buttonQRAction;
      Button buttonQRAction = rootView.findViewById(id);
      if (buttonQRAction == null) {
        break missingId;
      }

      // The cast falls after the first lookup; the resulting object is passed as both rootView and
      // cardView.
      CardView cardView = (CardView) rootView;

      id = R.id.squarePinField;
      SquarePinField squarePinField = rootView.findViewById(id);
      if (squarePinField == null) {
        break missingId;
      }

      id = R.id.textQRInputTitle;
      TextView textQRInputTitle = rootView.findViewById(id);
      if (textQRInputTitle == null) {
        break missingId;
      }

      return new ItemAuditFormRowQrInputBinding((CardView) rootView, buttonQRAction, cardView,
          squarePinField, textQRInputTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
