/*
 * Exposes the fourteen named views of the dso_visit_tab_fragment layout as final fields of an
 * abstract data-binding class: thirteen TextViews and one LinearLayout. The inflate overloads
 * create the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap an
 * existing view of that layout. Overloads without a component delegate to their deprecated
 * siblings with DataBindingUtil.getDefaultComponent(). A concrete subclass resolves the views and
 * passes them to the protected constructor.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soltetro.psflow.toamapp.R;

public abstract class DsoVisitTabFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView contact;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView loginTime;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView strikeCount;

  @NonNull
  public final TextView strikeTime;

  /**
   * The textView24 and textView240 to textView243 fields keep their layout id names as they are,
   * so code must reach them by those names.
   */
  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView240;

  @NonNull
  public final TextView textView241;

  @NonNull
  public final TextView textView242;

  @NonNull
  public final TextView textView243;

  @NonNull
  public final TextView visits;

  /**
   * Parameters follow alphabetical field order, and thirteen of them are TextViews. A subclass
   * that passes them out of order still compiles but wires text to the wrong view, so any added
   * view needs a matching position here and in the subclass.
   */
  protected DsoVisitTabFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, TextView contact, LinearLayout linearLayout3, TextView loginTime,
      TextView name, TextView status, TextView strikeCount, TextView strikeTime, TextView textView24,
      TextView textView240, TextView textView241, TextView textView242, TextView textView243,
      TextView visits) {
    // _localFieldCount goes straight to ViewDataBinding, and this class declares no observed
    // fields of its own.
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.contact = contact;
    this.linearLayout3 = linearLayout3;
    this.loginTime = loginTime;
    this.name = name;
    this.status = status;
    this.strikeCount = strikeCount;
    this.strikeTime = strikeTime;
    this.textView24 = textView24;
    this.textView240 = textView240;
    this.textView241 = textView241;
    this.textView242 = textView242;
    this.textView243 = textView243;
    this.visits = visits;
  }

  @NonNull
  public static DsoVisitTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the view is returned
    // without being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DsoVisitTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DsoVisitTabFragmentBinding>inflateInternal(inflater, R.layout.dso_visit_tab_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DsoVisitTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DsoVisitTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent means the root gets no container layout parameters and is not attached
    // anywhere.
    return ViewDataBinding.<DsoVisitTabFragmentBinding>inflateInternal(inflater, R.layout.dso_visit_tab_fragment, null, false, component);
  }

  public static DsoVisitTabFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DsoVisitTabFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the inherited bind builds for the view, and the cast
    // narrows it to this type.
    return (DsoVisitTabFragmentBinding)bind(component, view, R.layout.dso_visit_tab_fragment);
  }
}
