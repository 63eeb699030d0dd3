/*
 * Binds the singlestockitem layout: a LinearLayout root with three required text views. Either
 * inflate overload builds the tree and calls bind, which finds the views in a fixed order and, if
 * any is missing, throws naming the first absent id. Field names drop the underscores from the
 * ids: tv_Serial is held in tvSerial, and tv_InstalledItedmName in tvInstalledItedmName.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetro.psflow.toamapp.R;

public final class SinglestockitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.tv_InstalledItedmName, so renaming that id in the layout also requires changing
   * the lookup in bind.
   */
  @NonNull
  public final TextView tvInstalledItedmName;

  @NonNull
  public final TextView tvNoOfInstalledItem;

  @NonNull
  public final TextView tvSerial;

  private SinglestockitemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvInstalledItedmName, @NonNull TextView tvNoOfInstalledItem,
      @NonNull TextView tvSerial) {
    this.rootView = rootView;
    this.tvInstalledItedmName = tvInstalledItedmName;
    this.tvNoOfInstalledItem = tvNoOfInstalledItem;
    this.tvSerial = tvSerial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SinglestockitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SinglestockitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the LinearLayout root, not parent, is returned; attaching through addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.singlestockitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SinglestockitemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order tv_InstalledItedmName, tvNoOfInstalledItem, tv_Serial; the first
    // null leaves its id in id and skips the rest.
    missingId: {
      id = R.id.tv_InstalledItedmName;
      TextView tvInstalledItedmName = rootView.findViewById(id);
      if (tvInstalledItedmName == null) {
        break missingId;
      }

      id = R.id.tvNoOfInstalledItem;
      TextView tvNoOfInstalledItem = rootView.findViewById(id);
      if (tvNoOfInstalledItem == null) {
        break missingId;
      }

      id = R.id.tv_Serial;
      TextView tvSerial = rootView.findViewById(id);
      if (tvSerial == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails at this cast with ClassCastException, after all
      // three lookups have passed.
      return new SinglestockitemBinding((LinearLayout) rootView, tvInstalledItedmName,
          tvNoOfInstalledItem, tvSerial);
    }
    // The message carries the resource entry name, for example ending in id/tv_Serial, not the
    // field name tvSerial.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
