/*
 * Binds the form-4 layout: two cards, a RecyclerView, two text views and an included toolbar
 * inside a RelativeLayout root. inflate builds the tree from R.layout.activity_form4 and hands it
 * to bind. bind finds each view by id in a fixed order and wraps the toolbar view in a
 * ToolbarBinding. It throws NullPointerException naming the first id that is absent, so a returned
 * binding has every field set.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soltetro.psflow.toamapp.R;

public final class ActivityForm4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  @NonNull
  public final RecyclerView lvInstalledTools;

  /**
   * Refers to the same RelativeLayout object as rootView, since bind takes it from the root
   * without a lookup.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvNoPosmFound;

  @NonNull
  public final TextView tvPosmLoad;

  private ActivityForm4Binding(@NonNull RelativeLayout rootView, @NonNull CardView card1,
      @NonNull CardView card2, @NonNull RecyclerView lvInstalledTools,
      @NonNull RelativeLayout main, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvNoPosmFound, @NonNull TextView tvPosmLoad) {
    this.rootView = rootView;
    this.card1 = card1;
    this.card2 = card2;
    this.lvInstalledTools = lvInstalledTools;
    this.main = main;
    this.toolbar = toolbar;
    this.tvNoPosmFound = tvNoPosmFound;
    this.tvPosmLoad = tvPosmLoad;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForm4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForm4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the layout's own root, given layout parameters
    // for parent. Attaching by hand next requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_form4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForm4Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card1;
      CardView card1 = (CardView) rootView.findViewById(id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card2;
      CardView card2 = (CardView) rootView.findViewById(id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.lv_installedTools;
      RecyclerView lvInstalledTools = (RecyclerView) rootView.findViewById(id);
      if (lvInstalledTools == null) {
        break missingId;
      }

      // The root itself serves as main, so no lookup or null check is needed. A root that is not a
      // RelativeLayout fails here with ClassCastException.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's own child views are resolved by ToolbarBinding.bind against this included
      // subtree, not the whole form.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvNoPosmFound;
      TextView tvNoPosmFound = (TextView) rootView.findViewById(id);
      if (tvNoPosmFound == null) {
        break missingId;
      }

      id = R.id.tvPosmLoad;
      TextView tvPosmLoad = (TextView) rootView.findViewById(id);
      if (tvPosmLoad == null) {
        break missingId;
      }

      return new ActivityForm4Binding((RelativeLayout) rootView, card1, card2, lvInstalledTools,
          main, binding_toolbar, tvNoPosmFound, tvPosmLoad);
    }
    // Reached only through a break, with id still set to the failed lookup. For example, a missing
    // tvPosmLoad yields a message ending in the resource name of R.id.tvPosmLoad.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
