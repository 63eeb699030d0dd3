/*
 * Declares the data-binding type for the activity_notification layout: four final fields for the
 * included toolbar, a RecyclerView, a SwipeRefreshLayout and a TextView, plus static inflate and
 * bind factories. Unlike the plain view bindings, it extends ViewDataBinding and leaves view
 * lookup to that base class, whose inflateInternal and bind calls produce an instance for
 * R.layout.activity_notification. The overloads without a component argument forward to the
 * deprecated ones, passing DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.soltetro.psflow.toamapp.R;

public abstract class ActivityNotificationBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding include4;

  @NonNull
  public final RecyclerView rvAllNotifications;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvNoItemFound;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields it must track; the
   * fields are filled only from values handed in by a subclass.
   */
  protected ActivityNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding include4, RecyclerView rvAllNotifications,
      SwipeRefreshLayout swipeRefresh, TextView tvNoItemFound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include4 = include4;
    this.rvAllNotifications = rvAllNotifications;
    this.swipeRefresh = swipeRefresh;
    this.tvNoItemFound = tvNoItemFound;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component from DataBindingUtil, which is null unless one has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the plain view bindings, attachToRoot is passed straight to inflateInternal, which
    // inflates the layout and creates the binding in one step.
    return ViewDataBinding.<ActivityNotificationBinding>inflateInternal(inflater, R.layout.activity_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component forwarding, here with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNotificationBinding>inflateInternal(inflater, R.layout.activity_notification, null, false, component);
  }

  public static ActivityNotificationBinding bind(@NonNull View view) {
    // Uses the default component; the view must be the root of an activity_notification layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout id and casts the result to this
    // abstract type.
    return (ActivityNotificationBinding)bind(component, view, R.layout.activity_notification);
  }
}
