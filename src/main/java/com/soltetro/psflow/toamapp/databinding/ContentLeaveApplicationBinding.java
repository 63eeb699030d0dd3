/*
 * Binds the content_leave_application layout, a ConstraintLayout root holding one FrameLayout
 * container, by direct view lookup rather than through the data-binding runtime. Both inflate
 * overloads inflate the layout detached, add the root to the parent only when asked, and then call
 * bind. bind finds the container by id, or throws a NullPointerException that names the missing
 * id.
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

public final class ContentLeaveApplicationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutLeaveApplicationContainer;

  private ContentLeaveApplicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutLeaveApplicationContainer) {
    this.rootView = rootView;
    this.layoutLeaveApplicationContainer = layoutLeaveApplicationContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLeaveApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLeaveApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps bind working on the layout root. Passing
    // attachToParent through instead would make inflate return the parent.
    View root = inflater.inflate(R.layout.content_leave_application, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLeaveApplicationBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path below, with id
    // still set.
    missingId: {
      id = R.id.layoutLeaveApplicationContainer;
      FrameLayout layoutLeaveApplicationContainer = rootView.findViewById(id);
      if (layoutLeaveApplicationContainer == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Any other root type throws
      // ClassCastException.
      return new ContentLeaveApplicationBinding((ConstraintLayout) rootView,
          layoutLeaveApplicationContainer);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
