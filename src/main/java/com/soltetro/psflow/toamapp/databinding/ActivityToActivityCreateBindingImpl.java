/*
 * Concrete binding for activity_to_activity_create. A static table assigns each view id a slot
 * number. mapBindings walks the view tree once and fills an array of seven slots, with slot 0
 * being the root RelativeLayout. The constructor hands these slots to the base fields. The layout
 * declares no variables or expressions, so the rebind cycle only clears the dirty flag.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soltetro.psflow.toamapp.R;

public class ActivityToActivityCreateBindingImpl extends ActivityToActivityCreateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 is reserved for the root view.
        sViewsWithIds.put(R.id.myToolbar, 1);
        sViewsWithIds.put(R.id.nested, 2);
        sViewsWithIds.put(R.id.etCompetitorDetails, 3);
        sViewsWithIds.put(R.id.ivSelfieOne, 4);
        sViewsWithIds.put(R.id.ivSelfieTwo, 5);
        sViewsWithIds.put(R.id.submit, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityToActivityCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the six ids in the table plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityToActivityCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index comes from the table; for example R.id.etCompetitorDetails maps to 3, so
        // bindings[3] becomes etCompetitorDetails. The toolbar slot holds the include's root,
        // which is wrapped in a ToolbarBinding, and a null slot passes through as a null toolbar.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (bindings[1] != null) ? ToolbarBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.Button) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that data binding placed on the root during inflation, now that
        // mapBindings has read it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; setting it marks the whole layout as dirty.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for the next rebind instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, executing only resets the flags, so hasPendingBindings then
            // returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
