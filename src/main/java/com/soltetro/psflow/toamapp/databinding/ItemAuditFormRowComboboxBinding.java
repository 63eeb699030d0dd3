/*
 * Holds typed references to the views of the item_audit_form_row_combobox layout: a CardView root,
 * a Spinner and a TextView. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass a view that is already inflated straight to bind. bind
 * looks up each child by id under the root and stops with a NullPointerException naming the first
 * id it cannot find, so a returned instance always has every field set.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.soltetro.psflow.toamapp.R;

public final class ItemAuditFormRowComboboxBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as the private root, because bind passes the cast root view for both.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final Spinner comboBoxOptions;

  @NonNull
  public final TextView textComboBoxTitle;

  private ItemAuditFormRowComboboxBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull Spinner comboBoxOptions, @NonNull TextView textComboBoxTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.comboBoxOptions = comboBoxOptions;
    this.textComboBoxTitle = textComboBoxTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuditFormRowComboboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only for layout parameters and never attaches the view itself;
   * when attachToParent is true the view is added afterwards, so parent must then be non-null.
   */
  @NonNull
  public static ItemAuditFormRowComboboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_audit_form_row_combobox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuditFormRowComboboxBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      CardView cardView = (CardView) rootView;

      id = R.id.comboBoxOptions;
      Spinner comboBoxOptions = rootView.findViewById(id);
      if (comboBoxOptions == null) {
        break missingId;
      }

      id = R.id.textComboBoxTitle;
      TextView textComboBoxTitle = rootView.findViewById(id);
      if (textComboBoxTitle == null) {
        break missingId;
      }

      return new ItemAuditFormRowComboboxBinding((CardView) rootView, cardView, comboBoxOptions,
          textComboBoxTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
