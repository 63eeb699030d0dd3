/*
 * Holds typed references to the views that carry an id in activity_home_page and offers the static
 * ways to get a binding for that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_home_page. Every bind overload ends in
 * ViewDataBinding.bind with the same id. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). A subclass fills the fields once through the protected
 * constructor, which hands the component, the root and the count of watched fields to
 * ViewDataBinding.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soltetro.psflow.toamapp.R;

/**
 * Binding of activity_home_page, as the data-binding compiler generates it: the fields hold the views that
 * carry an id in the layout, and ActivityHomePageBindingImpl is its concrete class, created through
 * DataBindingUtil.
 */
public abstract class ActivityHomePageBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final TextView tvComplaint;

  @NonNull
  public final TextView tvDsoTracker;

  @NonNull
  public final TextView tvHomeLocation;

  @NonNull
  public final TextView tvPosmRecvReport;

  @NonNull
  public final TextView tvTmoLeaveReport;

  @NonNull
  public final TextView tvUserName;

  protected ActivityHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding include, TextView tvComplaint, TextView tvDsoTracker, TextView tvHomeLocation, TextView tvPosmRecvReport, TextView tvTmoLeaveReport, TextView tvUserName) {
    // _localFieldCount is the number of observable fields the subclass will watch; the concrete
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.tvComplaint = tvComplaint;
    this.tvDsoTracker = tvDsoTracker;
    this.tvHomeLocation = tvHomeLocation;
    this.tvPosmRecvReport = tvPosmRecvReport;
    this.tvTmoLeaveReport = tvTmoLeaveReport;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout parameters. With true, the
    // inflated tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomePageBinding>inflateInternal(inflater, R.layout.activity_home_page, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a view
    // tree itself.
    return ViewDataBinding.<ActivityHomePageBinding>inflateInternal(inflater, R.layout.activity_home_page, null, false, component);
  }

  public static ActivityHomePageBinding bind(@NonNull View view) {
    // Uses the default component, which stays null unless DataBindingUtil.setDefaultComponent was
    // called.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomePageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated activity_home_page layout, because the binding is
    // chosen by that layout id and then cast to this type.
    return (ActivityHomePageBinding)bind(component, view, R.layout.activity_home_page);
  }
}
