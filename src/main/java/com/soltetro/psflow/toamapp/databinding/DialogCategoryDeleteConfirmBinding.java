/*
 * Wraps the dialog_category_delete_confirm layout so callers reach its views through typed final
 * fields instead of repeated lookups. Both inflate overloads create the view tree and pass it to
 * bind. bind can also be called directly on a tree inflated elsewhere. It finds each of eight
 * child views by ID, checks that each is present, and only then builds the instance. If the root
 * is not a ConstraintLayout, or any listed ID is absent below it, bind throws before an instance
 * exists, so every held instance has all fields set.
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

public final class DialogCategoryDeleteConfirmBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, so the ViewBinding contract hands back the
   * same tree the public fields were found in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button dialogCancelButton;

  @NonNull
  public final TextView dialogMessageTextView;

  @NonNull
  public final Button dialogOkButton;

  @NonNull
  public final TextView dialogTitleTextView;

  @NonNull
  public final View dialogTitleView;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final Button onlyCategoryButton;

  @NonNull
  public final View view18;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null.
   */
  private DialogCategoryDeleteConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button dialogCancelButton, @NonNull TextView dialogMessageTextView,
      @NonNull Button dialogOkButton, @NonNull TextView dialogTitleTextView,
      @NonNull View dialogTitleView, @NonNull ImageView imageView14,
      @NonNull Button onlyCategoryButton, @NonNull View view18) {
    this.rootView = rootView;
    this.dialogCancelButton = dialogCancelButton;
    this.dialogMessageTextView = dialogMessageTextView;
    this.dialogOkButton = dialogOkButton;
    this.dialogTitleTextView = dialogTitleTextView;
    this.dialogTitleView = dialogTitleView;
    this.imageView14 = imageView14;
    this.onlyCategoryButton = onlyCategoryButton;
    this.view18 = view18;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCategoryDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so layout_
    // attributes on the root element are dropped until the view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCategoryDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return the parent
    // instead of the inflated root. The parent is passed only to supply the root's layout params,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_category_delete_confirm, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCategoryDeleteConfirmBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it still holds the first ID not
      // found. For example, if dialogOkButton is absent, the two earlier lookups succeed, id
      // equals R.id.dialogOkButton, and the last five views are never searched.
      id = R.id.dialogCancelButton;
      Button dialogCancelButton = (Button) rootView.findViewById(id);
      if (dialogCancelButton == null) {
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
      // dialogTitleView and view18 are bound as plain View with no cast, so any widget class under
      // those IDs is accepted.
      View dialogTitleView = rootView.findViewById(id);
      if (dialogTitleView == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = (ImageView) rootView.findViewById(id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.onlyCategoryButton;
      Button onlyCategoryButton = (Button) rootView.findViewById(id);
      if (onlyCategoryButton == null) {
        break missingId;
      }

      id = R.id.view18;
      View view18 = rootView.findViewById(id);
      if (view18 == null) {
        break missingId;
      }

      // The root cast runs only after all eight children are found, so a top view that is not a
      // ConstraintLayout fails here with ClassCastException rather than the NullPointerException
      // below.
      return new DialogCategoryDeleteConfirmBinding((ConstraintLayout) rootView,
          dialogCancelButton, dialogMessageTextView, dialogOkButton, dialogTitleTextView,
          dialogTitleView, imageView14, onlyCategoryButton, view18);
    }
    // getResourceName gives the package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/dialogOkButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
