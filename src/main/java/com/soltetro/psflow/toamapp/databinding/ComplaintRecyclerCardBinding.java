/*
 * Gives typed access to the card, date, name and status views of the complaint_recycler_card
 * layout through the data-binding runtime. The inflate overloads and bind resolve to
 * ViewDataBinding with that layout id, which builds the concrete subclass and passes the found
 * views to the protected constructor. Overloads without a component argument use DataBindingUtil's
 * default component.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soltetro.psflow.toamapp.R;

public abstract class ComplaintRecyclerCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView complaintCard;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView status;

  /**
   * Views are stored in the order received, so a subclass must pass the card, then date, name and
   * status.
   */
  protected ComplaintRecyclerCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView complaintCard, TextView date, TextView name, TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.complaintCard = complaintCard;
    this.date = date;
    this.name = name;
    this.status = status;
  }

  @NonNull
  public static ComplaintRecyclerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComplaintRecyclerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, the card is not added to root, but root's layout params still
    // apply to it.
    return ViewDataBinding.<ComplaintRecyclerCardBinding>inflateInternal(inflater, R.layout.complaint_recycler_card, root, attachToRoot, component);
  }

  @NonNull
  public static ComplaintRecyclerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComplaintRecyclerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the returned root is detached and has no parent layout params.
    return ViewDataBinding.<ComplaintRecyclerCardBinding>inflateInternal(inflater, R.layout.complaint_recycler_card, null, false, component);
  }

  public static ComplaintRecyclerCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComplaintRecyclerCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a complaint_recycler_card layout.
    return (ComplaintRecyclerCardBinding)bind(component, view, R.layout.complaint_recycler_card);
  }
}
