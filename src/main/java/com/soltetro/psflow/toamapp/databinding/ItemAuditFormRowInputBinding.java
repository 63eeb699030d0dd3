/*
 * Wraps the item_audit_form_row_input layout, exposing its CardView root, an EditText and a
 * TextView as final fields. Both inflate methods end in bind, which can also be called on a view
 * inflated elsewhere. bind fills the fields only after every child lookup succeeds; otherwise it
 * throws a NullPointerException naming the id that failed.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.soltetro.psflow.toamapp.R;

public final class ItemAuditFormRowInputBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final EditText editValue;

  @NonNull
  public final TextView textInputTitle;

  private ItemAuditFormRowInputBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull EditText editValue, @NonNull TextView textInputTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.editValue = editValue;
    this.textInputTitle = textInputTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuditFormRowInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuditFormRowInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_audit_form_row_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuditFormRowInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Throws ClassCastException before any lookup if the root is not a CardView; this same
      // reference becomes both rootView and cardView.
      CardView cardView = (CardView) rootView;

      // Lookups run in field order, so if editValue and textInputTitle are both absent, id still
      // holds R.id.editValue at the break and only that name is reported.
      id = R.id.editValue;
      EditText editValue = rootView.findViewById(id);
      if (editValue == null) {
        break missingId;
      }

      id = R.id.textInputTitle;
      TextView textInputTitle = rootView.findViewById(id);
      if (textInputTitle == null) {
        break missingId;
      }

      return new ItemAuditFormRowInputBinding((CardView) rootView, cardView, editValue,
          textInputTitle);
    }
    // getResourceName gives the full package:type/entry form of the id, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
