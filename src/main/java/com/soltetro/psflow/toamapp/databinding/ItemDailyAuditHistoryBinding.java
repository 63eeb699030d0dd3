/*
 * Holds references to the four child views of the item_daily_audit_history layout, whose root is a
 * CardView: one ImageView and three TextViews. Both inflate methods produce a view and hand it to
 * bind, which can also take a root inflated elsewhere. bind resolves the children by id in
 * declaration order and returns a binding only when all four exist. The first absent one ends the
 * search with a NullPointerException that carries its resource name.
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

public final class ItemDailyAuditHistoryBinding implements ViewBinding {
  /**
   * This class has no public field for the root; getRoot is the only way to reach it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageSyncStatus;

  @NonNull
  public final TextView textAuditDate;

  @NonNull
  public final TextView textUddoktaName;

  @NonNull
  public final TextView textUddoktaNumber;

  private ItemDailyAuditHistoryBinding(@NonNull CardView rootView,
      @NonNull ImageView imageSyncStatus, @NonNull TextView textAuditDate,
      @NonNull TextView textUddoktaName, @NonNull TextView textUddoktaNumber) {
    this.rootView = rootView;
    this.imageSyncStatus = imageSyncStatus;
    this.textAuditDate = textAuditDate;
    this.textUddoktaName = textUddoktaName;
    this.textUddoktaNumber = textUddoktaNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyAuditHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate hands parent to the inflater only for layout parameters; addView runs just when
   * attachToParent is true and then needs a non-null parent.
   */
  @NonNull
  public static ItemDailyAuditHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_daily_audit_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyAuditHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The root is not cast until the constructor call, so a missing child is reported before a
      // root of the wrong type would raise ClassCastException.
      id = R.id.imageSyncStatus;
      ImageView imageSyncStatus = rootView.findViewById(id);
      if (imageSyncStatus == null) {
        break missingId;
      }

      id = R.id.textAuditDate;
      TextView textAuditDate = rootView.findViewById(id);
      if (textAuditDate == null) {
        break missingId;
      }

      id = R.id.textUddoktaName;
      TextView textUddoktaName = rootView.findViewById(id);
      if (textUddoktaName == null) {
        break missingId;
      }

      id = R.id.textUddoktaNumber;
      TextView textUddoktaNumber = rootView.findViewById(id);
      if (textUddoktaNumber == null) {
        break missingId;
      }

      return new ItemDailyAuditHistoryBinding((CardView) rootView, imageSyncStatus, textAuditDate,
          textUddoktaName, textUddoktaNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
