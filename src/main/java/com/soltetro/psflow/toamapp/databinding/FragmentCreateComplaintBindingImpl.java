/*
 * Concrete binding for the create-complaint layout, which binds no variables or expressions. The
 * constructor has mapBindings collect the root and ten id-bearing views into an array, passes them
 * to the parent, tags the root and marks itself dirty. executeBindings then only clears the dirty
 * flag.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltetro.psflow.toamapp.R;

public class FragmentCreateComplaintBindingImpl extends FragmentCreateComplaintBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView14, 1);
        sViewsWithIds.put(R.id.complaintName, 2);
        sViewsWithIds.put(R.id.textView13, 3);
        sViewsWithIds.put(R.id.complaintDetails, 4);
        sViewsWithIds.put(R.id.textView29, 5);
        sViewsWithIds.put(R.id.walletNumber, 6);
        sViewsWithIds.put(R.id.attachment, 7);
        sViewsWithIds.put(R.id.attachPhotoBtn, 8);
        sViewsWithIds.put(R.id.attachmentView, 9);
        sViewsWithIds.put(R.id.createBtn, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentCreateComplaintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at 0 plus the ten ids listed above at 1 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentCreateComplaintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast in the parent constructor's parameter order, e.g. attachPhotoBtn was
        // put at 8, so bindings[8] comes first; the 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.EditText) bindings[4]
            , (android.widget.Spinner) bindings[2]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later lookups of the binding for that view can
        // find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit used, as there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so this reports pending even before invalidateAll
            // runs; only executeBindings returns it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            // No expressions exist, so clearing the flag is the whole bind pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
