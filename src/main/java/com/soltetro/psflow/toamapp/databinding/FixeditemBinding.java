/*
 * Wraps the fixeditem layout so its views are reached as fields: a LinearLayout root holding an
 * ImageView, an inner LinearLayout and three TextViews. inflate always inflates detached, attaches
 * by hand when asked, and then calls bind. bind looks up the five views by id in a fixed order;
 * the first missing one stops the lookup and is named in a NullPointerException, and otherwise a
 * new holder is returned.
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
import androidx.viewbinding.ViewBinding;

import com.soltetro.psflow.toamapp.R;

public final class FixeditemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cbItemCheck;

  @NonNull
  public final LinearLayout fixitembg;

  @NonNull
  public final TextView tvFixedItedmName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvYes;

  private FixeditemBinding(@NonNull LinearLayout rootView, @NonNull ImageView cbItemCheck,
      @NonNull LinearLayout fixitembg, @NonNull TextView tvFixedItedmName, @NonNull TextView tvNo,
      @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.cbItemCheck = cbItemCheck;
    this.fixitembg = fixitembg;
    this.tvFixedItedmName = tvFixedItedmName;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FixeditemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FixeditemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the parent's layout parameters without attaching twice. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fixeditem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FixeditemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.cbItemCheck;
      ImageView cbItemCheck = rootView.findViewById(id);
      if (cbItemCheck == null) {
        // A break leaves the rest of the lookups undone and jumps straight to the error path
        // below.
        break missingId;
      }

      id = R.id.fixitembg;
      LinearLayout fixitembg = rootView.findViewById(id);
      if (fixitembg == null) {
        break missingId;
      }

      // The field tvFixedItedmName is read from the id tv_FixedItedmName, so renaming either one
      // means updating this lookup.
      id = R.id.tv_FixedItedmName;
      TextView tvFixedItedmName = rootView.findViewById(id);
      if (tvFixedItedmName == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvYes;
      TextView tvYes = rootView.findViewById(id);
      if (tvYes == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind throws ClassCastException for any other root
      // type.
      return new FixeditemBinding((LinearLayout) rootView, cbItemCheck, fixitembg, tvFixedItedmName,
          tvNo, tvYes);
    }
    // For example, if the first three views are present but tvNo is absent, id still holds
    // R.id.tvNo and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
