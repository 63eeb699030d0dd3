/*
 * Binds a CardView row layout to typed fields: a Button, a TextView, and the card itself. inflate
 * builds the tree from R.layout.item_audit_form_row_action and passes its root to bind. bind finds
 * buttonAction, takes the root as cardView, then finds textActionTitle.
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

public final class ItemAuditFormRowActionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button buttonAction;

  /**
   * Same object as rootView; bind casts the root and passes it for both arguments.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView textActionTitle;

  private ItemAuditFormRowActionBinding(@NonNull CardView rootView, @NonNull Button buttonAction,
      @NonNull CardView cardView, @NonNull TextView textActionTitle) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.cardView = cardView;
    this.textActionTitle = textActionTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuditFormRowActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuditFormRowActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true, parent must not be
    // null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_audit_form_row_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuditFormRowActionBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id set to that view's id.
    int id;
    missingId: {
      id = R.id.buttonAction;
      Button buttonAction = rootView.findViewById(id);
      if (buttonAction == null) {
        // If buttonAction is missing, this break is taken before the cast below, so the missing
        // button is reported even when the root is not a CardView.
        break missingId;
      }

      // Sits between the two lookups, so a non-CardView root that contains buttonAction throws
      // ClassCastException here and textActionTitle is never checked.
      CardView cardView = (CardView) rootView;

      id = R.id.textActionTitle;
      TextView textActionTitle = rootView.findViewById(id);
      if (textActionTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the first argument; both casts yield the same object,
      // which is why cardView and getRoot return the same card.
      return new ItemAuditFormRowActionBinding((CardView) rootView, buttonAction, cardView,
          textActionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
