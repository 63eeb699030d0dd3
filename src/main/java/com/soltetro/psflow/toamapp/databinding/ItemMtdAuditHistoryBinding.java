/*
 * Binds the three TextViews of the item_mtd_audit_history layout, whose root is a CardView, to
 * typed fields. The inflate overloads inflate the layout and route the result through bind. bind
 * finds each view by ID, throws a NullPointerException naming the first missing one, and builds
 * the binding only if none is missing.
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

public final class ItemMtdAuditHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView textAuditCount;

  @NonNull
  public final TextView textUddoktaName;

  @NonNull
  public final TextView textUddoktaNumber;

  private ItemMtdAuditHistoryBinding(@NonNull CardView rootView,
      @NonNull TextView textAuditCount, @NonNull TextView textUddoktaName,
      @NonNull TextView textUddoktaNumber) {
    this.rootView = rootView;
    this.textAuditCount = textAuditCount;
    this.textUddoktaName = textUddoktaName;
    this.textUddoktaNumber = textUddoktaNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMtdAuditHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMtdAuditHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand so that the inflated root, not the parent, is what bind
    // receives. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mtd_audit_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMtdAuditHistoryBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break out of the block, it names the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.textAuditCount;
      TextView textAuditCount = (TextView) rootView.findViewById(id);
      if (textAuditCount == null) {
        break missingId;
      }

      id = R.id.textUddoktaName;
      TextView textUddoktaName = (TextView) rootView.findViewById(id);
      if (textUddoktaName == null) {
        break missingId;
      }

      id = R.id.textUddoktaNumber;
      TextView textUddoktaNumber = (TextView) rootView.findViewById(id);
      if (textUddoktaNumber == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after all three lookups succeed. A non-CardView
      // root that has all the IDs fails with a ClassCastException.
      return new ItemMtdAuditHistoryBinding((CardView) rootView, textAuditCount, textUddoktaName,
          textUddoktaNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
