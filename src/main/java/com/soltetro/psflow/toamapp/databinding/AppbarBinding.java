/*
 * Binds the appbar layout, rooted at an AppBarLayout, to typed references for its back, logout and
 * navigation icons, its text views and its toolbar. inflate creates the tree without attaching it
 * and then calls bind. bind looks up all eight views in a fixed order and throws a
 * NullPointerException, naming the first id it could not find. The resulting object only hands
 * back these references and the root.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.soltetro.psflow.toamapp.R;

public final class AppbarBinding implements ViewBinding {
  /**
   * Unlike the other screens, the root type here is AppBarLayout, so a view passed to bind must be
   * one, or the cast fails.
   */
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageLogout;

  @NonNull
  public final ImageView imageNavigation;

  @NonNull
  public final TextView textRole;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textVersion;

  @NonNull
  public final TextView textWallet;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. A layout that uses the
   * framework class fails the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  private AppbarBinding(@NonNull AppBarLayout rootView, @NonNull ImageView imageBack,
      @NonNull ImageView imageLogout, @NonNull ImageView imageNavigation,
      @NonNull TextView textRole, @NonNull TextView textTitle, @NonNull TextView textVersion,
      @NonNull TextView textWallet, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.imageLogout = imageLogout;
    this.imageNavigation = imageNavigation;
    this.textRole = textRole;
    this.textTitle = textTitle;
    this.textVersion = textVersion;
    this.textWallet = textWallet;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so the value returned is the AppBarLayout itself, which bind
    // then casts.
    View root = inflater.inflate(R.layout.appbar, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up, in order, imageBack, imageLogout, imageNavigation, textRole, textTitle, textVersion,
   * textWallet and toolbar. If both textRole and toolbar are absent, the exception names textRole.
   */
  @NonNull
  public static AppbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.imageBack;
      ImageView imageBack = (ImageView) rootView.findViewById(id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imageLogout;
      ImageView imageLogout = (ImageView) rootView.findViewById(id);
      if (imageLogout == null) {
        break missingId;
      }

      id = R.id.imageNavigation;
      ImageView imageNavigation = (ImageView) rootView.findViewById(id);
      if (imageNavigation == null) {
        break missingId;
      }

      id = R.id.textRole;
      TextView textRole = (TextView) rootView.findViewById(id);
      if (textRole == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = (TextView) rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textVersion;
      TextView textVersion = (TextView) rootView.findViewById(id);
      if (textVersion == null) {
        break missingId;
      }

      id = R.id.textWallet;
      TextView textWallet = (TextView) rootView.findViewById(id);
      if (textWallet == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed. It throws ClassCastException if the root is not
      // an AppBarLayout.
      return new AppbarBinding((AppBarLayout) rootView, imageBack, imageLogout, imageNavigation,
          textRole, textTitle, textVersion, textWallet, toolbar);
    }
    // Resolves the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
