/*
 * Binds the single_notification layout, whose root CardView holds a status image and text views
 * for a message body and a date. bind takes the card directly from the root view, then finds the
 * three children by id in order. If one is missing, it stops at the first and throws with that
 * view's resource name. The card is exposed twice: privately through getRoot and publicly as card.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.soltetro.psflow.toamapp.R;

public final class SingleNotificationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView ivMessageStatus;

  @NonNull
  public final TextView tvMessageBody;

  @NonNull
  public final TextView tvMessageDate;

  private SingleNotificationBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull ImageView ivMessageStatus, @NonNull TextView tvMessageBody,
      @NonNull TextView tvMessageDate) {
    this.rootView = rootView;
    this.card = card;
    this.ivMessageStatus = ivMessageStatus;
    this.tvMessageBody = tvMessageBody;
    this.tvMessageDate = tvMessageDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; false keeps the card as the returned view, and
    // the card is added to parent afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.single_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView fails here with
      // ClassCastException rather than with the missing-view message.
      CardView card = (CardView) rootView;

      // Setting id first lets the throw below report this view if its lookup breaks out of the
      // block.
      id = R.id.ivMessageStatus;
      ImageView ivMessageStatus = rootView.findViewById(id);
      if (ivMessageStatus == null) {
        break missingId;
      }

      id = R.id.tvMessageBody;
      TextView tvMessageBody = rootView.findViewById(id);
      if (tvMessageBody == null) {
        break missingId;
      }

      id = R.id.tvMessageDate;
      TextView tvMessageDate = rootView.findViewById(id);
      if (tvMessageDate == null) {
        break missingId;
      }

      return new SingleNotificationBinding((CardView) rootView, card, ivMessageStatus,
          tvMessageBody, tvMessageDate);
    }
    // If ivMessageStatus is found but tvMessageBody is absent, id holds tvMessageBody's id and the
    // message names it; tvMessageDate is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
