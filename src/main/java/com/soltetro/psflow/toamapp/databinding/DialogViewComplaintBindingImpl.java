/*
 * Concrete binding for dialog_view_complaint that locates its views once and carries no bindable
 * expressions. The static table maps each view id to a slot in the array filled by mapBindings.
 * The public constructor fills that array, and the private one unpacks it into the base class's
 * fields, keeping the root ScrollView in slot 0. Rebind state is a single dirty-flag word:
 * invalidateAll sets it and schedules a rebind, executeBindings clears it without touching any
 * view, and hasPendingBindings reports whether it is non-zero.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soltetro.psflow.toamapp.R;

public class DialogViewComplaintBindingImpl extends DialogViewComplaintBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers run from 1 to 19 because slot 0 is reserved for the root, so the array needs 20
    // entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.complaintName, 1);
    sViewsWithIds.put(R.id.close, 2);
    sViewsWithIds.put(R.id.textView17, 3);
    sViewsWithIds.put(R.id.roleName, 4);
    sViewsWithIds.put(R.id.textView19, 5);
    sViewsWithIds.put(R.id.name, 6);
    sViewsWithIds.put(R.id.textView21, 7);
    sViewsWithIds.put(R.id.walletNumber, 8);
    sViewsWithIds.put(R.id.textView99, 9);
    sViewsWithIds.put(R.id.uddogtaWallet, 10);
    sViewsWithIds.put(R.id.textView23, 11);
    sViewsWithIds.put(R.id.issueDetails, 12);
    sViewsWithIds.put(R.id.textView25, 13);
    sViewsWithIds.put(R.id.remarks, 14);
    sViewsWithIds.put(R.id.attachmentLabel, 15);
    sViewsWithIds.put(R.id.attachment, 16);
    sViewsWithIds.put(R.id.textView27, 17);
    sViewsWithIds.put(R.id.status, 18);
    sViewsWithIds.put(R.id.resolveIssue, 19);
  }
  // views
  @NonNull
  private final ScrollView mboundView0;

  public DialogViewComplaintBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 20 is the slot count, the root plus the nineteen id-mapped views. Adding an id to the table
    // with slot 20 or higher would require raising this number.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private DialogViewComplaintBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast reads the slot the table assigns, for example R.id.attachment maps to 16, so
    // attachment comes from bindings[16]. The arguments follow the base constructor's parameter
    // order, not the slot order.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[16]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[6]
        , (android.widget.EditText) bindings[14]
        , (android.widget.Button) bindings[19]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[8]
        );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    // The root's tag is cleared, and setRootTag then associates the root view with this binding
    // instance.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts the binding dirty, so the first pending rebind runs executeBindings once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting only bit 0 is enough, because any non-zero value counts as pending and nothing
        // else is tracked.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observed field exists, and a change never asks for a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the flags; no view is written because there are no expressions to evaluate.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
