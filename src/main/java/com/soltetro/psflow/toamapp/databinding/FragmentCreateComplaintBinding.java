/*
 * Data-binding class for the create-complaint form layout: a spinner for the complaint name, text
 * fields for details and wallet number, a photo attach button with a text and image area for the
 * attachment, a create button and three text views. The static factories resolve
 * R.layout.fragment_create_complaint through ViewDataBinding, using DataBindingUtil's default
 * component when none is given. The view references are fixed once the protected constructor has
 * run.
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

public abstract class FragmentCreateComplaintBinding extends ViewDataBinding {
  @NonNull
  public final Button attachPhotoBtn;

  @NonNull
  public final TextView attachment;

  @NonNull
  public final ImageView attachmentView;

  @NonNull
  public final EditText complaintDetails;

  /**
   * A Spinner, so the complaint name is read as a selected item rather than as typed text.
   */
  @NonNull
  public final Spinner complaintName;

  @NonNull
  public final Button createBtn;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final EditText walletNumber;

  /**
   * Subclasses must pass the views in this exact parameter order; several neighbouring parameters
   * share a type, such as the three TextViews in a row, so swapped arguments would still compile.
   */
  protected FragmentCreateComplaintBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button attachPhotoBtn, TextView attachment, ImageView attachmentView,
      EditText complaintDetails, Spinner complaintName, Button createBtn, TextView textView13,
      TextView textView14, TextView textView29, EditText walletNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachPhotoBtn = attachPhotoBtn;
    this.attachment = attachment;
    this.attachmentView = attachmentView;
    this.complaintDetails = complaintDetails;
    this.complaintName = complaintName;
    this.createBtn = createBtn;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView29 = textView29;
    this.walletNumber = walletNumber;
  }

  @NonNull
  public static FragmentCreateComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentCreateComplaintBinding>inflateInternal(inflater, R.layout.fragment_create_complaint, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateComplaintBinding>inflateInternal(inflater, R.layout.fragment_create_complaint, null, false, component);
  }

  public static FragmentCreateComplaintBinding bind(@NonNull View view) {
    // Binds to a view that already holds this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateComplaintBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCreateComplaintBinding)bind(component, view, R.layout.fragment_create_complaint);
  }
}
