/*
 * Abstract data-binding base for the activity_to_dashboard layout, exposing a floating action
 * button, an image, an included toolbar, a container LinearLayout, two progress bars and three
 * text views. The static factories all delegate to ViewDataBinding.inflateInternal or bind with
 * this layout's id. The data binding library then builds the concrete subclass registered for that
 * id. Overloads without a component argument use DataBindingUtil.getDefaultComponent(); the
 * deprecated ones take a component explicitly.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.soltetro.psflow.toamapp.R;

public abstract class ActivityToDashboardBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton floatingActionButton2;

  @NonNull
  public final ImageView imageView8;

  /**
   * Binding of the included toolbar layout; the toolbar's own views are reached through it.
   */
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar progressDaily;

  @NonNull
  public final ProgressBar progressMonthly;

  @NonNull
  public final TextView tvTodaysEntry;

  @NonNull
  public final TextView tvTotalEntry;

  @NonNull
  public final TextView tvUserName;

  /**
   * _localFieldCount counts the observable fields tracked by the binding; the concrete subclass
   * passes 0.
   */
  protected ActivityToDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton floatingActionButton2, ImageView imageView8, ToolbarBinding include,
      LinearLayout linearLayout, ProgressBar progressDaily, ProgressBar progressMonthly,
      TextView tvTodaysEntry, TextView tvTotalEntry, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatingActionButton2 = floatingActionButton2;
    this.imageView8 = imageView8;
    this.include = include;
    this.linearLayout = linearLayout;
    this.progressDaily = progressDaily;
    this.progressMonthly = progressMonthly;
    this.tvTodaysEntry = tvTodaysEntry;
    this.tvTotalEntry = tvTotalEntry;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static ActivityToDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps callers on the non-deprecated path by supplying the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityToDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates and binds in one call, returning the subclass instance typed as
    // this class.
    return ViewDataBinding.<ActivityToDashboardBinding>inflateInternal(inflater, R.layout.activity_to_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityToDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityToDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root with false leaves the inflated layout unattached, so the caller must place
    // getRoot() itself.
    return ViewDataBinding.<ActivityToDashboardBinding>inflateInternal(inflater, R.layout.activity_to_dashboard, null, false, component);
  }

  @NonNull
  public static ActivityToDashboardBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated from activity_to_dashboard.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityToDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class from the layout id; the cast depends on that class being
    // this type or a subclass of it.
    return (ActivityToDashboardBinding)bind(component, view, R.layout.activity_to_dashboard);
  }
}
