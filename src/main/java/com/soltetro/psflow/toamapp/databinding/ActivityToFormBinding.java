/*
 * Links the activity_to_form layout to typed references for a form screen with a next button, a
 * thana text field, a district spinner, a metro or non-metro radio group, several container
 * layouts and an included toolbar. Callers get an instance from inflate, which creates the view
 * tree, or from bind, which takes an existing tree. Either way, bind looks up every required view
 * in a fixed order and stops at the first one that is absent. The finished object only hands out
 * the references it was built with. It holds no further state.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soltetro.psflow.toamapp.R;

public final class ActivityToFormBinding implements ViewBinding {
  /**
   * The same view that bind received, kept as the layout root and returned by getRoot. It must
   * really be a ConstraintLayout, or the cast in bind fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final EditText editThana;

  @NonNull
  public final ImageView imageNagadLogo;

  /**
   * Holds a nested binding rather than a View. Reach the toolbar's widgets through this object's
   * own fields.
   */
  @NonNull
  public final ToolbarBinding include5;

  @NonNull
  public final ConstraintLayout layoutDistrict;

  @NonNull
  public final ConstraintLayout layoutNewAudit;

  @NonNull
  public final ConstraintLayout layoutThana;

  @NonNull
  public final RadioButton rbMetro;

  @NonNull
  public final RadioButton rbNonMetro;

  @NonNull
  public final RadioGroup rgVisitType;

  /**
   * Found under R.id.spinner_district, not under an id that matches the field name. Renaming the
   * layout id means changing the lookup in bind.
   */
  @NonNull
  public final Spinner spinnerDistrict;

  @NonNull
  public final TextView textDistrict;

  @NonNull
  public final TextView textThana;

  private ActivityToFormBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonNext,
      @NonNull EditText editThana, @NonNull ImageView imageNagadLogo,
      @NonNull ToolbarBinding include5, @NonNull ConstraintLayout layoutDistrict,
      @NonNull ConstraintLayout layoutNewAudit, @NonNull ConstraintLayout layoutThana,
      @NonNull RadioButton rbMetro, @NonNull RadioButton rbNonMetro,
      @NonNull RadioGroup rgVisitType, @NonNull Spinner spinnerDistrict,
      @NonNull TextView textDistrict, @NonNull TextView textThana) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.editThana = editThana;
    this.imageNagadLogo = imageNagadLogo;
    this.include5 = include5;
    this.layoutDistrict = layoutDistrict;
    this.layoutNewAudit = layoutNewAudit;
    this.layoutThana = layoutThana;
    this.rbMetro = rbMetro;
    this.rbNonMetro = rbNonMetro;
    this.rgVisitType = rgVisitType;
    this.spinnerDistrict = spinnerDistrict;
    this.textDistrict = textDistrict;
    this.textThana = textThana;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the inflated root gets no layout params from a parent and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. Otherwise LayoutInflater would return the parent
    // instead of the layout's own root, and bind would search and cast the wrong view. The parent
    // is still passed so that the root's layout params are resolved against it.
    View root = inflater.inflate(R.layout.activity_to_form, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each required id, one after another. If all thirteen
   * are found, it builds the binding. Otherwise it reports the first id in this order that is
   * missing. For example, if only rgVisitType and textThana are absent, the message names
   * rgVisitType.
   */
  @NonNull
  public static ActivityToFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break from this labelled block skips the return statement. Control lands after the block,
    // with id still holding the id that failed.
    missingId: {
      id = R.id.buttonNext;
      Button buttonNext = (Button) rootView.findViewById(id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.editThana;
      EditText editThana = (EditText) rootView.findViewById(id);
      if (editThana == null) {
        break missingId;
      }

      id = R.id.imageNagadLogo;
      ImageView imageNagadLogo = (ImageView) rootView.findViewById(id);
      if (imageNagadLogo == null) {
        break missingId;
      }

      id = R.id.include5;
      View include5 = rootView.findViewById(id);
      if (include5 == null) {
        break missingId;
      }
      // The view found under include5 must be the root of the included layout, because
      // ToolbarBinding.bind searches for the toolbar's children beneath it.
      ToolbarBinding binding_include5 = ToolbarBinding.bind(include5);

      id = R.id.layoutDistrict;
      ConstraintLayout layoutDistrict = (ConstraintLayout) rootView.findViewById(id);
      if (layoutDistrict == null) {
        break missingId;
      }

      id = R.id.layoutNewAudit;
      ConstraintLayout layoutNewAudit = (ConstraintLayout) rootView.findViewById(id);
      if (layoutNewAudit == null) {
        break missingId;
      }

      id = R.id.layoutThana;
      ConstraintLayout layoutThana = (ConstraintLayout) rootView.findViewById(id);
      if (layoutThana == null) {
        break missingId;
      }

      id = R.id.rbMetro;
      RadioButton rbMetro = (RadioButton) rootView.findViewById(id);
      if (rbMetro == null) {
        break missingId;
      }

      id = R.id.rbNonMetro;
      RadioButton rbNonMetro = (RadioButton) rootView.findViewById(id);
      if (rbNonMetro == null) {
        break missingId;
      }

      id = R.id.rgVisitType;
      RadioGroup rgVisitType = (RadioGroup) rootView.findViewById(id);
      if (rgVisitType == null) {
        break missingId;
      }

      id = R.id.spinner_district;
      Spinner spinnerDistrict = (Spinner) rootView.findViewById(id);
      if (spinnerDistrict == null) {
        break missingId;
      }

      id = R.id.textDistrict;
      TextView textDistrict = (TextView) rootView.findViewById(id);
      if (textDistrict == null) {
        break missingId;
      }

      id = R.id.textThana;
      TextView textThana = (TextView) rootView.findViewById(id);
      if (textThana == null) {
        break missingId;
      }

      // Success only happens inside the block, so the throw below runs only when some lookup
      // failed.
      return new ActivityToFormBinding((ConstraintLayout) rootView, buttonNext, editThana,
          imageNagadLogo, binding_include5, layoutDistrict, layoutNewAudit, layoutThana, rbMetro,
          rbNonMetro, rgVisitType, spinnerDistrict, textDistrict, textThana);
    }
    // Turns the numeric id into its resource name, in package:id/name form, so the exception names
    // the view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
