/*
 * Binds the dialog_message layout, a ConstraintLayout with seven required child views, to typed
 * final fields. inflate creates the tree and passes it to bind. bind can also wrap a tree inflated
 * elsewhere. It finds each child by ID in a fixed order and builds the instance only once all are
 * present. Otherwise it throws and names the first missing ID.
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

public final class DialogMessageBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, so callers get the same ConstraintLayout the fields were
   * looked up in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button dialogCancelButton;

  @NonNull
  public final ImageView dialogIconImageView;

  @NonNull
  public final TextView dialogMessageTextView;

  @NonNull
  public final Button dialogOkButton;

  @NonNull
  public final TextView dialogTitleTextView;

  @NonNull
  public final View dialogTitleView;

  @NonNull
  public final View view18;

  /**
   * Private, so the only way in is through bind, which has already confirmed that each argument is
   * non-null.
   */
  private DialogMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button dialogCancelButton, @NonNull ImageView dialogIconImageView,
      @NonNull TextView dialogMessageTextView, @NonNull Button dialogOkButton,
      @NonNull TextView dialogTitleTextView, @NonNull View dialogTitleView,
      @NonNull View view18) {
    this.rootView = rootView;
    this.dialogCancelButton = dialogCancelButton;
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
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the root element are dropped until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused at inflate time, since attaching would make the inflater return
    // the parent rather than the root. The parent only supplies layout params, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.dialog_message, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it holds the first ID that failed.
      // For example, if dialogIconImageView is absent, id stays R.id.dialogIconImageView and the
      // last five views are not searched.
      id = R.id.dialogCancelButton;
      Button dialogCancelButton = (Button) rootView.findViewById(id);
      if (dialogCancelButton == null) {
        break missingId;
      }

      id = R.id.dialogIconImageView;
      ImageView dialogIconImageView = (ImageView) rootView.findViewById(id);
      if (dialogIconImageView == null) {
        break missingId;
      }

      id = R.id.dialogMessageTextView;
      TextView dialogMessageTextView = (TextView) rootView.findViewById(id);
      if (dialogMessageTextView == null) {
        break missingId;
      }

      id = R.id.dialogOkButton;
      Button dialogOkButton = (Button) rootView.findViewById(id);
      if (dialogOkButton == null) {
        break missingId;
      }

      id = R.id.dialogTitleTextView;
      TextView dialogTitleTextView = (TextView) rootView.findViewById(id);
      if (dialogTitleTextView == null) {
        break missingId;
      }

      id = R.id.dialogTitleView;
      // dialogTitleView and view18 are taken as plain View without a cast, so any widget class
      // under those IDs satisfies bind.
      View dialogTitleView = rootView.findViewById(id);
      if (dialogTitleView == null) {
        break missingId;
      }

      id = R.id.view18;
      View view18 = rootView.findViewById(id);
      if (view18 == null) {
        break missingId;
      }

      // The ConstraintLayout cast on the root comes last, so a different root class fails here
      // with ClassCastException after every child was found.
      return new DialogMessageBinding((ConstraintLayout) rootView, dialogCancelButton,
          dialogIconImageView, dialogMessageTextView, dialogOkButton, dialogTitleTextView,
          dialogTitleView, view18);
    }
    // getResourceName gives the package:type/entry form, e.g. "<package>:id/dialogIconImageView",
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
