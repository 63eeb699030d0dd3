/*
 * Declares the typed fields and factory methods for the activity_to_home_page layout under the
 * data-binding library. The fields are seventeen plain views and one nested toolbar binding. The
 * class is abstract. The concrete ActivityToHomePageBindingImpl finds the views and passes them to
 * the protected constructor. Every inflate overload ends in ViewDataBinding.inflateInternal. Every
 * bind overload ends in ViewDataBinding.bind, with this layout's id. The non-deprecated overloads
 * fill in DataBindingUtil.getDefaultComponent() for the component argument.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soltetro.psflow.toamapp.R;

/**
 * Cannot be created directly. Use inflate or bind, which go through the data-binding library and
 * return the concrete subclass.
 */
public abstract class ActivityToHomePageBinding extends ViewDataBinding {
  @NonNull
  public final TextView allNotification;

  @NonNull
  public final TextView dailyActivity;

  @NonNull
  public final TextView dayStartEndTime;

  @NonNull
  public final TextView dhAudit;

  @NonNull
  public final ImageView imageView6;

  /**
   * A nested binding for the included toolbar, not a View, so its widgets are reached through its
   * own fields.
   */
  @NonNull
  public final ToolbarBinding include;

  /**
   * Wraps the root of the layout. The subclass passes it from slot 0 of its mapped array.
   */
  @NonNull
  public final ScrollView layoutHomeContainer;

  @NonNull
  public final TextView meetingActivity;

  @NonNull
  public final TextView posmReceiveReturn;

  @NonNull
  public final TextView prismReport;

  @NonNull
  public final TextView setHomeLocation;

  @NonNull
  public final TextView stockCount;

  @NonNull
  public final TextView tvComplaint;

  @NonNull
  public final TextView tvDsoTracker;

  @NonNull
  public final TextView tvLeaveApplication;

  @NonNull
  public final TextView tvMarketVisitReport;

  @NonNull
  public final TextView tvVerification;

  @NonNull
  public final TextView tvVerificationHistory;

  /**
   * Receives views that were already looked up. It stores them without checking them.
   * _localFieldCount goes to ViewDataBinding and gives the number of observable fields that the
   * subclass tracks.
   */
  protected ActivityToHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allNotification, TextView dailyActivity, TextView dayStartEndTime, TextView dhAudit,
      ImageView imageView6, ToolbarBinding include, ScrollView layoutHomeContainer,
      TextView meetingActivity, TextView posmReceiveReturn, TextView prismReport,
      TextView setHomeLocation, TextView stockCount, TextView tvComplaint, TextView tvDsoTracker,
      TextView tvLeaveApplication, TextView tvMarketVisitReport, TextView tvVerification,
      TextView tvVerificationHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allNotification = allNotification;
    this.dailyActivity = dailyActivity;
    this.dayStartEndTime = dayStartEndTime;
    this.dhAudit = dhAudit;
    this.imageView6 = imageView6;
    this.include = include;
    this.layoutHomeContainer = layoutHomeContainer;
    this.meetingActivity = meetingActivity;
    this.posmReceiveReturn = posmReceiveReturn;
    this.prismReport = prismReport;
    this.setHomeLocation = setHomeLocation;
    this.stockCount = stockCount;
    this.tvComplaint = tvComplaint;
    this.tvDsoTracker = tvDsoTracker;
    this.tvLeaveApplication = tvLeaveApplication;
    this.tvMarketVisitReport = tvMarketVisitReport;
    this.tvVerification = tvVerification;
    this.tvVerificationHistory = tvVerificationHistory;
  }

  @NonNull
  public static ActivityToHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the process-wide default component and then uses the deprecated overload, so both
    // routes inflate in the same way.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityToHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_to_home_page, optionally attaches it to parent,
    // and returns the binding for the new tree. The type argument fixes the result type.
    return ViewDataBinding.<ActivityToHomePageBinding>inflateInternal(inflater, R.layout.activity_to_home_page, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityToHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params and is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityToHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityToHomePageBinding>inflateInternal(inflater, R.layout.activity_to_home_page, null, false, component);
  }

  public static ActivityToHomePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityToHomePageBinding bind(@NonNull View view, @Nullable Object component) {
    // The result must be cast, because ViewDataBinding.bind returns the base type. The layout id
    // argument tells the library which binding class the view must belong to.
    return (ActivityToHomePageBinding)bind(component, view, R.layout.activity_to_home_page);
  }
}
