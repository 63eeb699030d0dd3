/*
 * Concrete binding for the day start/end layout; it has no variables and no observed fields. The
 * constructor lets mapBindings walk the inflated tree into a twelve-slot array, then passes slots
 * to the superclass in its parameter order. The dirty-flag methods only track whether a rebind is
 * pending, since executeBindings has nothing to evaluate.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soltetro.psflow.toamapp.R;

public class ActivityDayStartEndBindingImpl extends ActivityDayStartEndBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array. For example, R.id.btnStartDay goes to slot 5,
    // and the constructor passes bindings[5] as the btnStartDay argument. Slots 0 and 1 are not
    // listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbarOtherActivity, 2);
    sViewsWithIds.put(R.id.cardView, 3);
    sViewsWithIds.put(R.id.textView8, 4);
    sViewsWithIds.put(R.id.btnStartDay, 5);
    sViewsWithIds.put(R.id.btnEndDay, 6);
    sViewsWithIds.put(R.id.buttonResetDayEnd, 7);
    sViewsWithIds.put(R.id.textView9, 8);
    sViewsWithIds.put(R.id.tvDayStartTime, 9);
    sViewsWithIds.put(R.id.textView15, 10);
    sViewsWithIds.put(R.id.tvDayEndTime, 11);
  }
  // views
  @NonNull
  private final android.widget.ScrollView mboundView0;

  public ActivityDayStartEndBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the slot count, covering indexes 0 through 11, which matches the highest slot in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivityDayStartEndBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are picked by slot index, not in slot order; slot 1 becomes scrollView3. Slot 2 is
    // wrapped with ToolbarBinding.bind only when it holds a view, otherwise the toolbar argument
    // is null.
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[6]
      , (android.widget.Button) bindings[5]
      , (android.widget.Button) bindings[7]
      , (androidx.cardview.widget.CardView) bindings[3]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[8]
      , bindings[2] != null ? ToolbarBinding.bind((android.view.View) bindings[2]) : null
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[9]
      );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.scrollView3.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
    // executeBindings clears the flags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Returns true for any variable id without storing anything.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
