/*
 * Binds the dialog_search layout, rooted at a FrameLayout, to seven typed final fields. These
 * include a text field, a progress bar and a RecyclerView. Each inflate overload creates the tree
 * and passes it to bind. bind finds each child by ID in a fixed order, casts it, and constructs
 * the instance only when all seven are present. A missing ID raises an exception naming it, and a
 * mismatched widget class raises ClassCastException.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soltetro.psflow.toamapp.R;

public final class DialogSearchBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; bind requires it to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton buttonCloseSearch;

  @NonNull
  public final CardView cardHeader;

  @NonNull
  public final View dummyBackground;

  @NonNull
  public final AppCompatEditText editSearch;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerSearchableItems;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private DialogSearchBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton buttonCloseSearch, @NonNull CardView cardHeader,
      @NonNull View dummyBackground, @NonNull AppCompatEditText editSearch,
      @NonNull ProgressBar progress, @NonNull RecyclerView recyclerSearchableItems,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonCloseSearch = buttonCloseSearch;
    this.cardHeader = cardHeader;
    this.dummyBackground = dummyBackground;
    this.editSearch = editSearch;
    this.progress = progress;
    this.recyclerSearchableItems = recyclerSearchableItems;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater nothing to build layout params from, so layout_ attributes
    // on the root are dropped until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is refused at inflate time, since attaching would make the inflater return the
    // parent rather than the root. The parent only supplies layout params, and attaching happens
    // below if requested.
    View root = inflater.inflate(R.layout.dialog_search, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the first ID not found. For
      // example, if editSearch is missing, the first three lookups succeed, id stays
      // R.id.editSearch, and the last three views are never searched.
      id = R.id.buttonCloseSearch;
      ImageButton buttonCloseSearch = (ImageButton) rootView.findViewById(id);
      if (buttonCloseSearch == null) {
        break missingId;
      }

      id = R.id.cardHeader;
      CardView cardHeader = (CardView) rootView.findViewById(id);
      if (cardHeader == null) {
        break missingId;
      }

      // The resource ID is dummy_background, while the field is dummyBackground. A failure here
      // reports the resource name, not the field name.
      id = R.id.dummy_background;
      View dummyBackground = rootView.findViewById(id);
      if (dummyBackground == null) {
        break missingId;
      }

      id = R.id.editSearch;
      // The cast requires the view under editSearch to be an AppCompatEditText or a subclass; a
      // plain EditText would fail here with ClassCastException.
      AppCompatEditText editSearch = (AppCompatEditText) rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerSearchableItems;
      RecyclerView recyclerSearchableItems = (RecyclerView) rootView.findViewById(id);
      if (recyclerSearchableItems == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = (TextView) rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The FrameLayout cast on the root runs only after all seven children are found.
      return new DialogSearchBinding((FrameLayout) rootView, buttonCloseSearch, cardHeader,
          dummyBackground, editSearch, progress, recyclerSearchableItems, textTitle);
    }
    // getResourceName gives the package:type/entry form, so the message ends like
    // "<package>:id/editSearch".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
