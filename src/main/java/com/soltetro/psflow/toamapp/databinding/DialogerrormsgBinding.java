/*
 * Binds the dialogerrormsg layout, a LinearLayout root holding a Button and a TextView, to typed
 * fields. inflate always inflates without attaching, adds the root to parent only when asked, and
 * then hands it to bind. bind looks up each required child and throws if one is absent.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetro.psflow.toamapp.R;

public final class DialogerrormsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancle;

  @NonNull
  public final TextView tvError;

  private DialogerrormsgBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancle,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.btnCancle = btnCancle;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogerrormsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogerrormsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind needs, so attaching is done by hand afterwards. attachToParent true with a null
    // parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialogerrormsg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogerrormsgBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the shared error path while id still holds
    // the failing id. Views are checked in order, so only the first missing one is reported.
    missingId: {
      id = R.id.btnCancle;
      Button btnCancle = rootView.findViewById(id);
      if (btnCancle == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      // The cast assumes the given view is the layout's LinearLayout root; a view of any other
      // type raises ClassCastException.
      return new DialogerrormsgBinding((LinearLayout) rootView, btnCancle, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
