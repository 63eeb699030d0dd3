/*
 * Declares typed fields for the views of the posm_input_field layout, plus static factories that
 * produce the binding through the data binding library. The class is abstract. The inflate and
 * bind overloads all hand R.layout.posm_input_field to ViewDataBinding, which builds the concrete
 * binding, and that binding sets these final fields through the protected constructor.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soltetro.psflow.toamapp.R;

public abstract class PosmInputFieldBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout aaa;

  @NonNull
  public final ImageView decrement;

  @NonNull
  public final ImageView increment;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  /**
   * _localFieldCount goes straight to the ViewDataBinding constructor; the five views are stored
   * as given, with no null checks here.
   */
  protected PosmInputFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout aaa, ImageView decrement, ImageView increment, TextView title,
      TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aaa = aaa;
    this.decrement = decrement;
    this.increment = increment;
    this.title = title;
    this.value = value;
  }

  @NonNull
  public static PosmInputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads pass DataBindingUtil.getDefaultComponent(), so callers need not
    // supply a binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PosmInputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PosmInputFieldBinding>inflateInternal(inflater, R.layout.posm_input_field, root, attachToRoot, component);
  }

  @NonNull
  public static PosmInputFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PosmInputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PosmInputFieldBinding>inflateInternal(inflater, R.layout.posm_input_field, null, false, component);
  }

  public static PosmInputFieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PosmInputFieldBinding bind(@NonNull View view, @Nullable Object component) {
    // The component argument is passed through unchanged; bind(View) above supplies the default
    // component.
    return (PosmInputFieldBinding)bind(component, view, R.layout.posm_input_field);
  }
}
