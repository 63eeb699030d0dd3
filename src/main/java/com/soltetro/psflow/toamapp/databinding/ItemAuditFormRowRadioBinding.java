/*
 * Gives typed access to the item_audit_form_row_radio layout, whose CardView root holds a
 * RadioGroup and a TextView. Inflation goes through inflate, which hands the new view to bind;
 * bind may also be called directly with an existing root. Each child is found by id, and the first
 * absent one aborts with a NullPointerException naming it.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.soltetro.psflow.toamapp.R;

public final class ItemAuditFormRowRadioBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same instance as the private root, so getRoot and this field return one object.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RadioGroup radioGroupOptions;

  @NonNull
  public final TextView textRadioTitle;

  private ItemAuditFormRowRadioBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull RadioGroup radioGroupOptions, @NonNull TextView textRadioTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.radioGroupOptions = radioGroupOptions;
    this.textRadioTitle = textRadioTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuditFormRowRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach; attaching, if requested, happens through addView, which
   * needs a non-null parent.
   */
  @NonNull
  public static ItemAuditFormRowRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_audit_form_row_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuditFormRowRadioBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The cast runs first, so a root of another type throws ClassCastException before the child
      // lookups.
      CardView cardView = (CardView) rootView;

      id = R.id.radioGroupOptions;
      RadioGroup radioGroupOptions = rootView.findViewById(id);
      if (radioGroupOptions == null) {
        break missingId;
      }

      id = R.id.textRadioTitle;
      TextView textRadioTitle = rootView.findViewById(id);
      if (textRadioTitle == null) {
        break missingId;
      }

      return new ItemAuditFormRowRadioBinding((CardView) rootView, cardView, radioGroupOptions,
          textRadioTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
