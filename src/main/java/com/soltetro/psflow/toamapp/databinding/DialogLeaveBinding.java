/*
 * Gives typed access to the thirty views of the dialog_leave layout, whose root is a ScrollView.
 * Each inflate overload creates the tree and passes it to bind. bind looks up every view by ID in
 * a fixed order, casts it to its widget class, and stops at the first one that is missing. The
 * private constructor runs only when all of them are found, so every public field of a held
 * instance refers to a view inside the tree that getRoot returns. The fields are final and the
 * class holds no other state, so each newly inflated tree needs its own instance.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soltetro.psflow.toamapp.R;

public final class DialogLeaveBinding implements ViewBinding {
  /**
   * Held as a ScrollView because bind casts the root to that class, and getRoot returns it with
   * that type rather than as a plain View.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The approve and reject controls are bound as Button and the close control as ImageButton. bind
   * casts to exactly these classes, so changing a widget's class in the layout requires the
   * matching field type here to change as well.
   */
  @NonNull
  public final Button buttonApproveApplication;

  @NonNull
  public final ImageButton buttonCloseDialog;

  @NonNull
  public final Button buttonRejectApplication;

  /**
   * This is the only EditText among the bound views. The binding keeps no copy of its text, so any
   * value must be read from the widget itself when needed.
   */
  @NonNull
  public final EditText editRemarks;

  /**
   * The containers are bound as their concrete classes, LinearLayout or ConstraintLayout, so
   * callers can use class-specific methods on them without casting.
   */
  @NonNull
  public final LinearLayout layoutBlockFour;

  @NonNull
  public final LinearLayout layoutBlockThree;

  @NonNull
  public final ConstraintLayout layoutContainerBody;

  @NonNull
  public final ConstraintLayout layoutContainerDateSummary;

  @NonNull
  public final ConstraintLayout layoutContainerHeader;

  @NonNull
  public final ConstraintLayout layoutContainerLogHeader;

  /**
   * A RecyclerView shows no rows until an adapter is set, and nothing in this class sets one.
   */
  @NonNull
  public final RecyclerView recyclerApprovalSequence;

  /**
   * Several TextView fields share a suffix, one with a textLabel prefix and one with a text
   * prefix, such as textLabelFromDate and textFromDate. Others, such as textLabelRemarks and
   * textName, have no partner. Each is looked up separately, and a missing one of either kind
   * fails the whole bind.
   */
  @NonNull
  public final TextView textFromDate;

  @NonNull
  public final TextView textLabelApplicationStatus;

  @NonNull
  public final TextView textLabelApproverName;

  @NonNull
  public final TextView textLabelFromDate;

  @NonNull
  public final TextView textLabelLastLeaveDay;

  @NonNull
  public final TextView textLabelLeaveReason;

  @NonNull
  public final TextView textLabelLeaveType;

  @NonNull
  public final TextView textLabelRemarks;

  @NonNull
  public final TextView textLabelStatusUpdateDate;

  @NonNull
  public final TextView textLabelToDate;

  @NonNull
  public final TextView textLabelTotalCount;

  @NonNull
  public final TextView textLabelTotalLeaveTillDate;

  @NonNull
  public final TextView textLastLeaveDay;

  @NonNull
  public final TextView textLeaveReason;

  @NonNull
  public final TextView textLeaveType;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textToDate;

  @NonNull
  public final TextView textTotalCount;

  @NonNull
  public final TextView textTotalLeaveTillDate;

  /**
   * Takes the root and the thirty views positionally, in the order bind finds them. Many
   * parameters share the TextView type, so swapping two of them in the call would still compile
   * but would bind the fields to the wrong views.
   */
  private DialogLeaveBinding(@NonNull ScrollView rootView,
      @NonNull Button buttonApproveApplication, @NonNull ImageButton buttonCloseDialog,
      @NonNull Button buttonRejectApplication, @NonNull EditText editRemarks,
      @NonNull LinearLayout layoutBlockFour, @NonNull LinearLayout layoutBlockThree,
      @NonNull ConstraintLayout layoutContainerBody,
      @NonNull ConstraintLayout layoutContainerDateSummary,
      @NonNull ConstraintLayout layoutContainerHeader,
      @NonNull ConstraintLayout layoutContainerLogHeader,
      @NonNull RecyclerView recyclerApprovalSequence, @NonNull TextView textFromDate,
      @NonNull TextView textLabelApplicationStatus, @NonNull TextView textLabelApproverName,
      @NonNull TextView textLabelFromDate, @NonNull TextView textLabelLastLeaveDay,
      @NonNull TextView textLabelLeaveReason, @NonNull TextView textLabelLeaveType,
      @NonNull TextView textLabelRemarks, @NonNull TextView textLabelStatusUpdateDate,
      @NonNull TextView textLabelToDate, @NonNull TextView textLabelTotalCount,
      @NonNull TextView textLabelTotalLeaveTillDate, @NonNull TextView textLastLeaveDay,
      @NonNull TextView textLeaveReason, @NonNull TextView textLeaveType,
      @NonNull TextView textName, @NonNull TextView textToDate, @NonNull TextView textTotalCount,
      @NonNull TextView textTotalLeaveTillDate) {
    this.rootView = rootView;
    this.buttonApproveApplication = buttonApproveApplication;
    this.buttonCloseDialog = buttonCloseDialog;
    this.buttonRejectApplication = buttonRejectApplication;
    this.editRemarks = editRemarks;
    this.layoutBlockFour = layoutBlockFour;
    this.layoutBlockThree = layoutBlockThree;
    this.layoutContainerBody = layoutContainerBody;
    this.layoutContainerDateSummary = layoutContainerDateSummary;
    this.layoutContainerHeader = layoutContainerHeader;
    this.layoutContainerLogHeader = layoutContainerLogHeader;
    this.recyclerApprovalSequence = recyclerApprovalSequence;
    this.textFromDate = textFromDate;
    this.textLabelApplicationStatus = textLabelApplicationStatus;
    this.textLabelApproverName = textLabelApproverName;
    this.textLabelFromDate = textLabelFromDate;
    this.textLabelLastLeaveDay = textLabelLastLeaveDay;
    this.textLabelLeaveReason = textLabelLeaveReason;
    this.textLabelLeaveType = textLabelLeaveType;
    this.textLabelRemarks = textLabelRemarks;
    this.textLabelStatusUpdateDate = textLabelStatusUpdateDate;
    this.textLabelToDate = textLabelToDate;
    this.textLabelTotalCount = textLabelTotalCount;
    this.textLabelTotalLeaveTillDate = textLabelTotalLeaveTillDate;
    this.textLastLeaveDay = textLastLeaveDay;
    this.textLeaveReason = textLeaveReason;
    this.textLeaveType = textLeaveType;
    this.textName = textName;
    this.textToDate = textToDate;
    this.textTotalCount = textTotalCount;
    this.textTotalLeaveTillDate = textTotalLeaveTillDate;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView passed to the constructor, the top of the inflated tree, which is the
    // view a caller places on screen.
    return rootView;
  }

  @NonNull
  public static DialogLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater cannot build layout params for the root, so layout_
    // attributes on the root element are dropped until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused here, since attaching would make the inflater return the parent
    // instead of the root that bind needs. The parent still lends its layout params to the root,
    // and attaching is then done by hand.
    View root = inflater.inflate(R.layout.dialog_leave, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLeaveBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it still names the first view not
      // found. For example, if editRemarks is missing, the first three lookups succeed, id is left
      // at R.id.editRemarks, and the remaining twenty-six views are never searched.
      id = R.id.buttonApproveApplication;
      // findViewById searches rootView and its descendants. If an ID were reused within the tree,
      // only one of the matching views would be bound.
      Button buttonApproveApplication = (Button) rootView.findViewById(id);
      if (buttonApproveApplication == null) {
        break missingId;
      }

      id = R.id.buttonCloseDialog;
      // A view found under this ID that is not an ImageButton throws ClassCastException here, not
      // the NullPointerException used for missing views.
      ImageButton buttonCloseDialog = (ImageButton) rootView.findViewById(id);
      if (buttonCloseDialog == null) {
        break missingId;
      }

      id = R.id.buttonRejectApplication;
      Button buttonRejectApplication = (Button) rootView.findViewById(id);
      if (buttonRejectApplication == null) {
        break missingId;
      }

      id = R.id.editRemarks;
      // The EditText cast works the same way: the ID must resolve to an EditText or a subclass of
      // it.
      EditText editRemarks = (EditText) rootView.findViewById(id);
      if (editRemarks == null) {
        break missingId;
      }

      id = R.id.layoutBlockFour;
      LinearLayout layoutBlockFour = (LinearLayout) rootView.findViewById(id);
      if (layoutBlockFour == null) {
        break missingId;
      }

      id = R.id.layoutBlockThree;
      LinearLayout layoutBlockThree = (LinearLayout) rootView.findViewById(id);
      if (layoutBlockThree == null) {
        break missingId;
      }

      id = R.id.layoutContainerBody;
      // Nested ConstraintLayout containers are cast like the root; a container whose class differs
      // in the layout fails here.
      ConstraintLayout layoutContainerBody = (ConstraintLayout) rootView.findViewById(id);
      if (layoutContainerBody == null) {
        break missingId;
      }

      id = R.id.layoutContainerDateSummary;
      ConstraintLayout layoutContainerDateSummary = (ConstraintLayout) rootView.findViewById(id);
      if (layoutContainerDateSummary == null) {
        break missingId;
      }

      id = R.id.layoutContainerHeader;
      ConstraintLayout layoutContainerHeader = (ConstraintLayout) rootView.findViewById(id);
      if (layoutContainerHeader == null) {
        break missingId;
      }

      id = R.id.layoutContainerLogHeader;
      ConstraintLayout layoutContainerLogHeader = (ConstraintLayout) rootView.findViewById(id);
      if (layoutContainerLogHeader == null) {
        break missingId;
      }

      id = R.id.recyclerApprovalSequence;
      // The list view must be a RecyclerView or a subclass for this cast to succeed.
      RecyclerView recyclerApprovalSequence = (RecyclerView) rootView.findViewById(id);
      if (recyclerApprovalSequence == null) {
        break missingId;
      }

      id = R.id.textFromDate;
      TextView textFromDate = (TextView) rootView.findViewById(id);
      if (textFromDate == null) {
        break missingId;
      }

      id = R.id.textLabelApplicationStatus;
      TextView textLabelApplicationStatus = (TextView) rootView.findViewById(id);
      if (textLabelApplicationStatus == null) {
        break missingId;
      }

      id = R.id.textLabelApproverName;
      TextView textLabelApproverName = (TextView) rootView.findViewById(id);
      if (textLabelApproverName == null) {
        break missingId;
      }

      id = R.id.textLabelFromDate;
      TextView textLabelFromDate = (TextView) rootView.findViewById(id);
      if (textLabelFromDate == null) {
        break missingId;
      }

      id = R.id.textLabelLastLeaveDay;
      TextView textLabelLastLeaveDay = (TextView) rootView.findViewById(id);
      if (textLabelLastLeaveDay == null) {
        break missingId;
      }

      id = R.id.textLabelLeaveReason;
      TextView textLabelLeaveReason = (TextView) rootView.findViewById(id);
      if (textLabelLeaveReason == null) {
        break missingId;
      }

      id = R.id.textLabelLeaveType;
      TextView textLabelLeaveType = (TextView) rootView.findViewById(id);
      if (textLabelLeaveType == null) {
        break missingId;
      }

      id = R.id.textLabelRemarks;
      TextView textLabelRemarks = (TextView) rootView.findViewById(id);
      if (textLabelRemarks == null) {
        break missingId;
      }

      id = R.id.textLabelStatusUpdateDate;
      TextView textLabelStatusUpdateDate = (TextView) rootView.findViewById(id);
      if (textLabelStatusUpdateDate == null) {
        break missingId;
      }

      id = R.id.textLabelToDate;
      TextView textLabelToDate = (TextView) rootView.findViewById(id);
      if (textLabelToDate == null) {
        break missingId;
      }

      id = R.id.textLabelTotalCount;
      TextView textLabelTotalCount = (TextView) rootView.findViewById(id);
      if (textLabelTotalCount == null) {
        break missingId;
      }

      id = R.id.textLabelTotalLeaveTillDate;
      TextView textLabelTotalLeaveTillDate = (TextView) rootView.findViewById(id);
      if (textLabelTotalLeaveTillDate == null) {
        break missingId;
      }

      id = R.id.textLastLeaveDay;
      TextView textLastLeaveDay = (TextView) rootView.findViewById(id);
      if (textLastLeaveDay == null) {
        break missingId;
      }

      id = R.id.textLeaveReason;
      TextView textLeaveReason = (TextView) rootView.findViewById(id);
      if (textLeaveReason == null) {
        break missingId;
      }

      id = R.id.textLeaveType;
      TextView textLeaveType = (TextView) rootView.findViewById(id);
      if (textLeaveType == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = (TextView) rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textToDate;
      TextView textToDate = (TextView) rootView.findViewById(id);
      if (textToDate == null) {
        break missingId;
      }

      id = R.id.textTotalCount;
      TextView textTotalCount = (TextView) rootView.findViewById(id);
      if (textTotalCount == null) {
        break missingId;
      }

      id = R.id.textTotalLeaveTillDate;
      // This is the last lookup; reaching the return below means all thirty IDs resolved.
      TextView textTotalLeaveTillDate = (TextView) rootView.findViewById(id);
      if (textTotalLeaveTillDate == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a top view that is not a ScrollView
      // fails with ClassCastException even when all children are present.
      return new DialogLeaveBinding((ScrollView) rootView, buttonApproveApplication,
          buttonCloseDialog, buttonRejectApplication, editRemarks, layoutBlockFour,
          layoutBlockThree, layoutContainerBody, layoutContainerDateSummary,
          layoutContainerHeader, layoutContainerLogHeader, recyclerApprovalSequence, textFromDate,
          textLabelApplicationStatus, textLabelApproverName, textLabelFromDate,
          textLabelLastLeaveDay, textLabelLeaveReason, textLabelLeaveType, textLabelRemarks,
          textLabelStatusUpdateDate, textLabelToDate, textLabelTotalCount,
          textLabelTotalLeaveTillDate, textLastLeaveDay, textLeaveReason, textLeaveType, textName,
          textToDate, textTotalCount, textTotalLeaveTillDate);
    }
    // getResourceName gives the package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/editRemarks".
    String missingId = rootView.getResources().getResourceName(id);
    // This exception is the only failure signal. A partly filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
