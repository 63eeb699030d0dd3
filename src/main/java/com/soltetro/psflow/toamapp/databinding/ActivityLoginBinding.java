/*
 * Maps the activity_login layout onto typed fields for its eight child views: a Button, two
 * EditTexts, a CardView, an ImageView, a ProgressBar, a ScrollView and a TextView. inflate creates
 * the view tree and passes its root to bind, which resolves each id in alphabetical order of its
 * name. bind either returns a binding with every field set or throws NullPointerException naming
 * the first id not found, so callers never see a half-filled binding.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soltetro.psflow.toamapp.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhoneNo;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView versionCode;

  /**
   * Private so that only bind, after its null checks, can create an instance.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull CardView cardView2, @NonNull EditText etPassword, @NonNull EditText etPhoneNo,
      @NonNull ImageView imageView2, @NonNull ProgressBar progressBar,
      @NonNull ScrollView scrollView2, @NonNull TextView versionCode) {
    this.rootView = rootView;
    this.button = button;
    this.cardView2 = cardView2;
    this.etPassword = etPassword;
    this.etPhoneNo = etPhoneNo;
    this.imageView2 = imageView2;
    this.progressBar = progressBar;
    this.scrollView2 = scrollView2;
    this.versionCode = versionCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false); with no parent the root's layout_ attributes
    // yield no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout's own root comes back and is given to bind.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Labeled block; a break skips the return and falls through to the error path with id set to
    // the failed lookup.
    missingId: {
      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = rootView.findViewById(id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.etPassword;
      // The assignment fixes the type: a view under this id that is not an EditText throws
      // ClassCastException instead of being reported as missing.
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPhoneNo;
      EditText etPhoneNo = rootView.findViewById(id);
      if (etPhoneNo == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = rootView.findViewById(id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.versionCode;
      TextView versionCode = rootView.findViewById(id);
      if (versionCode == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root must be a ConstraintLayout for this
      // cast to pass.
      return new ActivityLoginBinding((ConstraintLayout) rootView, button, cardView2, etPassword,
          etPhoneNo, imageView2, progressBar, scrollView2, versionCode);
    }
    // Example: if etPhoneNo were absent, button through etPassword pass, id holds R.id.etPhoneNo
    // at the break, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
