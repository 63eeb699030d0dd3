/*
 * Binds the form-2 layout, whose LinearLayout root holds a single required GridView. inflate
 * builds the tree from R.layout.activity_form2 and passes it to bind. bind looks up the grid by id
 * and throws NullPointerException naming that id when it is absent, so a returned binding always
 * has both fields set.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetro.psflow.toamapp.R;

public final class ActivityForm2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gvForm2InsideImg;

  private ActivityForm2Binding(@NonNull LinearLayout rootView, @NonNull GridView gvForm2InsideImg) {
    this.rootView = rootView;
    this.gvForm2InsideImg = gvForm2InsideImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForm2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForm2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives layout parameters for that parent yet
    // returns the layout's own root. Attaching by hand afterwards needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_form2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForm2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gv_Form2InsideImg;
      GridView gvForm2InsideImg = (GridView) rootView.findViewById(id);
      if (gvForm2InsideImg == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new ActivityForm2Binding((LinearLayout) rootView, gvForm2InsideImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
