/*
 * Wraps the dropdownspinner layout, a LinearLayout root with one TextView for item text, and gives
 * typed access to both. inflate builds the tree and optionally attaches it, then bind checks that
 * the text view exists and throws with its resource name if it does not.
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

public final class DropdownspinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSpinnerItemText;

  private DropdownspinnerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSpinnerItemText) {
    this.rootView = rootView;
    this.tvSpinnerItemText = tvSpinnerItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownspinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownspinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params even when attachToParent is false. Passing null
    // leaves the root without params from a container.
    View root = inflater.inflate(R.layout.dropdownspinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownspinnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvSpinnerItemText;
      TextView tvSpinnerItemText = rootView.findViewById(id);
      if (tvSpinnerItemText == null) {
        break missingId;
      }

      // Casting the root to LinearLayout requires that bind is given the layout's top view.
      return new DropdownspinnerBinding((LinearLayout) rootView, tvSpinnerItemText);
    }
    // Reached only when the single lookup fails; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
