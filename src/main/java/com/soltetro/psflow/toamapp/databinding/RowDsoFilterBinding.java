/*
 * Binds the row_dso_filter layout: a ConstraintLayout root with a single required TextView,
 * textDSOTitle. inflate creates the row and delegates to bind, which finds the text view by id and
 * throws a NullPointerException naming it when it is absent.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soltetro.psflow.toamapp.R;

public final class RowDsoFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textDSOTitle;

  private RowDsoFilterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textDSOTitle) {
    this.rootView = rootView;
    this.textDSOTitle = textDSOTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDsoFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDsoFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the row root, not the parent, comes back. The parent only supplies layout
    // params, and attaching happens below when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.row_dso_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDsoFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.textDSOTitle;
      TextView textDSOTitle = rootView.findViewById(id);
      if (textDSOTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after the lookup succeeds, so a root of another type
      // yields ClassCastException here.
      return new RowDsoFilterBinding((ConstraintLayout) rootView, textDSOTitle);
    }
    // Reached only when textDSOTitle was not found; id still holds its value, so the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
