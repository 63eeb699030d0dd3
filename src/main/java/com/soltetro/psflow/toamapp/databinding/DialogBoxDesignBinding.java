/*
 * Binds the dialog_box_design layout by direct lookup of six views under a ConstraintLayout root.
 * These are an icon, a message text, an OK button, a title text, a title view and a plain view
 * named view18. inflate creates the layout detached, adds it to the parent only on request, and
 * calls bind. bind checks the views in a fixed order and throws a NullPointerException naming the
 * first missing id. Unlike dialog_app_info, this layout has a single button and a message text
 * instead of a description.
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

public final class DialogBoxDesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogIconImageView;

  @NonNull
  public final TextView dialogMessageTextView;

  @NonNull
  public final Button dialogOkButton;

  @NonNull
  public final TextView dialogTitleTextView;

  /**
   * Held as a plain View, with no subtype assumed.
   */
  @NonNull
  public final View dialogTitleView;

  /**
   * A plain View that bind only requires to exist.
   */
  @NonNull
  public final View view18;

  /**
   * All six views are required, so a built binding has no null fields.
   */
  private DialogBoxDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogIconImageView, @NonNull TextView dialogMessageTextView,
      @NonNull Button dialogOkButton, @NonNull TextView dialogTitleTextView,
      @NonNull View dialogTitleView, @NonNull View view18) {
    this.rootView = rootView;
    this.dialogIconImageView = dialogIconImageView;
    this.dialogMessageTextView = dialogMessageTextView;
    this.dialogOkButton = dialogOkButton;
    this.dialogTitleTextView = dialogTitleTextView;
    this.dialogTitleView = dialogTitleView;
    this.view18 = view18;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root, which bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_box_design, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxDesignBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // Lookups run in this order. A break leaves id at the first view that was not found.
    missingId: {
      id = R.id.dialogIconImageView;
      ImageView dialogIconImageView = rootView.findViewById(id);
      if (dialogIconImageView == null) {
        break missingId;
      }

      id = R.id.dialogMessageTextView;
      TextView dialogMessageTextView = rootView.findViewById(id);
      if (dialogMessageTextView == null) {
        break missingId;
      }

      // Reached only once the icon and message views exist. If these are also missing, the error
      // names the earlier view instead of the button.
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
      View dialogTitleView = rootView.findViewById(id);
      if (dialogTitleView == null) {
        break missingId;
      }

      id = R.id.view18;
      View view18 = rootView.findViewById(id);
      if (view18 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. The six views are passed in constructor order.
      return new DialogBoxDesignBinding((ConstraintLayout) rootView, dialogIconImageView,
          dialogMessageTextView, dialogOkButton, dialogTitleTextView, dialogTitleView, view18);
    }
    // getResourceName turns the failing id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
