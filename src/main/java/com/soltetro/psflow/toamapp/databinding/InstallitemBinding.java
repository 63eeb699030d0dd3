/*
 * Binds a LinearLayout row with a Spinner and two TextViews to typed fields. inflate builds the
 * tree from R.layout.installitem and passes its root to bind. bind looks up spnrSelectQty,
 * tv_InstalledItedmName and tvStockAmount in that order, then casts the root. It uses the same
 * first two ids as InstallableitemBinding and adds tvStockAmount, so a tree laid out for either
 * class passes the first two checks.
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

public final class InstallitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner spnrSelectQty;

  @NonNull
  public final TextView tvInstalledItedmName;

  /**
   * Found by R.id.tvStockAmount; it is the only view this binding needs that
   * InstallableitemBinding does not.
   */
  @NonNull
  public final TextView tvStockAmount;

  private InstallitemBinding(@NonNull LinearLayout rootView, @NonNull Spinner spnrSelectQty,
      @NonNull TextView tvInstalledItedmName, @NonNull TextView tvStockAmount) {
    this.rootView = rootView;
    this.spnrSelectQty = spnrSelectQty;
    this.tvInstalledItedmName = tvInstalledItedmName;
    this.tvStockAmount = tvStockAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstallitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstallitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; if attachToParent is true, a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.installitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstallitemBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id set to that view's id.
    int id;
    missingId: {
      id = R.id.spnrSelectQty;
      Spinner spnrSelectQty = rootView.findViewById(id);
      if (spnrSelectQty == null) {
        break missingId;
      }

      // The id has an underscore that the field name tvInstalledItedmName drops.
      id = R.id.tv_InstalledItedmName;
      TextView tvInstalledItedmName = rootView.findViewById(id);
      if (tvInstalledItedmName == null) {
        break missingId;
      }

      // Example: binding a tree that lacks tvStockAmount passes the first two checks and leaves
      // the block with id set to R.id.tvStockAmount, so the exception names tvStockAmount.
      id = R.id.tvStockAmount;
      TextView tvStockAmount = rootView.findViewById(id);
      if (tvStockAmount == null) {
        break missingId;
      }

      // The cast follows all lookups, so a wrong root type surfaces as ClassCastException only
      // once all three children exist.
      return new InstallitemBinding((LinearLayout) rootView, spnrSelectQty, tvInstalledItedmName,
          tvStockAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
