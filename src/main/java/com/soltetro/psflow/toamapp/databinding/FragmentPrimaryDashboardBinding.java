/*
 * Binds the dashboard fragment's layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_primary_dashboard and passes its root to bind. bind looks up thirteen child
 * views by id and hands them, with the root, to the private constructor. Every field is final and
 * set once, so a binding always reflects the tree it was built from. Callers either inflate a
 * fresh tree or call bind on a tree they already hold; both paths run the same lookups. A tree
 * that lacks any listed id raises NullPointerException rather than producing a partially filled
 * binding.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soltetro.psflow.toamapp.R;

public final class FragmentPrimaryDashboardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout so
   * callers need no cast.
   */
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
  public final RadioGroup radioGroupFilterType;

  @NonNull
  public final RadioButton radioLTD;

  @NonNull
  public final RadioButton radioMTD;

  @NonNull
  public final RadioButton radioPD;

  @NonNull
  public final RecyclerView recyclerDashboard;

  @NonNull
  public final SwitchCompat switchTarget;

  @NonNull
  public final TextView textBanner;

  @NonNull
  public final TextView textLastSynced;

  @NonNull
  public final TextView textNoData;

  /**
   * Private, so the only way to build an instance is through bind, which passes an argument only
   * after its lookup returned non-null; the references are stored as they are, with no copies.
   */
  private FragmentPrimaryDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardSyncContainer, @NonNull CardView cardTopbar,
      @NonNull ImageView imageFilter, @NonNull ImageView imageRefresh,
      @NonNull RadioGroup radioGroupFilterType, @NonNull RadioButton radioLTD,
      @NonNull RadioButton radioMTD, @NonNull RadioButton radioPD,
      @NonNull RecyclerView recyclerDashboard, @NonNull SwitchCompat switchTarget,
      @NonNull TextView textBanner, @NonNull TextView textLastSynced, @NonNull TextView textNoData) {
    this.rootView = rootView;
    this.cardSyncContainer = cardSyncContainer;
    this.cardTopbar = cardTopbar;
    this.imageFilter = imageFilter;
    this.imageRefresh = imageRefresh;
    this.radioGroupFilterType = radioGroupFilterType;
    this.radioLTD = radioLTD;
    this.radioMTD = radioMTD;
    this.radioPD = radioPD;
    this.recyclerDashboard = recyclerDashboard;
    this.switchTarget = switchTarget;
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
  public static FragmentPrimaryDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no container from which to build the root's layout
    // params; use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrimaryDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build layout params for the root, and
    // attachment is always left to the check below. If attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_primary_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a freshly inflated tree passes the same id checks as a
    // tree handed in by a caller.
    return bind(root);
  }

  @NonNull
  public static FragmentPrimaryDashboardBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id set to that view's id.
    int id;
    // Example: if cardSyncContainer is found but cardTopbar is not, id holds R.id.cardTopbar when
    // the block is left, and the exception names cardTopbar; the views after it are never looked
    // up.
    missingId: {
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

      id = R.id.radioGroupFilterType;
      RadioGroup radioGroupFilterType = rootView.findViewById(id);
      if (radioGroupFilterType == null) {
        break missingId;
      }

      id = R.id.radioLTD;
      RadioButton radioLTD = rootView.findViewById(id);
      if (radioLTD == null) {
        break missingId;
      }

      id = R.id.radioMTD;
      RadioButton radioMTD = rootView.findViewById(id);
      if (radioMTD == null) {
        break missingId;
      }

      id = R.id.radioPD;
      RadioButton radioPD = rootView.findViewById(id);
      if (radioPD == null) {
        break missingId;
      }

      id = R.id.recyclerDashboard;
      RecyclerView recyclerDashboard = rootView.findViewById(id);
      if (recyclerDashboard == null) {
        break missingId;
      }

      id = R.id.switchTarget;
      SwitchCompat switchTarget = rootView.findViewById(id);
      if (switchTarget == null) {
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

      // The root is cast only after every lookup succeeds, so a root that is not a
      // ConstraintLayout throws ClassCastException here, and only when all thirteen children
      // exist.
      return new FragmentPrimaryDashboardBinding((ConstraintLayout) rootView, cardSyncContainer,
          cardTopbar, imageFilter, imageRefresh, radioGroupFilterType, radioLTD, radioMTD, radioPD,
          recyclerDashboard, switchTarget, textBanner, textLastSynced, textNoData);
    }
    // getResourceName gives the package:type/entry form, e.g.
    // "com.soltetro.psflow.toamapp:id/textNoData" for the last lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // The full resource name goes into the message, so a crash log shows which id failed without
    // needing its numeric value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
