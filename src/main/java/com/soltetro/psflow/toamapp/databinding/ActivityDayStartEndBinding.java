/*
 * Declares the data-binding type for the day start/end screen, with public fields for three
 * buttons, the two time labels, three text views, the card, the inner layout and the included
 * toolbar, all filled in by a concrete subclass. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_day_start_end. Every bind overload ends
 * in ViewDataBinding.bind for the same layout, so the data binding library builds the concrete
 * instance. Overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soltetro.psflow.toamapp.R;

public abstract class ActivityDayStartEndBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEndDay;

  @NonNull
  public final Button btnStartDay;

  @NonNull
  public final Button buttonResetDayEnd;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout scrollView3;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final ToolbarBinding toolbarOtherActivity;

  @NonNull
  public final TextView tvDayEndTime;

  @NonNull
  public final TextView tvDayStartTime;

  /**
   * _localFieldCount is passed straight to ViewDataBinding. The view fields are assigned only
   * after super returns, so they are unset while the superclass constructor runs.
   */
  protected ActivityDayStartEndBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnEndDay, Button btnStartDay, Button buttonResetDayEnd, CardView cardView,
      ConstraintLayout scrollView3, TextView textView15, TextView textView8, TextView textView9,
      ToolbarBinding toolbarOtherActivity, TextView tvDayEndTime, TextView tvDayStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEndDay = btnEndDay;
    this.btnStartDay = btnStartDay;
    this.buttonResetDayEnd = buttonResetDayEnd;
    this.cardView = cardView;
    this.scrollView3 = scrollView3;
    this.textView15 = textView15;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.toolbarOtherActivity = toolbarOtherActivity;
    this.tvDayEndTime = tvDayEndTime;
    this.tvDayStartTime = tvDayStartTime;
  }

  @NonNull
  public static ActivityDayStartEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument form with the default component, so both paths
    // inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDayStartEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDayStartEndBinding>inflateInternal(inflater, R.layout.activity_day_start_end, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDayStartEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDayStartEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDayStartEndBinding>inflateInternal(inflater, R.layout.activity_day_start_end, null, false, component);
  }

  public static ActivityDayStartEndBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDayStartEndBinding bind(@NonNull View view, @Nullable Object component) {
    // The library call returns a general binding chosen by the layout id, and the cast narrows it
    // to this type.
    return (ActivityDayStartEndBinding)bind(component, view, R.layout.activity_day_start_end);
  }
}
