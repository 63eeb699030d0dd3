/*
 * Concrete binding for complaint_filter that maps the layout's views by id into the fields of
 * ComplaintFilterBinding and tracks whether a rebind is pending. The static table gives each view
 * id a slot index. The public constructor has mapBindings fill a 14-slot array from the view tree,
 * and the private constructor casts each slot into the parent constructor. No variables or
 * observed fields are handled, so setVariable, onFieldChange and executeBindings touch no views.
 * The only state is mDirtyFlags, read and written under this object's lock.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soltetro.psflow.toamapp.R;

public class ComplaintFilterBindingImpl extends ComplaintFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 13. Slot 0 is the root view, read below as bindings[0].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textSelectRoleHint, 1);
        sViewsWithIds.put(R.id.switchFilter, 2);
        sViewsWithIds.put(R.id.buttonCloseFilter, 3);
        sViewsWithIds.put(R.id.radioCH, 4);
        sViewsWithIds.put(R.id.radioRSM, 5);
        sViewsWithIds.put(R.id.radioAM, 6);
        sViewsWithIds.put(R.id.radioTOTM, 7);
        sViewsWithIds.put(R.id.radioDH, 8);
        sViewsWithIds.put(R.id.radioDSO, 9);
        sViewsWithIds.put(R.id.layoutBlockFilter, 10);
        sViewsWithIds.put(R.id.buttonAddNextFilter, 11);
        sViewsWithIds.put(R.id.buttonClearFilter, 12);
        sViewsWithIds.put(R.id.buttonApplyFilter, 13);
    }

    public ComplaintFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root slot plus the 13 ids in the table. A smaller count would leave the array
        // too short for indexes such as bindings[13].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ComplaintFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched. Arguments follow the parent's parameter
        // order, not slot order: for example, slot 6 fills the radioAM position and slot 4 fills
        // radioCH.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[12]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the root's tag, which marked the layout during inflation, so that setRootTag can
        // store this binding on the root for later bind calls.
        this.bottomSheetFilterReport.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for all bindings, since there are no per-variable flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending. Only executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variableId is reported as accepted, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind. After it, hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set once field initializers run. The constructor's invalidateAll then
     * narrows it to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
