/*
 * Data-binding class for the complaint list layout, holding its add button, view pager and tab
 * layout as final, non-null fields. Every factory ends in ViewDataBinding's inflateInternal or
 * bind with R.layout.fragment_complaint_list. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that do. Instances come only from
 * these factories, since the class is abstract and its constructor protected.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.soltetro.psflow.toamapp.R;

public abstract class FragmentComplaintListBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addNew;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tab;

  /**
   * The binding component, root and local field count go to ViewDataBinding unchanged; only the
   * three view references are kept here.
   */
  protected FragmentComplaintListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addNew, ViewPager pager, TabLayout tab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNew = addNew;
    this.pager = pager;
    this.tab = tab;
  }

  @NonNull
  public static FragmentComplaintListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent() returns null unless the app installed a component with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentComplaintListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentComplaintListBinding>inflateInternal(inflater, R.layout.fragment_complaint_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentComplaintListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentComplaintListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false leaves the new view without a parent, so the caller must add
    // it to a hierarchy.
    return ViewDataBinding.<FragmentComplaintListBinding>inflateInternal(inflater, R.layout.fragment_complaint_list, null, false, component);
  }

  public static FragmentComplaintListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentComplaintListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that the library builds for this layout id to this
    // type.
    return (FragmentComplaintListBinding)bind(component, view, R.layout.fragment_complaint_list);
  }
}
