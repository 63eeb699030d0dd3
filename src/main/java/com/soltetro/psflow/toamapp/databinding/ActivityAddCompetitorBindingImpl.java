/*
 * Implements the activity_add_competitor binding. A static table maps each view id to a slot
 * index. The public constructor has mapBindings fill a 17-slot array from the root, and the
 * private constructor casts the slots into the base fields, with slot 0 as the root
 * RelativeLayout. No variables or observed fields are handled, so the binding methods only manage
 * one dirty flag.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltetro.psflow.toamapp.R;

public class ActivityAddCompetitorBindingImpl extends ActivityAddCompetitorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes are listed here; the toolbar at slot 1 is wrapped by hand in the
        // constructor.
        sIncludes = null;
        // Keys are view ids and values are slot indexes; slot 0 isn't listed and holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.myToolbar, 1);
        sViewsWithIds.put(R.id.nested, 2);
        sViewsWithIds.put(R.id.rgHasCompetitionData, 3);
        sViewsWithIds.put(R.id.rbHave, 4);
        sViewsWithIds.put(R.id.rbDontHave, 5);
        sViewsWithIds.put(R.id.tv_selectCompetitor, 6);
        sViewsWithIds.put(R.id.rl_selectCompetitor, 7);
        sViewsWithIds.put(R.id.spnrCompetitor, 8);
        sViewsWithIds.put(R.id.ivDropDown, 9);
        sViewsWithIds.put(R.id.tv_biboron, 10);
        sViewsWithIds.put(R.id.etCompetitorDetails, 11);
        sViewsWithIds.put(R.id.tv_picImage, 12);
        sViewsWithIds.put(R.id.ll_pickImage, 13);
        sViewsWithIds.put(R.id.ivCompetitorImg1, 14);
        sViewsWithIds.put(R.id.ivCompetitorImg2, 15);
        sViewsWithIds.put(R.id.submit, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAddCompetitorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root slot plus the 16 id slots, 1 to 16. A new id needs both an entry in the
        // table and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityAddCompetitorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. For example,
        // etCompetitorDetails is slot 11 but comes first. Slot 1 goes through ToolbarBinding.bind
        // when present and is otherwise null.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , bindings[1] != null ? ToolbarBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.Button) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is used, since nothing but the whole layout can be invalidated.
                mDirtyFlags = 0x1L;
        }
        // Schedules a later executeBindings pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock its writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Reports every variableId as set even though nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound; clearing the flag makes hasPendingBindings return false afterward.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
