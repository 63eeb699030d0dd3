/*
 * Binds the item_audit_form_row_qr_dialog_input layout to typed fields: two Buttons, a
 * SquarePinField, a TextView and the CardView root. Either inflate method leads into bind, the one
 * place where children are found by id. bind checks them one at a time in a fixed order and, on
 * the first one that is absent, throws a NullPointerException carrying that id's resource name. A
 * returned binding therefore holds a non-null reference in every field.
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

public final class ItemAuditFormRowQrDialogInputBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button buttonQRAction;

  @NonNull
  public final Button buttonShowDialog;

  /**
   * Refers to the root itself, not to a nested card.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final SquarePinField squarePinField;

  @NonNull
  public final TextView textQRDialogInputTitle;

  private ItemAuditFormRowQrDialogInputBinding(@NonNull CardView rootView,
      @NonNull Button buttonQRAction, @NonNull Button buttonShowDialog,
      @NonNull CardView cardView, @NonNull SquarePinField squarePinField,
      @NonNull TextView textQRDialogInputTitle) {
    this.rootView = rootView;
    this.buttonQRAction = buttonQRAction;
    this.buttonShowDialog = buttonShowDialog;
    this.cardView = cardView;
    this.squarePinField = squarePinField;
    this.textQRDialogInputTitle = textQRDialogInputTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuditFormRowQrDialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the view itself and the parent only supplies layout parameters; the
   * explicit addView runs only when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ItemAuditFormRowQrDialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_audit_form_row_qr_dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuditFormRowQrDialogInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.buttonQRAction;
      Button buttonQRAction = rootView.findViewById(id);
      if (buttonQRAction == null) {
        break missingId;
      }

      id = R.id.buttonShowDialog;
      Button buttonShowDialog = rootView.findViewById(id);
      if (buttonShowDialog == null) {
        break missingId;
      }

      // The cast comes after both button lookups, so a root that is not a CardView and also lacks
      // buttonQRAction fails with the missing-view NullPointerException, not a ClassCastException.
      CardView cardView = (CardView) rootView;

      id = R.id.squarePinField;
      SquarePinField squarePinField = rootView.findViewById(id);
      if (squarePinField == null) {
        break missingId;
      }

      id = R.id.textQRDialogInputTitle;
      TextView textQRDialogInputTitle = rootView.findViewById(id);
      if (textQRDialogInputTitle == null) {
        break missingId;
      }

      // rootView and cardView receive the same object.
      return new ItemAuditFormRowQrDialogInputBinding((CardView) rootView, buttonQRAction,
          buttonShowDialog, cardView, squarePinField, textQRDialogInputTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
