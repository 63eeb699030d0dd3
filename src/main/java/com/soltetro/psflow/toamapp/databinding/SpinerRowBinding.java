/*
 * Binds the spiner_row layout, whose root is itself a single TextView, so there are no children to
 * look up and the binding only wraps that view.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetro.psflow.toamapp.R;

public final class SpinerRowBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same TextView as rootView; bind takes it from the root without any lookup.
   */
  @NonNull
  public final TextView custView;

  private SpinerRowBinding(@NonNull TextView rootView, @NonNull TextView custView) {
    this.rootView = rootView;
    this.custView = custView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the TextView, not the parent, as the result; addView follows only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.spiner_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinerRowBinding bind(@NonNull View rootView) {
    // Explicit null check, since this bind makes no findViewById or getResources call on the root
    // that would otherwise stop a null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException; both fields then refer to
    // that one view.
    TextView custView = (TextView) rootView;

    return new SpinerRowBinding((TextView) rootView, custView);
  }
}
