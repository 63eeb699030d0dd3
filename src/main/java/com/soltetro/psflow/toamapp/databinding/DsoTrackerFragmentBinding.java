/*
 * Declares typed references to eleven views of the dso_tracker_fragment layout, along with the
 * static entry points that create or attach a binding for it. The views are a LinearLayout, a
 * RecyclerView, a MapView, a Switch, a TabLayout with a ViewPager, three TextViews and two
 * ProgressBars. The inflate overloads resolve through ViewDataBinding.inflateInternal with
 * R.layout.dso_tracker_fragment, and the bind overloads resolve through the base bind.
 * DataBindingUtil.getDefaultComponent() fills in the component when none is given. The fields are
 * final and filled only by the protected constructor.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.MapView;
import com.google.android.material.tabs.TabLayout;
import com.soltetro.psflow.toamapp.R;

public abstract class DsoTrackerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView auditEmpty;

  @NonNull
  public final ProgressBar auditProgress;

  @NonNull
  public final TextView datePicker;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final Switch mapSwitch;

  /**
   * The MapView is only referenced here; its owner must still forward the MapView lifecycle calls
   * for the map to render.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final RecyclerView uddoktaList;

  @NonNull
  public final TextView visitEmpty;

  @NonNull
  public final ProgressBar visitProgress;

  /**
   * The view parameters follow alphabetical field order rather than layout order, so a subclass
   * must map its slots to them one by one. The two ProgressBars and the three TextViews share
   * types, so a swapped argument would be accepted silently.
   */
  protected DsoTrackerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView auditEmpty, ProgressBar auditProgress, TextView datePicker,
      LinearLayout linearLayout4, Switch mapSwitch, MapView mapView, ViewPager pager, TabLayout tab,
      RecyclerView uddoktaList, TextView visitEmpty, ProgressBar visitProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.auditEmpty = auditEmpty;
    this.auditProgress = auditProgress;
    this.datePicker = datePicker;
    this.linearLayout4 = linearLayout4;
    this.mapSwitch = mapSwitch;
    this.mapView = mapView;
    this.pager = pager;
    this.tab = tab;
    this.uddoktaList = uddoktaList;
    this.visitEmpty = visitEmpty;
    this.visitProgress = visitProgress;
  }

  @NonNull
  public static DsoTrackerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the registered default component, which may be null, and keeps the caller's root and
    // attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsoTrackerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DsoTrackerFragmentBinding>inflateInternal(inflater, R.layout.dso_tracker_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DsoTrackerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsoTrackerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view's layout params are not resolved until the caller adds it to a
    // container.
    return ViewDataBinding.<DsoTrackerFragmentBinding>inflateInternal(inflater, R.layout.dso_tracker_fragment, null, false, component);
  }

  public static DsoTrackerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DsoTrackerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from dso_tracker_fragment.
    return (DsoTrackerFragmentBinding)bind(component, view, R.layout.dso_tracker_fragment);
  }
}
