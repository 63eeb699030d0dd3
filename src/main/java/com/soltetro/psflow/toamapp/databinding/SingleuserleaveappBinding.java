/*
 * Binds the singleuserleaveapp layout: a LinearLayout root holding four required text views,
 * tvFromAndTo, tvLeaveDetails, tvNumberOfDays and tvStatus. The inflate overloads create the tree
 * and pass it to bind. bind looks up each text view by id in declaration order and returns an
 * instance only when all four exist. Otherwise it throws a NullPointerException carrying the
 * resource name of the first missing one.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetro.psflow.toamapp.R;

public final class SingleuserleaveappBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFromAndTo;

  @NonNull
  public final TextView tvLeaveDetails;

  @NonNull
  public final TextView tvNumberOfDays;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private; only bind constructs instances, and only after every view has been checked.
   */
  private SingleuserleaveappBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFromAndTo,
      @NonNull TextView tvLeaveDetails, @NonNull TextView tvNumberOfDays,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tvFromAndTo = tvFromAndTo;
    this.tvLeaveDetails = tvLeaveDetails;
    this.tvNumberOfDays = tvNumberOfDays;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleuserleaveappBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the row detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleuserleaveappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed, so the returned view is the layout root. The parent, if given, only
    // shapes layout params, and addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.singleuserleaveapp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleuserleaveappBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is stored before its lookup, so breaking out leaves id on the first failure. If only
    // tvStatus is absent, the three earlier lookups succeed and the message names tvStatus.
    missingId: {
      id = R.id.tvFromAndTo;
      TextView tvFromAndTo = rootView.findViewById(id);
      if (tvFromAndTo == null) {
        break missingId;
      }

      id = R.id.tvLeaveDetails;
      TextView tvLeaveDetails = rootView.findViewById(id);
      if (tvLeaveDetails == null) {
        break missingId;
      }

      id = R.id.tvNumberOfDays;
      TextView tvNumberOfDays = rootView.findViewById(id);
      if (tvNumberOfDays == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all four lookups pass.
      return new SingleuserleaveappBinding((LinearLayout) rootView, tvFromAndTo, tvLeaveDetails,
          tvNumberOfDays, tvStatus);
    }
    // Turns the int id into its resource name, so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
