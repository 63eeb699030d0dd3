/*
 * Binds a ConstraintLayout list-item layout with three TextViews to typed fields. inflate builds
 * the tree from R.layout.item_approval_sequence_list and hands its root to bind. bind finds
 * textApproverName, textAtTime and textUpdatedStatus by id in that order, then casts the root and
 * builds the binding. A binding keeps the views of one inflated tree, and its fields never change
 * after construction.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soltetro.psflow.toamapp.R;

public final class ItemApprovalSequenceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textApproverName;

  @NonNull
  public final TextView textAtTime;

  @NonNull
  public final TextView textUpdatedStatus;

  /**
   * Reached only from bind, so every argument has already passed its null check.
   */
  private ItemApprovalSequenceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textApproverName, @NonNull TextView textAtTime,
      @NonNull TextView textUpdatedStatus) {
    this.rootView = rootView;
    this.textApproverName = textApproverName;
    this.textAtTime = textAtTime;
    this.textUpdatedStatus = textUpdatedStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApprovalSequenceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApprovalSequenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; passing attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_approval_sequence_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApprovalSequenceListBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id set to that view's id.
    int id;
    // The lookups stop at the first miss. For example, if textAtTime is absent, id is left at
    // R.id.textAtTime and textUpdatedStatus is not searched for.
    missingId: {
      id = R.id.textApproverName;
      TextView textApproverName = rootView.findViewById(id);
      if (textApproverName == null) {
        break missingId;
      }

      id = R.id.textAtTime;
      TextView textAtTime = rootView.findViewById(id);
      if (textAtTime == null) {
        break missingId;
      }

      id = R.id.textUpdatedStatus;
      TextView textUpdatedStatus = rootView.findViewById(id);
      if (textUpdatedStatus == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so a root of another type throws ClassCastException
      // only after all three lookups succeed.
      return new ItemApprovalSequenceListBinding((ConstraintLayout) rootView, textApproverName,
          textAtTime, textUpdatedStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the id held when the block was left.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
