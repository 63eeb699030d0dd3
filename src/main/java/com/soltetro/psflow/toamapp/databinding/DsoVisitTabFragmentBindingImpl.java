/*
 * Builds the concrete binding for the visit-tab layout. sViewsWithIds gives each of fourteen view
 * ids a slot from 1 to 14, and mapBindings walks the root to fill a fifteen-slot array, with slot
 * 0 holding the root. The constructor passes the slots to the superclass in its own field order
 * and keeps the root in mboundView0. With no variables or observed fields, invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear one pending bit.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soltetro.psflow.toamapp.R;

public class DsoVisitTabFragmentBindingImpl extends DsoVisitTabFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow the order of the puts below and are positions in the bindings array, not
        // resource ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout3, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.status, 3);
        sViewsWithIds.put(R.id.address, 4);
        sViewsWithIds.put(R.id.textView240, 5);
        sViewsWithIds.put(R.id.loginTime, 6);
        sViewsWithIds.put(R.id.textView241, 7);
        sViewsWithIds.put(R.id.visits, 8);
        sViewsWithIds.put(R.id.textView242, 9);
        sViewsWithIds.put(R.id.contact, 10);
        sViewsWithIds.put(R.id.textView243, 11);
        sViewsWithIds.put(R.id.strikeCount, 12);
        sViewsWithIds.put(R.id.textView24, 13);
        sViewsWithIds.put(R.id.strikeTime, 14);
    }
    /**
     * The root FrameLayout from slot 0 is held here because the superclass has no field for it.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DsoVisitTabFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size: 14 id slots plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DsoVisitTabFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order differs from slot order: address is slot 4, contact is slot 10, and
        // visits is slot 8. Changing either order means re-pairing every argument, since most are
        // TextViews and a mismatch still compiles.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's plain tag is cleared so that setRootTag can record this binding on it for
        // later bind calls on the same view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writing the flag inside the lock keeps it consistent with hasPendingBindings.
                // requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means pending, whether it is the all-ones start value or the 0x1
            // set by invalidateAll.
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
            // The reset uses the same lock as the flag test, so a reset cannot interleave with a
            // concurrent check.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set, so the binding reads as pending from the moment the field is
     * initialised.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
