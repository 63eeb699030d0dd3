/*
 * Binds a LinearLayout item layout that holds one ImageView. inflate builds the tree from
 * R.layout.insideimageitem and passes its root to bind. bind finds ivInsideImageItem by id, casts
 * the root to LinearLayout and returns both in a new binding.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetro.psflow.toamapp.R;

public final class InsideimageitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInsideImageItem;

  private InsideimageitemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivInsideImageItem) {
    this.rootView = rootView;
    this.ivInsideImageItem = ivInsideImageItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsideimageitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsideimageitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; if attachToParent is true, parent must not be null,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.insideimageitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsideimageitemBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id set to that view's id.
    int id;
    missingId: {
      // This is the only lookup, so a missing view always reports ivInsideImageItem.
      id = R.id.ivInsideImageItem;
      ImageView ivInsideImageItem = rootView.findViewById(id);
      if (ivInsideImageItem == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a non-LinearLayout root throws ClassCastException only
      // when the ImageView is present.
      return new InsideimageitemBinding((LinearLayout) rootView, ivInsideImageItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
