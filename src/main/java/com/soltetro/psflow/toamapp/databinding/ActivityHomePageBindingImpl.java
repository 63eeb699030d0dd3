/*
 * Turns an inflated activity_home_page tree into the concrete binding. mapBindings walks the tree
 * into an eight-slot array. The private constructor casts seven slots into the base fields,
 * wrapping slot 1 as a ToolbarBinding, and keeps the root view. mDirtyFlags is the only state: set
 * by invalidateAll, read by hasPendingBindings and cleared by executeBindings. Each access is made
 * under a lock on this.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soltetro.psflow.toamapp.R;

/**
 * Concrete binding of activity_home_page, as the data-binding compiler generates it. The layout declares no
 * variables, so setVariable and executeBindings only manage the dirty flag.
 */
public class ActivityHomePageBindingImpl extends ActivityHomePageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's slot in the bindings array; slot 0 is the root, found by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include, 1);
        sViewsWithIds.put(R.id.tvUserName, 2);
        sViewsWithIds.put(R.id.tvPosmRecvReport, 3);
        sViewsWithIds.put(R.id.tvTmoLeaveReport, 4);
        sViewsWithIds.put(R.id.tvHomeLocation, 5);
        sViewsWithIds.put(R.id.tvComplaint, 6);
        sViewsWithIds.put(R.id.tvDsoTracker, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityHomePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root in slot 0 and the seven ids in sViewsWithIds in slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityHomePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the base constructor's order, so tvComplaint takes slot 6, tvDsoTracker
        // slot 7 and tvUserName slot 2. Slot 1 holds the root of the included layout. It is
        // wrapped by ToolbarBinding.bind when a view was found there, and otherwise passed as
        // null.
        super(bindingComponent, root, 0
            , bindings[1] != null ? com.soltetro.psflow.toamapp.databinding.ToolbarBinding.bind((View) bindings[1]) : null
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the layout tag mapBindings used to recognise the root, then setRootTag stores
        // this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, once every field is set, so the queued rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind queues a later call to executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the all-ones starting value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, since the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; the rebind only resets the flag to 0.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
