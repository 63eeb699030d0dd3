/*
 * View-binding class for the daily audit history layout. Its ConstraintLayout root holds a sync
 * image, a container, a RecyclerView, a no-data text, a table banner and count/label text pairs
 * for audited, tagged and unaudited uddokta. inflate creates the view and hands it to bind, which
 * looks up each child by id in a fixed order. bind then builds the instance, or throws naming the
 * first id it could not find. All references are final, so a binding reflects the views present at
 * bind time.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soltetro.psflow.toamapp.R;

public final class FragmentDailyAuditHistoryBinding implements ViewBinding {
  /**
   * Private; callers reach the root through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageSyncNow;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final RecyclerView recyclerDailyAuditHistory;

  @NonNull
  public final TextView textNoData;

  @NonNull
  public final TableLayout tlBanner;

  @NonNull
  public final TextView tvAuditedUddoktaCount;

  @NonNull
  public final TextView tvAuditedUddoktaLabel;

  @NonNull
  public final TextView tvTaggedUddoktaCount;

  @NonNull
  public final TextView tvTaggedUddoktaLabel;

  @NonNull
  public final TextView tvUnauditedUddoktaCount;

  @NonNull
  public final TextView tvUnauditedUddoktaLabel;

  private FragmentDailyAuditHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageSyncNow, @NonNull ConstraintLayout layoutContainer,
      @NonNull RecyclerView recyclerDailyAuditHistory, @NonNull TextView textNoData,
      @NonNull TableLayout tlBanner, @NonNull TextView tvAuditedUddoktaCount,
      @NonNull TextView tvAuditedUddoktaLabel, @NonNull TextView tvTaggedUddoktaCount,
      @NonNull TextView tvTaggedUddoktaLabel, @NonNull TextView tvUnauditedUddoktaCount,
      @NonNull TextView tvUnauditedUddoktaLabel) {
    this.rootView = rootView;
    this.imageSyncNow = imageSyncNow;
    this.layoutContainer = layoutContainer;
    this.recyclerDailyAuditHistory = recyclerDailyAuditHistory;
    this.textNoData = textNoData;
    this.tlBanner = tlBanner;
    this.tvAuditedUddoktaCount = tvAuditedUddoktaCount;
    this.tvAuditedUddoktaLabel = tvAuditedUddoktaLabel;
    this.tvTaggedUddoktaCount = tvTaggedUddoktaCount;
    this.tvTaggedUddoktaLabel = tvTaggedUddoktaLabel;
    this.tvUnauditedUddoktaCount = tvUnauditedUddoktaCount;
    this.tvUnauditedUddoktaLabel = tvUnauditedUddoktaLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyAuditHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyAuditHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the binding is built from the same root either way; when
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_daily_audit_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyAuditHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the return and reaching the
    // exception below with id still set.
    missingId: {
      id = R.id.imageSyncNow;
      // findViewById searches rootView and all its descendants, and the first view found with the
      // id is used.
      ImageView imageSyncNow = rootView.findViewById(id);
      if (imageSyncNow == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      ConstraintLayout layoutContainer = rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.recyclerDailyAuditHistory;
      RecyclerView recyclerDailyAuditHistory = rootView.findViewById(id);
      if (recyclerDailyAuditHistory == null) {
        break missingId;
      }

      id = R.id.textNoData;
      TextView textNoData = rootView.findViewById(id);
      if (textNoData == null) {
        break missingId;
      }

      // If tlBanner is absent, id holds R.id.tlBanner when the break runs, and the six lookups
      // after it never execute.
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

      id = R.id.tvTaggedUddoktaCount;
      TextView tvTaggedUddoktaCount = rootView.findViewById(id);
      if (tvTaggedUddoktaCount == null) {
        break missingId;
      }

      id = R.id.tvTaggedUddoktaLabel;
      TextView tvTaggedUddoktaLabel = rootView.findViewById(id);
      if (tvTaggedUddoktaLabel == null) {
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

      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException here, after every lookup has passed.
      return new FragmentDailyAuditHistoryBinding((ConstraintLayout) rootView, imageSyncNow,
          layoutContainer, recyclerDailyAuditHistory, textNoData, tlBanner, tvAuditedUddoktaCount,
          tvAuditedUddoktaLabel, tvTaggedUddoktaCount, tvTaggedUddoktaLabel, tvUnauditedUddoktaCount,
          tvUnauditedUddoktaLabel);
    }
    // getResourceName yields the full name in package:type/entry form, which the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
