/*
 * Binds the test layout: a LinearLayout root with an inner LinearLayout, llInputFieldContainer,
 * and a TextView, tvPosmName. inflate builds the tree and calls bind, which finds the two views by
 * id in order and, if either is missing, throws naming the first absent one.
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

public final class TestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.ll_inputFieldContainer; it is a descendant of the root, not the root itself.
   */
  @NonNull
  public final LinearLayout llInputFieldContainer;

  @NonNull
  public final TextView tvPosmName;

  private TestBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llInputFieldContainer, @NonNull TextView tvPosmName) {
    this.rootView = rootView;
    this.llInputFieldContainer = llInputFieldContainer;
    this.tvPosmName = tvPosmName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false so the root LinearLayout is returned; addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup; if ll_inputFieldContainer is missing, tv_PosmName is never
    // searched and the message names the container.
    missingId: {
      id = R.id.ll_inputFieldContainer;
      LinearLayout llInputFieldContainer = rootView.findViewById(id);
      if (llInputFieldContainer == null) {
        break missingId;
      }

      id = R.id.tv_PosmName;
      TextView tvPosmName = rootView.findViewById(id);
      if (tvPosmName == null) {
        break missingId;
      }

      // The cast runs after both lookups pass, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new TestBinding((LinearLayout) rootView, llInputFieldContainer, tvPosmName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
