/*
 * Binds the activity_scan_qrcode layout, whose single required child is a ZXingScannerView exposed
 * as scan. inflate builds the layout and delegates to bind, which fails with a
 * NullPointerException naming the id when the scanner view is absent.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soltetro.psflow.toamapp.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public final class ActivityScanQrcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZXingScannerView scan;

  /**
   * The constructor is private, so only bind creates instances, after confirming that scan is
   * non-null.
   */
  private ActivityScanQrcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZXingScannerView scan) {
    this.rootView = rootView;
    this.scan = scan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached only through addView below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_scan_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQrcodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view if it is missing.
    int id;
    // With a single lookup, a break can only mean the scanner view is missing.
    missingId: {
      id = R.id.scan;
      ZXingScannerView scan = rootView.findViewById(id);
      if (scan == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityScanQrcodeBinding((ConstraintLayout) rootView, scan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
