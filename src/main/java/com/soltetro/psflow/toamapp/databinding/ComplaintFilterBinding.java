/*
 * Holds typed references to the views of the complaint_filter layout for the data-binding runtime.
 * These are the root bottom-sheet LinearLayout, a block container, add, apply, clear and close
 * buttons, six role radio buttons, a switch and a hint text. Nothing here builds an instance
 * itself: each inflate and bind overload passes R.layout.complaint_filter to ViewDataBinding,
 * which creates the concrete subclass and hands the found views to the protected constructor.
 * Overloads without a component argument fill in DataBindingUtil's default component and then
 * delegate to the deprecated overloads.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soltetro.psflow.toamapp.R;

public abstract class ComplaintFilterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSheetFilterReport;

  @NonNull
  public final Button buttonAddNextFilter;

  @NonNull
  public final Button buttonApplyFilter;

  @NonNull
  public final Button buttonClearFilter;

  @NonNull
  public final ImageButton buttonCloseFilter;

  @NonNull
  public final LinearLayout layoutBlockFilter;

  @NonNull
  public final RadioButton radioAM;

  @NonNull
  public final RadioButton radioCH;

  @NonNull
  public final RadioButton radioDH;

  @NonNull
  public final RadioButton radioDSO;

  @NonNull
  public final RadioButton radioRSM;

  @NonNull
  public final RadioButton radioTOTM;

  @NonNull
  public final SwitchCompat switchFilter;

  @NonNull
  public final TextView textSelectRoleHint;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding. Each view argument is stored as given, so
   * a subclass must pass them in exactly this parameter order or fields get the wrong views.
   */
  protected ComplaintFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomSheetFilterReport, Button buttonAddNextFilter, Button buttonApplyFilter,
      Button buttonClearFilter, ImageButton buttonCloseFilter, LinearLayout layoutBlockFilter,
      RadioButton radioAM, RadioButton radioCH, RadioButton radioDH, RadioButton radioDSO,
      RadioButton radioRSM, RadioButton radioTOTM, SwitchCompat switchFilter,
      TextView textSelectRoleHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetFilterReport = bottomSheetFilterReport;
    this.buttonAddNextFilter = buttonAddNextFilter;
    this.buttonApplyFilter = buttonApplyFilter;
    this.buttonClearFilter = buttonClearFilter;
    this.buttonCloseFilter = buttonCloseFilter;
    this.layoutBlockFilter = layoutBlockFilter;
    this.radioAM = radioAM;
    this.radioCH = radioCH;
    this.radioDH = radioDH;
    this.radioDSO = radioDSO;
    this.radioRSM = radioRSM;
    this.radioTOTM = radioTOTM;
    this.switchFilter = switchFilter;
    this.textSelectRoleHint = textSelectRoleHint;
  }

  @NonNull
  public static ComplaintFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was last set on DataBindingUtil, or null if
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComplaintFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, the inflated view is not added to root, but root still supplies
    // its layout params.
    return ViewDataBinding.<ComplaintFilterBinding>inflateInternal(inflater, R.layout.complaint_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ComplaintFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComplaintFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root without parent layout params, and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<ComplaintFilterBinding>inflateInternal(inflater, R.layout.complaint_filter, null, false, component);
  }

  public static ComplaintFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComplaintFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a complaint_filter layout, because the binding is
    // looked up by that layout id.
    return (ComplaintFilterBinding)bind(component, view, R.layout.complaint_filter);
  }
}
