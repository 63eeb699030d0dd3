/*
 * Gives typed access to the views of the toolbar layout: three image views, four text views and a
 * Toolbar under a LinearLayout root. Both inflate overloads end in bind, which also serves views
 * inflated elsewhere. bind either returns a handle with every field filled or throws, never a
 * partial one.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.soltetro.psflow.toamapp.R;

public final class ToolbarBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageLogout;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView textRole;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textVersion;

  @NonNull
  public final TextView textWallet;

  @NonNull
  public final Toolbar toolbar3;

  /**
   * Private so the only way in is bind, which has already checked each argument for null.
   */
  private ToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageBack,
      @NonNull ImageView imageLogout, @NonNull ImageView imageView3, @NonNull TextView textRole,
      @NonNull TextView textTitle, @NonNull TextView textVersion, @NonNull TextView textWallet,
      @NonNull Toolbar toolbar3) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.imageLogout = imageLogout;
    this.imageView3 = imageView3;
    this.textRole = textRole;
    this.textTitle = textTitle;
    this.textVersion = textVersion;
    this.textWallet = textWallet;
    this.toolbar3 = toolbar3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout
    // attributes are dropped until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent, if given, only supplies layout params, and
    // attaching is done by hand below. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first missing view in this
    // order; if imageLogout and textWallet are both absent, the message names imageLogout.
    missingId: {
      id = R.id.imageBack;
      ImageView imageBack = rootView.findViewById(id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imageLogout;
      ImageView imageLogout = rootView.findViewById(id);
      if (imageLogout == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.textRole;
      TextView textRole = rootView.findViewById(id);
      if (textRole == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textVersion;
      TextView textVersion = rootView.findViewById(id);
      if (textVersion == null) {
        break missingId;
      }

      id = R.id.textWallet;
      TextView textWallet = rootView.findViewById(id);
      if (textWallet == null) {
        break missingId;
      }

      id = R.id.toolbar3;
      Toolbar toolbar3 = rootView.findViewById(id);
      if (toolbar3 == null) {
        break missingId;
      }

      return new ToolbarBinding((LinearLayout) rootView, imageBack, imageLogout, imageView3,
          textRole, textTitle, textVersion, textWallet, toolbar3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
