/*
 * Gives typed access to the views of the fragment_mtd_audit_history layout: a container, a
 * RecyclerView, a no-data text, a TableLayout banner, and three label/count TextView pairs.
 * inflate creates the layout detached, adds it to the parent only when asked, and passes the root
 * to bind. bind looks up the ten ids in a fixed order and throws on the first one it cannot find.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soltetro.psflow.toamapp.R;

public final class FragmentMtdAuditHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id at or beneath rootView. It is therefore a different object from getRoot unless the
   * root view itself carries R.id.layoutContainer.
   */
  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final RecyclerView recyclerMTDAuditHistory;

  @NonNull
  public final TextView textNoData;

  @NonNull
  public final TableLayout tlBanner;

  @NonNull
  public final TextView tvAuditedUddoktaCount;

  @NonNull
  public final TextView tvAuditedUddoktaLabel;

  @NonNull
  public final TextView tvUnauditedUddoktaCount;

  @NonNull
  public final TextView tvUnauditedUddoktaLabel;

  @NonNull
  public final TextView tvUniqueUddoktaCount;

  @NonNull
  public final TextView tvUniqueUddoktaLabel;

  private FragmentMtdAuditHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutContainer,
      @NonNull RecyclerView recyclerMTDAuditHistory, @NonNull TextView textNoData,
      @NonNull TableLayout tlBanner, @NonNull TextView tvAuditedUddoktaCount,
      @NonNull TextView tvAuditedUddoktaLabel, @NonNull TextView tvUnauditedUddoktaCount,
      @NonNull TextView tvUnauditedUddoktaLabel, @NonNull TextView tvUniqueUddoktaCount,
      @NonNull TextView tvUniqueUddoktaLabel) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.recyclerMTDAuditHistory = recyclerMTDAuditHistory;
    this.textNoData = textNoData;
    this.tlBanner = tlBanner;
    this.tvAuditedUddoktaCount = tvAuditedUddoktaCount;
    this.tvAuditedUddoktaLabel = tvAuditedUddoktaLabel;
    this.tvUnauditedUddoktaCount = tvUnauditedUddoktaCount;
    this.tvUnauditedUddoktaLabel = tvUnauditedUddoktaLabel;
    this.tvUniqueUddoktaCount = tvUniqueUddoktaCount;
    this.tvUniqueUddoktaLabel = tvUniqueUddoktaLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMtdAuditHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMtdAuditHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root, which bind requires. The
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_mtd_audit_history, parent, false);
    // parent must be non-null here, since addView is called on it whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMtdAuditHistoryBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the view being sought. For example, if the
    // banner table is absent, id is R.id.tlBanner and the six TextViews after it are never looked
    // up.
    missingId: {
      id = R.id.layoutContainer;
      ConstraintLayout layoutContainer = rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.recyclerMTDAuditHistory;
      RecyclerView recyclerMTDAuditHistory = rootView.findViewById(id);
      if (recyclerMTDAuditHistory == null) {
        break missingId;
      }

      id = R.id.textNoData;
      TextView textNoData = rootView.findViewById(id);
      if (textNoData == null) {
        break missingId;
      }

      id = R.id.tlBanner;
      TableLayout tlBanner = rootView.findViewById(id);
      if (tlBanner == null) {
        break missingId;
      }

      id = R.id.tvAuditedUddoktaCount;
      TextView tvAuditedUddoktaCount = rootView.findViewById(id);
      if (tvAuditedUddoktaCount == null) {
        break missingId;
      }

      id = R.id.tvAuditedUddoktaLabel;
      TextView tvAuditedUddoktaLabel = rootView.findViewById(id);
      if (tvAuditedUddoktaLabel == null) {
        break missingId;
      }

      id = R.id.tvUnauditedUddoktaCount;
      TextView tvUnauditedUddoktaCount = rootView.findViewById(id);
      if (tvUnauditedUddoktaCount == null) {
        break missingId;
      }

      id = R.id.tvUnauditedUddoktaLabel;
      TextView tvUnauditedUddoktaLabel = rootView.findViewById(id);
      if (tvUnauditedUddoktaLabel == null) {
        break missingId;
      }

      id = R.id.tvUniqueUddoktaCount;
      TextView tvUniqueUddoktaCount = rootView.findViewById(id);
      if (tvUniqueUddoktaCount == null) {
        break missingId;
      }

      id = R.id.tvUniqueUddoktaLabel;
      TextView tvUniqueUddoktaLabel = rootView.findViewById(id);
      if (tvUniqueUddoktaLabel == null) {
        break missingId;
      }

      // The cast succeeds only if the view given to bind is a ConstraintLayout.
      return new FragmentMtdAuditHistoryBinding((ConstraintLayout) rootView, layoutContainer,
          recyclerMTDAuditHistory, textNoData, tlBanner, tvAuditedUddoktaCount, tvAuditedUddoktaLabel,
          tvUnauditedUddoktaCount, tvUnauditedUddoktaLabel, tvUniqueUddoktaCount,
          tvUniqueUddoktaLabel);
    }
    // Converts the remembered id into its resource name so the exception identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
