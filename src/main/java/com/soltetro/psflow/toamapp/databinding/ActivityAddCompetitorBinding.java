/*
 * Exposes typed references to the views of activity_add_competitor, one final field per view with
 * an id. The included toolbar is held as its own ToolbarBinding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_add_competitor. The bind overloads wrap
 * an already inflated view. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and ActivityAddCompetitorBindingImpl supplies the
 * concrete views through the protected constructor.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soltetro.psflow.toamapp.R;

public abstract class ActivityAddCompetitorBinding extends ViewDataBinding {

  @NonNull public final EditText etCompetitorDetails;

  @NonNull public final ImageView ivCompetitorImg1;

  @NonNull public final ImageView ivCompetitorImg2;

  @NonNull public final ImageView ivDropDown;

  @NonNull public final LinearLayout llPickImage;

  /**
   * The toolbar comes as a nested binding object rather than a plain view, so its own views are
   * reached through it.
   */
  @NonNull public final ToolbarBinding myToolbar;

  @NonNull public final ScrollView nested;

  @NonNull public final RadioButton rbDontHave;

  @NonNull public final RadioButton rbHave;

  @NonNull public final RadioGroup rgHasCompetitionData;

  @NonNull public final RelativeLayout rlSelectCompetitor;

  @NonNull public final Spinner spnrCompetitor;

  @NonNull public final Button submit;

  @NonNull public final TextView tvBiboron;

  @NonNull public final TextView tvPicImage;

  @NonNull public final TextView tvSelectCompetitor;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 0. Several parameters
   * share a type (three ImageViews, three TextViews, two RadioButtons), so swapping two arguments
   * would still compile but bind the wrong views.
   */
  protected ActivityAddCompetitorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCompetitorDetails, ImageView ivCompetitorImg1, ImageView ivCompetitorImg2,
      ImageView ivDropDown, LinearLayout llPickImage, ToolbarBinding myToolbar, ScrollView nested,
      RadioButton rbDontHave, RadioButton rbHave, RadioGroup rgHasCompetitionData,
      RelativeLayout rlSelectCompetitor, Spinner spnrCompetitor, Button submit, TextView tvBiboron,
      TextView tvPicImage, TextView tvSelectCompetitor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCompetitorDetails = etCompetitorDetails;
    this.ivCompetitorImg1 = ivCompetitorImg1;
    this.ivCompetitorImg2 = ivCompetitorImg2;
    this.ivDropDown = ivDropDown;
    this.llPickImage = llPickImage;
    this.myToolbar = myToolbar;
    this.nested = nested;
    this.rbDontHave = rbDontHave;
    this.rbHave = rbHave;
    this.rgHasCompetitionData = rgHasCompetitionData;
    this.rlSelectCompetitor = rlSelectCompetitor;
    this.spnrCompetitor = spnrCompetitor;
    this.submit = submit;
    this.tvBiboron = tvBiboron;
    this.tvPicImage = tvPicImage;
    this.tvSelectCompetitor = tvSelectCompetitor;
  }

  @NonNull
  public static ActivityAddCompetitorBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent; this delegates to the Object-component overload with the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddCompetitorBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityAddCompetitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; the component is passed through untyped.
    return ViewDataBinding.<ActivityAddCompetitorBinding>inflateInternal(inflater, R.layout.activity_add_competitor, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAddCompetitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching.
    return ViewDataBinding.<ActivityAddCompetitorBinding>inflateInternal(inflater, R.layout.activity_add_competitor, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_add_competitor layout.
   */
  public static ActivityAddCompetitorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityAddCompetitorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to this type's implementation.
    return (ActivityAddCompetitorBinding)bind(component, view, R.layout.activity_add_competitor);
  }
}
