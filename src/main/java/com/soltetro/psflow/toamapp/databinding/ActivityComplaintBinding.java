/*
 * Exposes the activity_complaint layout's FrameLayout and its included toolbar, held as include6's
 * ToolbarBinding. The inflate and bind overloads follow a single pattern. Forms without a
 * component pass DataBindingUtil.getDefaultComponent(), and every path ends in inflateInternal or
 * bind with R.layout.activity_complaint. A subclass supplies the concrete views through the
 * protected constructor.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soltetro.psflow.toamapp.R;

public abstract class ActivityComplaintBinding extends ViewDataBinding {

  @NonNull public final FrameLayout complaintContaent;

  @NonNull public final ToolbarBinding include6;

  /**
   * Only stores what the subclass passes; the field names keep the layout's ids as spelled.
   */
  protected ActivityComplaintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout complaintContaent, ToolbarBinding include6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.complaintContaent = complaintContaent;
    this.include6 = include6;
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_complaint and returns its binding, passing the component untyped.
    return ViewDataBinding.<ActivityComplaintBinding>inflateInternal(inflater, R.layout.activity_complaint, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with no parent and no attaching.
    return ViewDataBinding.<ActivityComplaintBinding>inflateInternal(inflater, R.layout.activity_complaint, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_complaint layout.
   */
  public static ActivityComplaintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityComplaintBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to this type's implementation.
    return (ActivityComplaintBinding)bind(component, view, R.layout.activity_complaint);
  }
}
