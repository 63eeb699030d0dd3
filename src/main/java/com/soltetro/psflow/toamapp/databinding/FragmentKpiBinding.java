/*
 * View-binding class for the KPI layout: a ConstraintLayout root holding two cards, filter and
 * refresh images, a RecyclerView and banner, last-synced and no-data texts. inflate builds the
 * view tree and passes it to bind. bind fetches the eight children by id in declaration order and
 * either builds the instance or throws for the first id that returned null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soltetro.psflow.toamapp.R;

public final class FragmentKpiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardSyncContainer;

  @NonNull
  public final CardView cardTopbar;

  @NonNull
  public final ImageView imageFilter;

  @NonNull
  public final ImageView imageRefresh;

  @NonNull
  public final RecyclerView recyclerKPI;

  @NonNull
  public final TextView textBanner;

  @NonNull
  public final TextView textLastSynced;

  @NonNull
  public final TextView textNoData;

  private FragmentKpiBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardSyncContainer, @NonNull CardView cardTopbar,
      @NonNull ImageView imageFilter, @NonNull ImageView imageRefresh,
      @NonNull RecyclerView recyclerKPI, @NonNull TextView textBanner,
      @NonNull TextView textLastSynced, @NonNull TextView textNoData) {
    // Fields are assigned only after bind has confirmed every view exists, so none of them is
    // null.
    this.rootView = rootView;
    this.cardSyncContainer = cardSyncContainer;
    this.cardTopbar = cardTopbar;
    this.imageFilter = imageFilter;
    this.imageRefresh = imageRefresh;
    this.recyclerKPI = recyclerKPI;
    this.textBanner = textBanner;
    this.textLastSynced = textLastSynced;
    this.textNoData = textNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKpiBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate with no parent and no attaching; the caller adds getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_kpi, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, and a null parent with attachToParent true
      // fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKpiBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // A break from this block means the id most recently assigned was not found; reaching the
    // return means all eight were found.
    missingId: {
      // cardSyncContainer is looked up first, so if both it and textNoData are missing, only
      // cardSyncContainer is named in the error.
      id = R.id.cardSyncContainer;
      CardView cardSyncContainer = rootView.findViewById(id);
      if (cardSyncContainer == null) {
        break missingId;
      }

      id = R.id.cardTopbar;
      CardView cardTopbar = rootView.findViewById(id);
      if (cardTopbar == null) {
        break missingId;
      }

      id = R.id.imageFilter;
      ImageView imageFilter = rootView.findViewById(id);
      if (imageFilter == null) {
        break missingId;
      }

      id = R.id.imageRefresh;
      ImageView imageRefresh = rootView.findViewById(id);
      if (imageRefresh == null) {
        break missingId;
      }

      id = R.id.recyclerKPI;
      RecyclerView recyclerKPI = rootView.findViewById(id);
      if (recyclerKPI == null) {
        break missingId;
      }

      id = R.id.textBanner;
      TextView textBanner = rootView.findViewById(id);
      if (textBanner == null) {
        break missingId;
      }

      id = R.id.textLastSynced;
      TextView textLastSynced = rootView.findViewById(id);
      if (textLastSynced == null) {
        break missingId;
      }

      id = R.id.textNoData;
      TextView textNoData = rootView.findViewById(id);
      if (textNoData == null) {
        break missingId;
      }

      // The cast needs rootView to be the layout's ConstraintLayout; another view type raises
      // ClassCastException.
      return new FragmentKpiBinding((ConstraintLayout) rootView, cardSyncContainer, cardTopbar,
          imageFilter, imageRefresh, recyclerKPI, textBanner, textLastSynced, textNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // half-bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
