/*
 * Data-binding type for the DSO tracker layout, exposing a FrameLayout named content and the
 * included toolbar as include6. Inflate overloads all reach ViewDataBinding.inflateInternal with
 * R.layout.activity_dso_tracker, and bind overloads reach ViewDataBinding.bind for the same
 * layout. Overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The
 * data binding library produces the concrete instance, which supplies both fields through the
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

public abstract class ActivityDsoTrackerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ToolbarBinding include6;

  protected ActivityDsoTrackerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout content, ToolbarBinding include6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.include6 = include6;
  }

  @NonNull
  public static ActivityDsoTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDsoTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDsoTrackerBinding>inflateInternal(inflater, R.layout.activity_dso_tracker, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDsoTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root carries no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDsoTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDsoTrackerBinding>inflateInternal(inflater, R.layout.activity_dso_tracker, null, false, component);
  }

  public static ActivityDsoTrackerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDsoTrackerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build, and the cast narrows its general
    // result to this type.
    return (ActivityDsoTrackerBinding)bind(component, view, R.layout.activity_dso_tracker);
  }
}
