/*
 * Wraps the views of the uddokta_recycler_card layout, a CardView and five text views under a
 * ConstraintLayout root, in one typed handle. inflate builds the views and hands them to bind,
 * which looks up every id and either returns a fully filled handle or throws.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soltetro.psflow.toamapp.R;

public final class UddoktaRecyclerCardBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so the layout's top element must be one or a
   * ClassCastException follows.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView dh;

  @NonNull
  public final TextView dso;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView wallet;

  private UddoktaRecyclerCardBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull TextView dh, @NonNull TextView dso, @NonNull TextView info, @NonNull TextView name,
      @NonNull TextView wallet) {
    this.rootView = rootView;
    this.card = card;
    this.dh = dh;
    this.dso = dso;
    this.info = info;
    this.name = name;
    this.wallet = wallet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UddoktaRecyclerCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root that the caller must attach; without a parent its layout attributes
    // get no params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UddoktaRecyclerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; if attachToParent is true, parent must be non-null because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.uddokta_recycler_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UddoktaRecyclerCardBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // The lookups run in a fixed order and stop at the first null, so with dh and wallet both
    // missing the exception names dh only.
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

      id = R.id.dso;
      TextView dso = rootView.findViewById(id);
      if (dso == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = rootView.findViewById(id);
      if (info == null) {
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

      return new UddoktaRecyclerCardBinding((ConstraintLayout) rootView, card, dh, dso, info, name,
          wallet);
    }
    // getResourceName gives the id as package:id/name text, making the message readable instead of
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
