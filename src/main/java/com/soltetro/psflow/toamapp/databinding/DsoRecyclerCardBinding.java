/*
 * Gives typed access to the dso_recycler_card layout: a ConstraintLayout root containing a
 * CardView, a CheckBox and three TextViews. The no-argument inflate builds a detached tree. The
 * three-argument form lets a caller such as a RecyclerView adapter pass its parent for correct
 * layout params while keeping attachToParent false. bind resolves the five child views in a fixed
 * order and, on the first one it cannot find, throws a NullPointerException naming that id.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soltetro.psflow.toamapp.R;

public final class DsoRecyclerCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView dh;

  @NonNull
  public final CheckBox isSelected;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView wallet;

  private DsoRecyclerCardBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull TextView dh, @NonNull CheckBox isSelected, @NonNull TextView name,
      @NonNull TextView wallet) {
    this.rootView = rootView;
    this.card = card;
    this.dh = dh;
    this.isSelected = isSelected;
    this.name = name;
    this.wallet = wallet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsoRecyclerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsoRecyclerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated detached. With attachToParent true the root is added to parent
    // at once, which a RecyclerView item must avoid because the RecyclerView adds item views
    // itself.
    View root = inflater.inflate(R.layout.dso_recycler_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsoRecyclerCardBinding bind(@NonNull View rootView) {
    // The lookup order decides which id is reported when several are missing: card is checked
    // first and wallet last.
    int id;
    missingId: {
      id = R.id.card;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.dh;
      TextView dh = rootView.findViewById(id);
      if (dh == null) {
        break missingId;
      }

      id = R.id.isSelected;
      CheckBox isSelected = rootView.findViewById(id);
      if (isSelected == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.wallet;
      TextView wallet = rootView.findViewById(id);
      if (wallet == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout requires bind to be given the layout's root, not one
      // of its children.
      return new DsoRecyclerCardBinding((ConstraintLayout) rootView, card, dh, isSelected, name,
          wallet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing id raises NullPointerException rather than returning null, so a caller gets either
    // a fully populated binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
