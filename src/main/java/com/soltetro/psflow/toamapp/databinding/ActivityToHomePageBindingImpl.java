/*
 * Gives the concrete home-page binding, which fills the abstract parent's fields from an array
 * built by mapBindings. A static table, sViewsWithIds, gives each view id its slot in that array.
 * The constructor casts each slot to its field type in the parent constructor call. The rebinding
 * methods share the mDirtyFlags field under a lock on this object. Because the layout binds no
 * variables or expressions, a rebind only clears the flags and never writes to any view.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soltetro.psflow.toamapp.R;

public class ActivityToHomePageBindingImpl extends ActivityToHomePageBinding  {

    /**
     * Null because the toolbar is not mapped as an included binding here. The constructor binds it
     * by hand from slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array. Slots 0 and 1 do not appear in this
        // table. The constructor treats slot 0 as the root ScrollView and slot 1 as a
        // ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include, 2);
        sViewsWithIds.put(R.id.imageView6, 3);
        sViewsWithIds.put(R.id.dayStartEndTime, 4);
        sViewsWithIds.put(R.id.tv_marketVisitReport, 5);
        sViewsWithIds.put(R.id.dhAudit, 6);
        sViewsWithIds.put(R.id.meetingActivity, 7);
        sViewsWithIds.put(R.id.stockCount, 8);
        sViewsWithIds.put(R.id.dailyActivity, 9);
        sViewsWithIds.put(R.id.setHomeLocation, 10);
        sViewsWithIds.put(R.id.allNotification, 11);
        sViewsWithIds.put(R.id.prismReport, 12);
        sViewsWithIds.put(R.id.posmReceiveReturn, 13);
        sViewsWithIds.put(R.id.tvLeaveApplication, 14);
        sViewsWithIds.put(R.id.tvVerificationHistory, 15);
        sViewsWithIds.put(R.id.tvVerification, 16);
        sViewsWithIds.put(R.id.tvComplaint, 17);
        sViewsWithIds.put(R.id.tvDsoTracker, 18);
    }
    /**
     * Kept only so its tag can be cleared. No public field exposes it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivityToHomePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array length, covering slots 0 through 18. That is one more than the highest
        // index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityToHomePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. allNotification comes
        // from bindings[11], because R.id.allNotification was put at 11. ToolbarBinding is built
        // only when slot 2 was found. Otherwise null is passed for include.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (bindings[2] != null) ? com.soltetro.psflow.toamapp.databinding.ToolbarBinding.bind((View) bindings[2]) : null
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            );
        // Once mapping is done, the tags on the two views found by position are reset to null.
        // setRootTag then records this binding on the root.
        this.layoutHomeContainer.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and asks for a rebind, so the first executeBindings is scheduled as
        // soon as the object is built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock on this object is shared with hasPendingBindings and executeBindings, so the
        // flag reads and writes do not interleave.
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
        // Returns true for every variableId and stores nothing. The class has no variable fields
        // to assign.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered, and a change never
        // leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so executing bindings amounts to marking the
        // binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll sets the value to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
