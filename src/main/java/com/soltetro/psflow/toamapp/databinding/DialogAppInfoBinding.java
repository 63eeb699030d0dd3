/*
 * Binds the dialog_app_info layout by direct lookup of eight views under a ConstraintLayout root.
 * These are a description text, cancel and OK buttons, an icon, a title text and title view,
 * another title text, and a plain view named view18. inflate creates the layout detached, adds it
 * to the parent only on request, and then calls bind. bind looks the views up one by one in a
 * fixed order and builds the binding only if all eight are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soltetro.psflow.toamapp.R;

public final class DialogAppInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final Button dialogCancelButton;

  @NonNull
  public final ImageView dialogIconImageView;

  @NonNull
  public final Button dialogOkButton;

  @NonNull
  public final TextView dialogTitleTextView;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View dialogTitleView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Also a plain View. Its code here shows only that it must be present.
   */
  @NonNull
  public final View view18;

  /**
   * Every view is required and stored as given, so no field of a built binding is null.
   */
  private DialogAppInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull Button dialogCancelButton,
      @NonNull ImageView dialogIconImageView, @NonNull Button dialogOkButton,
      @NonNull TextView dialogTitleTextView, @NonNull View dialogTitleView,
      @NonNull TextView titleTextView, @NonNull View view18) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.dialogCancelButton = dialogCancelButton;
    this.dialogIconImageView = dialogIconImageView;
    this.dialogOkButton = dialogOkButton;
    this.dialogTitleTextView = dialogTitleTextView;
    this.dialogTitleView = dialogTitleView;
    this.titleTextView = titleTextView;
    this.view18 = view18;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the dialog layout root itself.
    View root = inflater.inflate(R.layout.dialog_app_info, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppInfoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // The lookups run in this fixed order, and the first one that fails breaks out with its id.
    // For example, if both dialogOkButton and view18 are missing, the error names dialogOkButton.
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = rootView.findViewById(id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.dialogCancelButton;
      Button dialogCancelButton = rootView.findViewById(id);
      if (dialogCancelButton == null) {
        break missingId;
      }

      id = R.id.dialogIconImageView;
      ImageView dialogIconImageView = rootView.findViewById(id);
      if (dialogIconImageView == null) {
        break missingId;
      }

      id = R.id.dialogOkButton;
      Button dialogOkButton = rootView.findViewById(id);
      if (dialogOkButton == null) {
        break missingId;
      }

      id = R.id.dialogTitleTextView;
      TextView dialogTitleTextView = rootView.findViewById(id);
      if (dialogTitleTextView == null) {
        break missingId;
      }

      id = R.id.dialogTitleView;
      // findViewById searches rootView's whole subtree, so this view may sit at any depth.
      View dialogTitleView = rootView.findViewById(id);
      if (dialogTitleView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.view18;
      // This is the last check. Getting past it means all eight views were found.
      View view18 = rootView.findViewById(id);
      if (view18 == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout, or it throws ClassCastException.
      return new DialogAppInfoBinding((ConstraintLayout) rootView, descriptionTextView,
          dialogCancelButton, dialogIconImageView, dialogOkButton, dialogTitleTextView,
          dialogTitleView, titleTextView, view18);
    }
    // Reached only by a break. getResourceName gives a readable name for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
