/*
 * Binds the row_dashboard layout, whose root is a CardView, to typed fields for an expand
 * indicator, two containers, a progress bar and four text views. A caller inflates through either
 * inflate overload or passes an existing view to bind. bind looks up eight children by id in
 * declaration order and returns an instance only if all are present; otherwise it throws with the
 * resource name of the first absent view. No field here aliases the root, so getRoot is the only
 * way to reach the card itself.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soltetro.psflow.toamapp.R;

public final class RowDashboardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageExpandIndicator;

  @NonNull
  public final LinearLayout layoutChildContainer;

  @NonNull
  public final ConstraintLayout layoutParentContainer;

  @NonNull
  public final ProgressBar progressTypeAchievement;

  @NonNull
  public final TextView textAchieved;

  @NonNull
  public final TextView textRemaining;

  @NonNull
  public final TextView textTarget;

  @NonNull
  public final TextView textTypeTitle;

  /**
   * Private; bind is the only caller, so each argument has already been checked against null.
   */
  private RowDashboardBinding(@NonNull CardView rootView,
      @NonNull ImageView imageExpandIndicator, @NonNull LinearLayout layoutChildContainer,
      @NonNull ConstraintLayout layoutParentContainer,
      @NonNull ProgressBar progressTypeAchievement, @NonNull TextView textAchieved,
      @NonNull TextView textRemaining, @NonNull TextView textTarget,
      @NonNull TextView textTypeTitle) {
    this.rootView = rootView;
    this.imageExpandIndicator = imageExpandIndicator;
    this.layoutChildContainer = layoutChildContainer;
    this.layoutParentContainer = layoutParentContainer;
    this.progressTypeAchievement = progressTypeAchievement;
    this.textAchieved = textAchieved;
    this.textRemaining = textRemaining;
    this.textTarget = textTarget;
    this.textTypeTitle = textTypeTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even with a parent, so the returned view is the card and not the parent; the
    // parent is consulted only for layout params. Passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.row_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so breaking out leaves it on the first missing view.
    // If textRemaining and textTarget are both absent, the message names textRemaining.
    missingId: {
      id = R.id.imageExpandIndicator;
      ImageView imageExpandIndicator = rootView.findViewById(id);
      if (imageExpandIndicator == null) {
        break missingId;
      }

      id = R.id.layoutChildContainer;
      LinearLayout layoutChildContainer = rootView.findViewById(id);
      if (layoutChildContainer == null) {
        break missingId;
      }

      id = R.id.layoutParentContainer;
      ConstraintLayout layoutParentContainer = rootView.findViewById(id);
      if (layoutParentContainer == null) {
        break missingId;
      }

      id = R.id.progressTypeAchievement;
      ProgressBar progressTypeAchievement = rootView.findViewById(id);
      if (progressTypeAchievement == null) {
        break missingId;
      }

      id = R.id.textAchieved;
      TextView textAchieved = rootView.findViewById(id);
      if (textAchieved == null) {
        break missingId;
      }

      id = R.id.textRemaining;
      TextView textRemaining = rootView.findViewById(id);
      if (textRemaining == null) {
        break missingId;
      }

      id = R.id.textTarget;
      TextView textTarget = rootView.findViewById(id);
      if (textTarget == null) {
        break missingId;
      }

      id = R.id.textTypeTitle;
      TextView textTypeTitle = rootView.findViewById(id);
      if (textTypeTitle == null) {
        break missingId;
      }

      // The cast happens only after all eight lookups pass, so a non-CardView root fails with
      // ClassCastException rather than with the missing-view message.
      return new RowDashboardBinding((CardView) rootView, imageExpandIndicator,
          layoutChildContainer, layoutParentContainer, progressTypeAchievement, textAchieved,
          textRemaining, textTarget, textTypeTitle);
    }
    // Converts the id to its full resource name, so the exception message ends with something like
    // id/textTarget instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
