/*
 * Holds typed references to the nineteen views of the dialog_view_complaint layout and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * The inflate overloads go through ViewDataBinding.inflateInternal with
 * R.layout.dialog_view_complaint, and the bind overloads go through the base bind with the same
 * layout id; each returns the result cast to this type. Overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent(). Every view field is final and set once by the
 * protected constructor, so a subclass must supply every view when it is built.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soltetro.psflow.toamapp.R;

public abstract class DialogViewComplaintBinding extends ViewDataBinding {
  @NonNull
  public final ImageView attachment;

  @NonNull
  public final TextView attachmentLabel;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView complaintName;

  @NonNull
  public final TextView issueDetails;

  @NonNull
  public final TextView name;

  @NonNull
  public final EditText remarks;

  @NonNull
  public final Button resolveIssue;

  @NonNull
  public final TextView roleName;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView99;

  @NonNull
  public final TextView uddogtaWallet;

  @NonNull
  public final TextView walletNumber;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable local fields the
   * binding tracks. The subclass must pass the views in this parameter order. Most parameters are
   * TextViews, so swapped arguments would still compile but would wire the wrong view to a field.
   */
  protected DialogViewComplaintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView attachment, TextView attachmentLabel, TextView close, TextView complaintName,
      TextView issueDetails, TextView name, EditText remarks, Button resolveIssue,
      TextView roleName, TextView status, TextView textView17, TextView textView19,
      TextView textView21, TextView textView23, TextView textView25, TextView textView27,
      TextView textView99, TextView uddogtaWallet, TextView walletNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachment = attachment;
    this.attachmentLabel = attachmentLabel;
    this.close = close;
    this.complaintName = complaintName;
    this.issueDetails = issueDetails;
    this.name = name;
    this.remarks = remarks;
    this.resolveIssue = resolveIssue;
    this.roleName = roleName;
    this.status = status;
    this.textView17 = textView17;
    this.textView19 = textView19;
    this.textView21 = textView21;
    this.textView23 = textView23;
    this.textView25 = textView25;
    this.textView27 = textView27;
    this.textView99 = textView99;
    this.uddogtaWallet = uddogtaWallet;
    this.walletNumber = walletNumber;
  }

  @NonNull
  public static DialogViewComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was registered through DataBindingUtil, or
    // null when none was set, and that value is forwarded unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogViewComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id so the returned binding wraps a newly inflated dialog_view_complaint
    // tree; root and attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<DialogViewComplaintBinding>inflateInternal(inflater, R.layout.dialog_view_complaint, root, attachToRoot, component);
  }

  @NonNull
  public static DialogViewComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogViewComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root's layout params are not resolved against
    // any container, and nothing is attached until the caller adds the view.
    return ViewDataBinding.<DialogViewComplaintBinding>inflateInternal(inflater, R.layout.dialog_view_complaint, null, false, component);
  }

  public static DialogViewComplaintBinding bind(@NonNull View view) {
    // Use this when the dialog's view already exists; it binds to that view instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogViewComplaintBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, and this cast holds only when the view was
    // inflated from dialog_view_complaint.
    return (DialogViewComplaintBinding)bind(component, view, R.layout.dialog_view_complaint);
  }
}
