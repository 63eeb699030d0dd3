/*
 * Holds typed references to a dashboard label, a KPI label, an image and an included toolbar
 * binding for the activity_prism_report layout. It also offers static factories that either
 * inflate that layout or wrap a view that already exists. Every factory ends in a ViewDataBinding
 * helper keyed on R.layout.activity_prism_report. The overloads that take no component pass
 * DataBindingUtil's default component.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soltetro.psflow.toamapp.R;

public abstract class ActivityPrismReportBinding extends ViewDataBinding {
  @NonNull
  public final TextView dashboard;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final TextView kpi;

  /**
   * Each field is assigned once here. The ToolbarBinding arrives already built, so include holds a
   * nested binding rather than a raw view.
   */
  protected ActivityPrismReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dashboard, ImageView imageView6, ToolbarBinding include, TextView kpi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dashboard = dashboard;
    this.imageView6 = imageView6;
    this.include = include;
    this.kpi = kpi;
  }

  @NonNull
  public static ActivityPrismReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPrismReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrismReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPrismReportBinding>inflateInternal(inflater, R.layout.activity_prism_report, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPrismReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false are passed, so the returned root is not attached to any view group
    // and the caller must add it.
    return ViewDataBinding.<ActivityPrismReportBinding>inflateInternal(inflater, R.layout.activity_prism_report, null, false, component);
  }

  @NonNull
  public static ActivityPrismReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrismReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a general ViewDataBinding for the given layout id, so the result
    // is cast to this type.
    return (ActivityPrismReportBinding)bind(component, view, R.layout.activity_prism_report);
  }
}
