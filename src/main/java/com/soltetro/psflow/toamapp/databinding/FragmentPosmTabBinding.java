/*
 * Declares the data-binding type for the fragment_posm_tab layout, holding a TextView and a
 * RecyclerView. Unlike the view bindings above, it is abstract and extends ViewDataBinding.
 * Inflation and binding go through ViewDataBinding.inflateInternal and the inherited bind, keyed
 * by R.layout.fragment_posm_tab and a binding component.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetro.psflow.toamapp.R;

public abstract class FragmentPosmTabBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentTab;

  @NonNull
  public final RecyclerView posmRecycler;

  /**
   * Protected, so that subclasses pass the binding component, root view and count of observed
   * local fields up to ViewDataBinding, then store the two view references.
   */
  protected FragmentPosmTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView currentTab, RecyclerView posmRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentTab = currentTab;
    this.posmRecycler = posmRecycler;
  }

  @NonNull
  public static FragmentPosmTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not supply one to the deprecated
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPosmTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPosmTabBinding>inflateInternal(inflater, R.layout.fragment_posm_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPosmTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPosmTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPosmTabBinding>inflateInternal(inflater, R.layout.fragment_posm_tab, null, false, component);
  }

  public static FragmentPosmTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPosmTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding, hence the cast. The lookup is keyed by the
    // layout id, so view is expected to be the root of fragment_posm_tab.
    return (FragmentPosmTabBinding)bind(component, view, R.layout.fragment_posm_tab);
  }
}
