/*
 * Holds typed references to the views of the fragment_leave_form layout, so callers never look
 * them up by id themselves. The inflate overloads inflate the layout detached, add it to a parent
 * only on request, and hand the root to bind. bind resolves each required id in turn and builds
 * the instance through the private constructor. A binding comes only from inflate or bind, and
 * once built its fields are final and keep pointing at the same view objects.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soltetro.psflow.toamapp.R;

/**
 * Every field is non-null because bind builds an instance only after each of its lookups has
 * succeeded.
 */
public final class FragmentLeaveFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonFromDate;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final Button buttonToDate;

  @NonNull
  public final EditText editLeaveReason;

  @NonNull
  public final LinearLayout layoutBlockFour;

  @NonNull
  public final LinearLayout layoutBlockOne;

  @NonNull
  public final LinearLayout layoutBlockThree;

  @NonNull
  public final LinearLayout layoutBlockTwo;

  @NonNull
  public final RadioButton radioCasualLeave;

  @NonNull
  public final RadioGroup radioGroupLeaveType;

  @NonNull
  public final RadioButton radioSickLeave;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textLabelFromDate;

  @NonNull
  public final TextView textLabelLastLeaveDay;

  @NonNull
  public final TextView textLabelLeaveReason;

  @NonNull
  public final TextView textLabelLeaveType;

  @NonNull
  public final TextView textLabelToDate;

  @NonNull
  public final TextView textLabelTotalCount;

  @NonNull
  public final TextView textLabelTotalLeaveTillDate;

  @NonNull
  public final TextView textLastLeaveDay;

  @NonNull
  public final TextView textTotalCount;

  @NonNull
  public final TextView textTotalLeaveTillDate;

  /**
   * Private so that bind is the only way to create an instance. It just stores the references and
   * does no lookups or checks of its own.
   */
  private FragmentLeaveFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonFromDate, @NonNull Button buttonSubmit, @NonNull Button buttonToDate,
      @NonNull EditText editLeaveReason, @NonNull LinearLayout layoutBlockFour,
      @NonNull LinearLayout layoutBlockOne, @NonNull LinearLayout layoutBlockThree,
      @NonNull LinearLayout layoutBlockTwo, @NonNull RadioButton radioCasualLeave,
      @NonNull RadioGroup radioGroupLeaveType, @NonNull RadioButton radioSickLeave,
      @NonNull ScrollView scrollView, @NonNull TextView textLabelFromDate,
      @NonNull TextView textLabelLastLeaveDay, @NonNull TextView textLabelLeaveReason,
      @NonNull TextView textLabelLeaveType, @NonNull TextView textLabelToDate,
      @NonNull TextView textLabelTotalCount, @NonNull TextView textLabelTotalLeaveTillDate,
      @NonNull TextView textLastLeaveDay, @NonNull TextView textTotalCount,
      @NonNull TextView textTotalLeaveTillDate) {
    this.rootView = rootView;
    this.buttonFromDate = buttonFromDate;
    this.buttonSubmit = buttonSubmit;
    this.buttonToDate = buttonToDate;
    this.editLeaveReason = editLeaveReason;
    this.layoutBlockFour = layoutBlockFour;
    this.layoutBlockOne = layoutBlockOne;
    this.layoutBlockThree = layoutBlockThree;
    this.layoutBlockTwo = layoutBlockTwo;
    this.radioCasualLeave = radioCasualLeave;
    this.radioGroupLeaveType = radioGroupLeaveType;
    this.radioSickLeave = radioSickLeave;
    this.scrollView = scrollView;
    this.textLabelFromDate = textLabelFromDate;
    this.textLabelLastLeaveDay = textLabelLastLeaveDay;
    this.textLabelLeaveReason = textLabelLeaveReason;
    this.textLabelLeaveType = textLabelLeaveType;
    this.textLabelToDate = textLabelToDate;
    this.textLabelTotalCount = textLabelTotalCount;
    this.textLabelTotalLeaveTillDate = textLabelTotalLeaveTillDate;
    this.textLastLeaveDay = textLastLeaveDay;
    this.textTotalCount = textTotalCount;
    this.textTotalLeaveTillDate = textTotalLeaveTillDate;
  }

  /**
   * Returns the same object that was passed to bind, so it is the view that inflate added to the
   * parent when attachToParent was true.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout params are not resolved against a container and the view
   * stays detached, so the caller must add getRoot to a hierarchy.
   */
  @NonNull
  public static FragmentLeaveFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaveFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent only supplies matching layout
    // params, and attaching is done by addView below. This makes inflate return the layout's own
    // root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_leave_form, parent, false);
    // When attachToParent is true, parent must be non-null despite the @Nullable annotation,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaveFormBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the view that was not
    // found, and the error message below relies on that.
    int id;
    // Any failed lookup breaks straight to the error path. The checks run in a fixed order, so
    // only the first absent id is reported. Example: if buttonFromDate is found but buttonSubmit
    // is not, id equals R.id.buttonSubmit when the break happens, and the exception names that
    // resource.
    missingId: {
      id = R.id.buttonFromDate;
      // findViewById checks rootView and all of its descendants, so a view is found at any nesting
      // depth under the root.
      Button buttonFromDate = rootView.findViewById(id);
      if (buttonFromDate == null) {
        break missingId;
      }

      id = R.id.buttonSubmit;
      Button buttonSubmit = rootView.findViewById(id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.buttonToDate;
      Button buttonToDate = rootView.findViewById(id);
      if (buttonToDate == null) {
        break missingId;
      }

      id = R.id.editLeaveReason;
      EditText editLeaveReason = rootView.findViewById(id);
      if (editLeaveReason == null) {
        break missingId;
      }

      id = R.id.layoutBlockFour;
      LinearLayout layoutBlockFour = rootView.findViewById(id);
      if (layoutBlockFour == null) {
        break missingId;
      }

      id = R.id.layoutBlockOne;
      LinearLayout layoutBlockOne = rootView.findViewById(id);
      if (layoutBlockOne == null) {
        break missingId;
      }

      id = R.id.layoutBlockThree;
      LinearLayout layoutBlockThree = rootView.findViewById(id);
      if (layoutBlockThree == null) {
        break missingId;
      }

      id = R.id.layoutBlockTwo;
      LinearLayout layoutBlockTwo = rootView.findViewById(id);
      if (layoutBlockTwo == null) {
        break missingId;
      }

      id = R.id.radioCasualLeave;
      RadioButton radioCasualLeave = rootView.findViewById(id);
      if (radioCasualLeave == null) {
        break missingId;
      }

      id = R.id.radioGroupLeaveType;
      RadioGroup radioGroupLeaveType = rootView.findViewById(id);
      if (radioGroupLeaveType == null) {
        break missingId;
      }

      id = R.id.radioSickLeave;
      RadioButton radioSickLeave = rootView.findViewById(id);
      if (radioSickLeave == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textLabelFromDate;
      TextView textLabelFromDate = rootView.findViewById(id);
      if (textLabelFromDate == null) {
        break missingId;
      }

      id = R.id.textLabelLastLeaveDay;
      TextView textLabelLastLeaveDay = rootView.findViewById(id);
      if (textLabelLastLeaveDay == null) {
        break missingId;
      }

      id = R.id.textLabelLeaveReason;
      TextView textLabelLeaveReason = rootView.findViewById(id);
      if (textLabelLeaveReason == null) {
        break missingId;
      }

      id = R.id.textLabelLeaveType;
      TextView textLabelLeaveType = rootView.findViewById(id);
      if (textLabelLeaveType == null) {
        break missingId;
      }

      id = R.id.textLabelToDate;
      TextView textLabelToDate = rootView.findViewById(id);
      if (textLabelToDate == null) {
        break missingId;
      }

      id = R.id.textLabelTotalCount;
      TextView textLabelTotalCount = rootView.findViewById(id);
      if (textLabelTotalCount == null) {
        break missingId;
      }

      id = R.id.textLabelTotalLeaveTillDate;
      TextView textLabelTotalLeaveTillDate = rootView.findViewById(id);
      if (textLabelTotalLeaveTillDate == null) {
        break missingId;
      }

      id = R.id.textLastLeaveDay;
      TextView textLastLeaveDay = rootView.findViewById(id);
      if (textLastLeaveDay == null) {
        break missingId;
      }

      id = R.id.textTotalCount;
      TextView textTotalCount = rootView.findViewById(id);
      if (textTotalCount == null) {
        break missingId;
      }

      id = R.id.textTotalLeaveTillDate;
      TextView textTotalLeaveTillDate = rootView.findViewById(id);
      if (textTotalLeaveTillDate == null) {
        break missingId;
      }

      // The cast needs the view passed to bind to be a ConstraintLayout. Another root type raises
      // ClassCastException here, only after all lookups have succeeded.
      return new FragmentLeaveFormBinding((ConstraintLayout) rootView, buttonFromDate, buttonSubmit,
          buttonToDate, editLeaveReason, layoutBlockFour, layoutBlockOne, layoutBlockThree,
          layoutBlockTwo, radioCasualLeave, radioGroupLeaveType, radioSickLeave, scrollView,
          textLabelFromDate, textLabelLastLeaveDay, textLabelLeaveReason, textLabelLeaveType,
          textLabelToDate, textLabelTotalCount, textLabelTotalLeaveTillDate, textLastLeaveDay,
          textTotalCount, textTotalLeaveTillDate);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name,
    // so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull contract, and callers never receive
    // a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
