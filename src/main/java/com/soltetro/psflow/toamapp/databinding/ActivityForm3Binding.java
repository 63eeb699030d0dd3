/*
 * Data-binding type for the form-3 layout, exposing a CardView, a FrameLayout, a NestedScrollView
 * and a TextView for a concrete subclass to fill. All inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.activity_form3, and all bind overloads end in
 * ViewDataBinding.bind with that layout id. Overloads that take no component use
 * DataBindingUtil.getDefaultComponent(). No lookup or null check happens here, so which views are
 * found depends on the subclass the library builds.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soltetro.psflow.toamapp.R;

public abstract class ActivityForm3Binding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textView8;

  protected ActivityForm3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, FrameLayout frame, NestedScrollView scrollView, TextView textView8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.frame = frame;
    this.scrollView = scrollView;
    this.textView8 = textView8;
  }

  @NonNull
  public static ActivityForm3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the four-argument overload with the default component, so the same layout is
    // inflated whether or not a component is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForm3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForm3Binding>inflateInternal(inflater, R.layout.activity_form3, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForm3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForm3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root comes back unattached and without
    // parent layout parameters.
    return ViewDataBinding.<ActivityForm3Binding>inflateInternal(inflater, R.layout.activity_form3, null, false, component);
  }

  public static ActivityForm3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForm3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's general result, which is chosen by the activity_form3 layout
    // id.
    return (ActivityForm3Binding)bind(component, view, R.layout.activity_form3);
  }
}
