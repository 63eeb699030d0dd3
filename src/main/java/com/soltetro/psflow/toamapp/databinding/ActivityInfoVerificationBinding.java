/*
 * Maps the activity_info_verification layout onto typed fields: a submit Button, a SquarePinField,
 * a SwitchCompat, a container, fourteen TextViews and a ToolbarBinding for the included toolbar.
 * inflate builds the view tree and passes its root to bind, which looks each id up in alphabetical
 * order of its name and stops at the first one missing. Only bind calls the private constructor,
 * so a returned binding has every field set, and a failed bind throws NullPointerException naming
 * the absent id instead of returning a partial object.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soltetro.psflow.toamapp.R;
import com.poovam.pinedittextfield.SquarePinField;

public final class ActivityInfoVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final ConstraintLayout layoutContainerNewContact;

  /**
   * Typed as SquarePinField from the pinedittextfield library, so the view under this id must be
   * of that class or a subclass for bind to succeed.
   */
  @NonNull
  public final SquarePinField spfNewContact;

  /**
   * A SwitchCompat from AppCompat, not the framework Switch; the layout must declare that class
   * for this id.
   */
  @NonNull
  public final SwitchCompat switchContactCorrected;

  @NonNull
  public final TextView textBeneficiaryContact;

  @NonNull
  public final TextView textBeneficiaryGender;

  @NonNull
  public final TextView textBeneficiaryId;

  @NonNull
  public final TextView textBeneficiaryName;

  @NonNull
  public final TextView textBeneficiaryNid;

  @NonNull
  public final TextView textBeneficiaryType;

  @NonNull
  public final TextView textLabelBeneficiaryContact;

  @NonNull
  public final TextView textLabelBeneficiaryGender;

  @NonNull
  public final TextView textLabelBeneficiaryId;

  @NonNull
  public final TextView textLabelBeneficiaryName;

  @NonNull
  public final TextView textLabelBeneficiaryNewContact;

  @NonNull
  public final TextView textLabelBeneficiaryNid;

  @NonNull
  public final TextView textLabelBeneficiaryType;

  @NonNull
  public final TextView textStatus;

  /**
   * Private and reached only from bind, once all nineteen values are known to be non-null.
   */
  private ActivityInfoVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSubmit, @NonNull ToolbarBinding include,
      @NonNull ConstraintLayout layoutContainerNewContact, @NonNull SquarePinField spfNewContact,
      @NonNull SwitchCompat switchContactCorrected, @NonNull TextView textBeneficiaryContact,
      @NonNull TextView textBeneficiaryGender, @NonNull TextView textBeneficiaryId,
      @NonNull TextView textBeneficiaryName, @NonNull TextView textBeneficiaryNid,
      @NonNull TextView textBeneficiaryType, @NonNull TextView textLabelBeneficiaryContact,
      @NonNull TextView textLabelBeneficiaryGender, @NonNull TextView textLabelBeneficiaryId,
      @NonNull TextView textLabelBeneficiaryName,
      @NonNull TextView textLabelBeneficiaryNewContact,
      @NonNull TextView textLabelBeneficiaryNid, @NonNull TextView textLabelBeneficiaryType,
      @NonNull TextView textStatus) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.include = include;
    this.layoutContainerNewContact = layoutContainerNewContact;
    this.spfNewContact = spfNewContact;
    this.switchContactCorrected = switchContactCorrected;
    this.textBeneficiaryContact = textBeneficiaryContact;
    this.textBeneficiaryGender = textBeneficiaryGender;
    this.textBeneficiaryId = textBeneficiaryId;
    this.textBeneficiaryName = textBeneficiaryName;
    this.textBeneficiaryNid = textBeneficiaryNid;
    this.textBeneficiaryType = textBeneficiaryType;
    this.textLabelBeneficiaryContact = textLabelBeneficiaryContact;
    this.textLabelBeneficiaryGender = textLabelBeneficiaryGender;
    this.textLabelBeneficiaryId = textLabelBeneficiaryId;
    this.textLabelBeneficiaryName = textLabelBeneficiaryName;
    this.textLabelBeneficiaryNewContact = textLabelBeneficiaryNewContact;
    this.textLabelBeneficiaryNid = textLabelBeneficiaryNid;
    this.textLabelBeneficiaryType = textLabelBeneficiaryType;
    this.textStatus = textStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false), so the root gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root; the parent,
    // when given, only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_info_verification, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation; parent must be non-null here or addView fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoVerificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Any break leaves this block early and skips the return, with id naming the view that was not
    // found.
    missingId: {
      id = R.id.buttonSubmit;
      // Each lookup's type is enforced at the assignment: a view with the right id but an
      // incompatible class throws ClassCastException, not the missing-view error.
      Button buttonSubmit = rootView.findViewById(id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.include;
      // Looked up as a plain View and null-checked before wrapping, so a missing include is
      // reported under R.id.include.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.layoutContainerNewContact;
      ConstraintLayout layoutContainerNewContact = rootView.findViewById(id);
      if (layoutContainerNewContact == null) {
        break missingId;
      }

      id = R.id.spfNewContact;
      SquarePinField spfNewContact = rootView.findViewById(id);
      if (spfNewContact == null) {
        break missingId;
      }

      id = R.id.switchContactCorrected;
      SwitchCompat switchContactCorrected = rootView.findViewById(id);
      if (switchContactCorrected == null) {
        break missingId;
      }

      id = R.id.textBeneficiaryContact;
      TextView textBeneficiaryContact = rootView.findViewById(id);
      if (textBeneficiaryContact == null) {
        break missingId;
      }

      id = R.id.textBeneficiaryGender;
      TextView textBeneficiaryGender = rootView.findViewById(id);
      if (textBeneficiaryGender == null) {
        break missingId;
      }

      id = R.id.textBeneficiaryId;
      TextView textBeneficiaryId = rootView.findViewById(id);
      if (textBeneficiaryId == null) {
        break missingId;
      }

      id = R.id.textBeneficiaryName;
      TextView textBeneficiaryName = rootView.findViewById(id);
      if (textBeneficiaryName == null) {
        break missingId;
      }

      id = R.id.textBeneficiaryNid;
      TextView textBeneficiaryNid = rootView.findViewById(id);
      if (textBeneficiaryNid == null) {
        break missingId;
      }

      id = R.id.textBeneficiaryType;
      TextView textBeneficiaryType = rootView.findViewById(id);
      if (textBeneficiaryType == null) {
        break missingId;
      }

      id = R.id.textLabelBeneficiaryContact;
      TextView textLabelBeneficiaryContact = rootView.findViewById(id);
      if (textLabelBeneficiaryContact == null) {
        break missingId;
      }

      id = R.id.textLabelBeneficiaryGender;
      TextView textLabelBeneficiaryGender = rootView.findViewById(id);
      if (textLabelBeneficiaryGender == null) {
        break missingId;
      }

      id = R.id.textLabelBeneficiaryId;
      TextView textLabelBeneficiaryId = rootView.findViewById(id);
      if (textLabelBeneficiaryId == null) {
        break missingId;
      }

      id = R.id.textLabelBeneficiaryName;
      TextView textLabelBeneficiaryName = rootView.findViewById(id);
      if (textLabelBeneficiaryName == null) {
        break missingId;
      }

      id = R.id.textLabelBeneficiaryNewContact;
      TextView textLabelBeneficiaryNewContact = rootView.findViewById(id);
      if (textLabelBeneficiaryNewContact == null) {
        break missingId;
      }

      id = R.id.textLabelBeneficiaryNid;
      TextView textLabelBeneficiaryNid = rootView.findViewById(id);
      if (textLabelBeneficiaryNid == null) {
        break missingId;
      }

      id = R.id.textLabelBeneficiaryType;
      TextView textLabelBeneficiaryType = rootView.findViewById(id);
      if (textLabelBeneficiaryType == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of id name, so when several views are missing the
      // message names the first alphabetically: with both buttonSubmit and textStatus absent it
      // reports buttonSubmit.
      id = R.id.textStatus;
      TextView textStatus = rootView.findViewById(id);
      if (textStatus == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, since it is cast here and kept as rootView.
      return new ActivityInfoVerificationBinding((ConstraintLayout) rootView, buttonSubmit,
          binding_include, layoutContainerNewContact, spfNewContact, switchContactCorrected,
          textBeneficiaryContact, textBeneficiaryGender, textBeneficiaryId, textBeneficiaryName,
          textBeneficiaryNid, textBeneficiaryType, textLabelBeneficiaryContact,
          textLabelBeneficiaryGender, textLabelBeneficiaryId, textLabelBeneficiaryName,
          textLabelBeneficiaryNewContact, textLabelBeneficiaryNid, textLabelBeneficiaryType,
          textStatus);
    }
    // Converts the failing numeric id into its package:type/entry resource name so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
