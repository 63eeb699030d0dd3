/*
 * Concrete binding for activity_to_dashboard. A static table maps eight view ids to array slots.
 * mapBindings walks the view tree and fills a ten-slot array: slot 0 is the root ConstraintLayout
 * and slot 1 is the LinearLayout. The constructor distributes the slots to the base class's fields
 * and clears the binding tags on the root and the LinearLayout. The layout has no variables or
 * expressions, so each rebind only resets the dirty flag.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soltetro.psflow.toamapp.R;

public class ActivityToDashboardBindingImpl extends ActivityToDashboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 are missing from this table. The root takes slot 0, and mapBindings fills
        // slot 1 from the LinearLayout's binding tag rather than from an id.
        sViewsWithIds.put(R.id.include, 2);
        sViewsWithIds.put(R.id.floatingActionButton2, 3);
        sViewsWithIds.put(R.id.tvUserName, 4);
        sViewsWithIds.put(R.id.tvTodaysEntry, 5);
        sViewsWithIds.put(R.id.progressDaily, 6);
        sViewsWithIds.put(R.id.tvTotalEntry, 7);
        sViewsWithIds.put(R.id.progressMonthly, 8);
        sViewsWithIds.put(R.id.imageView8, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityToDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 covers slots 0 through 9: the root, the tagged LinearLayout, and the eight ids in the
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityToDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order; for example, slot 4 from
        // R.id.tvUserName becomes the last argument, tvUserName. A null toolbar slot gives a null
        // toolbar binding instead of a call to ToolbarBinding.bind.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (bindings[2] != null) ? ToolbarBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // The LinearLayout was found through its binding tag, so the tag is cleared once the view
        // has been captured.
        this.linearLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, 0x1, marks the whole layout as dirty.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of binding immediately.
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
            // Nothing is bound, so executing only clears the flags and leaves no pending work.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id and keeps nothing.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
