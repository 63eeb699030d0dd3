/*
 * Binds a LinearLayout row holding a Spinner and a TextView to typed fields. inflate builds the
 * tree from R.layout.installableitem and hands its root to bind. bind looks up spnrSelectQty and
 * then tv_InstalledItedmName, and it casts the root only after both are found.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetro.psflow.toamapp.R;

public final class InstallableitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner spnrSelectQty;

  /**
   * Field name tvInstalledItedmName maps to resource id tv_InstalledItedmName; the id keeps the
   * underscore and the field does not.
   */
  @NonNull
  public final TextView tvInstalledItedmName;

  private InstallableitemBinding(@NonNull LinearLayout rootView, @NonNull Spinner spnrSelectQty,
      @NonNull TextView tvInstalledItedmName) {
    this.rootView = rootView;
    this.spnrSelectQty = spnrSelectQty;
    this.tvInstalledItedmName = tvInstalledItedmName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstallableitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstallableitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.installableitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstallableitemBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id set to that view's id.
    int id;
    missingId: {
      id = R.id.spnrSelectQty;
      // Looked up first, so when both views are absent the message names spnrSelectQty.
      Spinner spnrSelectQty = rootView.findViewById(id);
      if (spnrSelectQty == null) {
        break missingId;
      }

      // The lookup uses the underscored id; renaming that view in the layout means changing this
      // id.
      id = R.id.tv_InstalledItedmName;
      TextView tvInstalledItedmName = rootView.findViewById(id);
      if (tvInstalledItedmName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups have
      // passed.
      return new InstallableitemBinding((LinearLayout) rootView, spnrSelectQty,
          tvInstalledItedmName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
