/*
 * Binds the two TextViews of the item_visiblity_share layout, whose root is a LinearLayout rather
 * than a card, to typed fields. inflate and bind follow the same route: inflate the layout, find
 * each view by ID, and throw a NullPointerException naming the first ID not found.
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

public final class ItemVisiblityShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvVisibilityPercent;

  private ItemVisiblityShareBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCompanyName, @NonNull TextView tvVisibilityPercent) {
    this.rootView = rootView;
    this.tvCompanyName = tvCompanyName;
    this.tvVisibilityPercent = tvVisibilityPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisiblityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisiblityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_visiblity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisiblityShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field names differ from the layout IDs: tvCompanyName is found under
      // R.id.tv_CompanyName and tvVisibilityPercent under R.id.tv_visibilityPercent. A rename in
      // the layout must keep these IDs.
      id = R.id.tv_CompanyName;
      TextView tvCompanyName = (TextView) rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_visibilityPercent;
      TextView tvVisibilityPercent = (TextView) rootView.findViewById(id);
      if (tvVisibilityPercent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after both lookups, so a root of another type fails
      // with a ClassCastException.
      return new ItemVisiblityShareBinding((LinearLayout) rootView, tvCompanyName,
          tvVisibilityPercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
