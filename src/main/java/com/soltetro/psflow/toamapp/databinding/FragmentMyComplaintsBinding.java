/*
 * Binds the fragment_my_complaints layout, whose root is a FrameLayout, to three typed fields: a
 * RecyclerView, an ImageView and a TextView. inflate creates the view detached and adds it to a
 * parent only if asked. bind then resolves the three ids in order and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soltetro.psflow.toamapp.R;

public final class FragmentMyComplaintsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView complaintRecycler;

  @NonNull
  public final ImageView filter;

  @NonNull
  public final TextView loadingText;

  /**
   * Called only by bind, after all three lookups have returned non-null views.
   */
  private FragmentMyComplaintsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView complaintRecycler, @NonNull ImageView filter,
      @NonNull TextView loadingText) {
    this.rootView = rootView;
    this.complaintRecycler = complaintRecycler;
    this.filter = filter;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyComplaintsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyComplaintsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent. Attaching
    // happens through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_complaints, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyComplaintsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.complaintRecycler;
      RecyclerView complaintRecycler = rootView.findViewById(id);
      if (complaintRecycler == null) {
        break missingId;
      }

      id = R.id.filter;
      ImageView filter = rootView.findViewById(id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.loadingText;
      TextView loadingText = rootView.findViewById(id);
      if (loadingText == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a FrameLayout, otherwise
      // ClassCastException is raised here.
      return new FragmentMyComplaintsBinding((FrameLayout) rootView, complaintRecycler, filter,
          loadingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
