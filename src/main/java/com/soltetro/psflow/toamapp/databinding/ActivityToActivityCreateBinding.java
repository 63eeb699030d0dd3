/*
 * Abstract data-binding base for the activity_to_activity_create layout, exposing its text field,
 * two image views, toolbar binding, scroll view and button as final fields. Every static factory
 * ends in ViewDataBinding.inflateInternal or bind. The data binding library uses the layout id to
 * create the concrete subclass registered for it. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and the deprecated overloads let a caller supply one
 * directly.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soltetro.psflow.toamapp.R;

public abstract class ActivityToActivityCreateBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCompetitorDetails;

  @NonNull
  public final ImageView ivSelfieOne;

  @NonNull
  public final ImageView ivSelfieTwo;

  /**
   * Binding of the included toolbar layout rather than a plain View.
   */
  @NonNull
  public final ToolbarBinding myToolbar;

  @NonNull
  public final ScrollView nested;

  @NonNull
  public final Button submit;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. The subclass passes 0
   * because the layout watches none.
   */
  protected ActivityToActivityCreateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etCompetitorDetails, ImageView ivSelfieOne,
      ImageView ivSelfieTwo, ToolbarBinding myToolbar, ScrollView nested, Button submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCompetitorDetails = etCompetitorDetails;
    this.ivSelfieOne = ivSelfieOne;
    this.ivSelfieTwo = ivSelfieTwo;
    this.myToolbar = myToolbar;
    this.nested = nested;
    this.submit = submit;
  }

  @NonNull
  public static ActivityToActivityCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not handle the deprecated component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityToActivityCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one step; the generic type argument
    // fixes the return type.
    return ViewDataBinding.<ActivityToActivityCreateBinding>inflateInternal(inflater, R.layout.activity_to_activity_create, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityToActivityCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityToActivityCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the layout is inflated unattached, and the caller adds getRoot()
    // itself.
    return ViewDataBinding.<ActivityToActivityCreateBinding>inflateInternal(inflater, R.layout.activity_to_activity_create, null, false, component);
  }

  @NonNull
  public static ActivityToActivityCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityToActivityCreateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class the view belongs to; the cast relies on
    // that class being this type or a subclass of it.
    return (ActivityToActivityCreateBinding)bind(component, view, R.layout.activity_to_activity_create);
  }
}
