/*
 * Builds the concrete binding for the landing layout. sViewsWithIds gives each view id a slot,
 * mapBindings fills a slot array from the root, and the constructor passes those slots to the
 * superclass fields. There are no layout variables or observed fields, so the dirty-flag cycle
 * only marks the binding as pending and clears the mark when bindings run.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soltetro.psflow.toamapp.R;

public class DsoTrackerLandingFragmentBindingImpl extends DsoTrackerLandingFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are indexes into the bindings array, not view ids. Slots 1 to 6 come from
        // ids here, and slot 0 is the root, which is why mapBindings is asked for 7 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search, 1);
        sViewsWithIds.put(R.id.done, 2);
        sViewsWithIds.put(R.id.dsoRecycler, 3);
        sViewsWithIds.put(R.id.next, 4);
        sViewsWithIds.put(R.id.dsoLoader, 5);
        sViewsWithIds.put(R.id.dsoEmpty, 6);
    }

    public DsoTrackerLandingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DsoTrackerLandingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not the slot order. For example, done is slot 2
        // and frame is slot 0, and 0 is the observed-field count.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[1]
            );
        // The root's plain tag is cleared, and setRootTag then records this binding on the root,
        // so a later bind on the same view can find it.
        this.frame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag, and setting it marks a full rebind as pending before
                // requestRebind schedules executeBindings.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No values are bound, so running the bindings only resets the flag, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
