/*
 * Binds the item_daily_info_update_history layout, a CardView holding an ImageView and four
 * TextViews, to final fields. Construction is private, so instances come only from bind, either
 * directly or through either inflate method. bind looks up the five children by id in declaration
 * order, keeping the current id in a local so that the first failure can be reported by resource
 * name in a NullPointerException. Only when every lookup succeeds does it cast the root and build
 * the binding.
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

public final class ItemDailyInfoUpdateHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageSyncStatus;

  @NonNull
  public final TextView textBeneficiaryId;

  @NonNull
  public final TextView textBeneficiaryName;

  @NonNull
  public final TextView textBeneficiaryNid;

  @NonNull
  public final TextView textSubmissionDate;

  /**
   * Receives views that bind has already checked for null; it stores them without further checks.
   */
  private ItemDailyInfoUpdateHistoryBinding(@NonNull CardView rootView,
      @NonNull ImageView imageSyncStatus, @NonNull TextView textBeneficiaryId,
      @NonNull TextView textBeneficiaryName, @NonNull TextView textBeneficiaryNid,
      @NonNull TextView textSubmissionDate) {
    this.rootView = rootView;
    this.imageSyncStatus = imageSyncStatus;
    this.textBeneficiaryId = textBeneficiaryId;
    this.textBeneficiaryName = textBeneficiaryName;
    this.textBeneficiaryNid = textBeneficiaryNid;
    this.textSubmissionDate = textSubmissionDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyInfoUpdateHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is split from inflation: the inflater never attaches, and addView runs only when
   * attachToParent is true, so a null parent is allowed only with false.
   */
  @NonNull
  public static ItemDailyInfoUpdateHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_daily_info_update_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyInfoUpdateHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.imageSyncStatus;
      ImageView imageSyncStatus = rootView.findViewById(id);
      if (imageSyncStatus == null) {
        break missingId;
      }

      id = R.id.textBeneficiaryId;
      TextView textBeneficiaryId = rootView.findViewById(id);
      if (textBeneficiaryId == null) {
        break missingId;
      }

      id = R.id.textBeneficiaryName;
      TextView textBeneficiaryName = rootView.findViewById(id);
      if (textBeneficiaryName == null) {
        break missingId;
      }

      id = R.id.textBeneficiaryNid;
      TextView textBeneficiaryNid = rootView.findViewById(id);
      if (textBeneficiaryNid == null) {
        break missingId;
      }

      // This is the last lookup; if textBeneficiaryNid and textSubmissionDate were both absent, id
      // would still hold R.id.textBeneficiaryNid at its break, so only that name appears in the
      // message.
      id = R.id.textSubmissionDate;
      TextView textSubmissionDate = rootView.findViewById(id);
      if (textSubmissionDate == null) {
        break missingId;
      }

      return new ItemDailyInfoUpdateHistoryBinding((CardView) rootView, imageSyncStatus,
          textBeneficiaryId, textBeneficiaryName, textBeneficiaryNid, textSubmissionDate);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
