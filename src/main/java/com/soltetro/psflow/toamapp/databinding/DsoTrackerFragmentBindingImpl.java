/*
 * Concrete binding for dso_tracker_fragment with no bindable expressions; it finds the views once
 * and hands them to the base class. mapBindings walks the inflated tree and fills a twelve-slot
 * array using the static id table. The private constructor casts each slot into the matching base
 * field and keeps the root FrameLayout in slot 0. The dirty-flag methods only track whether a
 * rebind is pending.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soltetro.psflow.toamapp.R;

public class DsoTrackerFragmentBindingImpl extends DsoTrackerFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 1 to 11 go to views with ids, and slot 0 is the root, which gives the 12 slots
    // requested below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.linearLayout4, 1);
    sViewsWithIds.put(R.id.uddokta_list, 2);
    sViewsWithIds.put(R.id.mapView, 3);
    sViewsWithIds.put(R.id.mapSwitch, 4);
    sViewsWithIds.put(R.id.tab, 5);
    sViewsWithIds.put(R.id.pager, 6);
    sViewsWithIds.put(R.id.datePicker, 7);
    sViewsWithIds.put(R.id.visitEmpty, 8);
    sViewsWithIds.put(R.id.auditEmpty, 9);
    sViewsWithIds.put(R.id.auditProgress, 10);
    sViewsWithIds.put(R.id.visitProgress, 11);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;

  public DsoTrackerFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 covers slot 0 for the root and slots 1 to 11 from the table. A new entry would need a new
    // slot and a higher count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private DsoTrackerFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's order. For example, auditEmpty comes from
    // R.id.auditEmpty, slot 9, so bindings[9], and uddoktaList comes from R.id.uddokta_list, slot
    // 2.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[9]
        , (android.widget.ProgressBar) bindings[10]
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.Switch) bindings[4]
        , (com.google.android.gms.maps.MapView) bindings[3]
        , (androidx.viewpager.widget.ViewPager) bindings[6]
        , (com.google.android.material.tabs.TabLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ProgressBar) bindings[11]
        );
    // The root is cast to FrameLayout, so the layout's top element must be a FrameLayout or a
    // subclass of it.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the binding marked dirty so that one rebind pass runs after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value means pending, and bit 0 alone is enough because nothing else is
        // tracked.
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
    // With a local field count of 0 there are no observed fields, so this never requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears the pending state; there are no expressions, so no view is written.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
