/*
 * Exposes the views of the view_prism_report_row_v2 layout: a CardView root, two percent text
 * views, a title text view and a ProgressBar. It binds the same ids in the same order as
 * ViewPrismReportRowBinding, and likewise takes cardView from the root rather than by id, so
 * getRoot and cardView return one object.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.soltetro.psflow.toamapp.R;

public final class ViewPrismReportRowV2Binding implements ViewBinding {
  /**
   * bind casts to CardView, so the layout must have one at the top.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView acceptedPercentText;

  @NonNull
  public final TextView achievedPercentText;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ProgressBar ratioBar;

  @NonNull
  public final TextView titleTextView;

  private ViewPrismReportRowV2Binding(@NonNull CardView rootView,
      @NonNull TextView acceptedPercentText, @NonNull TextView achievedPercentText,
      @NonNull CardView cardView, @NonNull ProgressBar ratioBar, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.acceptedPercentText = acceptedPercentText;
    this.achievedPercentText = achievedPercentText;
    this.cardView = cardView;
    this.ratioBar = ratioBar;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPrismReportRowV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container to supply its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPrismReportRowV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; when attachToParent is true the view is added below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_prism_report_row_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPrismReportRowV2Binding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // If titleTextView alone is absent, the three lookups before it succeed and the exception
    // names titleTextView.
    missingId: {
      id = R.id.acceptedPercentText;
      TextView acceptedPercentText = rootView.findViewById(id);
      if (acceptedPercentText == null) {
        break missingId;
      }

      id = R.id.achievedPercentText;
      TextView achievedPercentText = rootView.findViewById(id);
      if (achievedPercentText == null) {
        break missingId;
      }

      // No id check covers cardView: the root itself is used, so a wrong root type throws
      // ClassCastException instead.
      CardView cardView = (CardView) rootView;

      id = R.id.ratioBar;
      ProgressBar ratioBar = rootView.findViewById(id);
      if (ratioBar == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ViewPrismReportRowV2Binding((CardView) rootView, acceptedPercentText,
          achievedPercentText, cardView, ratioBar, titleTextView);
    }
    // Shows the id as package:id/name text rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
