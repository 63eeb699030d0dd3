/*
 * Exposes the views of the dso_tracker_landing_fragment layout as final fields of an abstract
 * data-binding class, so callers use fields instead of id lookups. The inflate overloads create
 * that layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a view that
 * already holds it. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated sibling. A concrete subclass resolves
 * the views and hands them to the protected constructor.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetro.psflow.toamapp.R;

public abstract class DsoTrackerLandingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView done;

  @NonNull
  public final TextView dsoEmpty;

  @NonNull
  public final ProgressBar dsoLoader;

  @NonNull
  public final RecyclerView dsoRecycler;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final Button next;

  @NonNull
  public final EditText search;

  /**
   * Views arrive in alphabetical order of field name, and a subclass must pass them in exactly
   * this order. Two arguments share the TextView type, so swapping done and dsoEmpty would still
   * compile. _localFieldCount is passed straight to ViewDataBinding.
   */
  protected DsoTrackerLandingFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView done, TextView dsoEmpty, ProgressBar dsoLoader,
      RecyclerView dsoRecycler, FrameLayout frame, Button next, EditText search) {
    super(_bindingComponent, _root, _localFieldCount);
    this.done = done;
    this.dsoEmpty = dsoEmpty;
    this.dsoLoader = dsoLoader;
    this.dsoRecycler = dsoRecycler;
    this.frame = frame;
    this.next = next;
    this.search = search;
  }

  @NonNull
  public static DsoTrackerLandingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, when attachToRoot is false, root only shapes the layout parameters
    // and the new view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DsoTrackerLandingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DsoTrackerLandingFragmentBinding>inflateInternal(inflater, R.layout.dso_tracker_landing_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DsoTrackerLandingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DsoTrackerLandingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view gets no container layout parameters and comes back detached.
    return ViewDataBinding.<DsoTrackerLandingFragmentBinding>inflateInternal(inflater, R.layout.dso_tracker_landing_fragment, null, false, component);
  }

  public static DsoTrackerLandingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DsoTrackerLandingFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The explicit layout id tells the inherited bind which binding to build for the view, and the
    // cast narrows the result to this type.
    return (DsoTrackerLandingFragmentBinding)bind(component, view, R.layout.dso_tracker_landing_fragment);
  }
}
