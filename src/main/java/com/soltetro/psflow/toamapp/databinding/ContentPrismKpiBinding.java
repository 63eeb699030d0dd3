/*
 * Binds the content_prism_kpi layout, a ConstraintLayout root with one FrameLayout report
 * container, by direct view lookup. The inflate overloads create the layout detached, attach it
 * only on request, then call bind. bind throws a NullPointerException naming the id if the
 * container is missing.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soltetro.psflow.toamapp.R;

public final class ContentPrismKpiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutKPIReportContainer;

  private ContentPrismKpiBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutKPIReportContainer) {
    this.rootView = rootView;
    this.layoutKPIReportContainer = layoutKPIReportContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPrismKpiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPrismKpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that the returned view is the layout root that bind casts.
    View root = inflater.inflate(R.layout.content_prism_kpi, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPrismKpiBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // A failed lookup leaves this block early, so the return is reached only when the container
    // exists.
    missingId: {
      id = R.id.layoutKPIReportContainer;
      FrameLayout layoutKPIReportContainer = rootView.findViewById(id);
      if (layoutKPIReportContainer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout.
      return new ContentPrismKpiBinding((ConstraintLayout) rootView, layoutKPIReportContainer);
    }
    // getResourceName gives the id's readable name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
