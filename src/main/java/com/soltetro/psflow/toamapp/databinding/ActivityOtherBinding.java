/*
 * Holds typed references to the views that carry an id in activity_other and offers the static
 * ways to get a binding for that layout. The fields cover two buttons, two image views, an edit
 * text, a spinner, several text views and a ToolbarBinding for an included layout. A subclass sets
 * all of them once through the protected constructor. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_other, and every bind overload in
 * ViewDataBinding.bind with the same id. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soltetro.psflow.toamapp.R;

/**
 * Binding of activity_other, as the data-binding compiler generates it: the fields hold the views that
 * carry an id in the layout, and ActivityOtherBindingImpl is its concrete class, created through
 * DataBindingUtil.
 */
public abstract class ActivityOtherBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEndDay;

  @NonNull
  public final Button btnStartDay;

  /**
   * The only editable text view in this binding.
   */
  @NonNull
  public final EditText comments;

  @NonNull
  public final TextView commentsSizeTV;

  @NonNull
  public final ImageView ivActivityEndImage;

  @NonNull
  public final ImageView ivActivityStartImage;

  @NonNull
  public final Spinner spnrSelectActivityType;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView9;

  /**
   * This field holds the binding of an included layout rather than a view, so its views are
   * reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbarOtherActivity;

  @NonNull
  public final TextView tvDayEndTime;

  @NonNull
  public final TextView tvDayStartTime;

  /**
   * The parameters come in the same order as the fields. A subclass must pass each view in the
   * matching position, or a view of the same type lands in the wrong field with no error.
   */
  protected ActivityOtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnEndDay, Button btnStartDay, EditText comments, TextView commentsSizeTV, ImageView ivActivityEndImage, ImageView ivActivityStartImage, Spinner spnrSelectActivityType, TextView textView10, TextView textView15, TextView textView5, TextView textView6, TextView textView9, ToolbarBinding toolbarOtherActivity, TextView tvDayEndTime, TextView tvDayStartTime) {
    // The superclass receives the component, the root and the count of observable fields to watch;
    // the concrete subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEndDay = btnEndDay;
    this.btnStartDay = btnStartDay;
    this.comments = comments;
    this.commentsSizeTV = commentsSizeTV;
    this.ivActivityEndImage = ivActivityEndImage;
    this.ivActivityStartImage = ivActivityStartImage;
    this.spnrSelectActivityType = spnrSelectActivityType;
    this.textView10 = textView10;
    this.textView15 = textView15;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView9 = textView9;
    this.toolbarOtherActivity = toolbarOtherActivity;
    this.tvDayEndTime = tvDayEndTime;
    this.tvDayStartTime = tvDayStartTime;
  }

  @NonNull
  public static ActivityOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout parameters. With true, the
    // inflated tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOtherBinding>inflateInternal(inflater, R.layout.activity_other, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a view
    // tree itself.
    return ViewDataBinding.<ActivityOtherBinding>inflateInternal(inflater, R.layout.activity_other, null, false, component);
  }

  public static ActivityOtherBinding bind(@NonNull View view) {
    // Uses the default component, which stays null unless DataBindingUtil.setDefaultComponent was
    // called.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtherBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated activity_other layout, because the binding is
    // chosen by that layout id before the cast.
    return (ActivityOtherBinding)bind(component, view, R.layout.activity_other);
  }
}
