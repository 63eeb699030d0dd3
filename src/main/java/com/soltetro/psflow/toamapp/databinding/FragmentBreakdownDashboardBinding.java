/*
 * Holds the views of the fragment_breakdown_dashboard layout under a ConstraintLayout root: two
 * CardViews, a refresh image, two RadioGroups, nine RadioButtons, a RecyclerView, a SwitchCompat
 * and three TextViews. inflate creates the layout detached, adds it to the parent when asked, and
 * passes the root to bind. bind looks up all nineteen views by id in alphabetical order of field
 * name. It returns a holder only when every view is found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soltetro.psflow.toamapp.R;

public final class FragmentBreakdownDashboardBinding implements ViewBinding {
  /**
   * Private root, reached only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardSyncContainer;

  @NonNull
  public final CardView cardTopbar;

  @NonNull
  public final ImageView imageRefresh;

  @NonNull
  public final RadioButton radioAM;

  @NonNull
  public final RadioButton radioCH;

  @NonNull
  public final RadioButton radioDH;

  @NonNull
  public final RadioButton radioDSO;

  @NonNull
  public final RadioGroup radioGroupFilterType;

  @NonNull
  public final RadioGroup radioGroupRole;

  @NonNull
  public final RadioButton radioLTD;

  @NonNull
  public final RadioButton radioMTD;

  @NonNull
  public final RadioButton radioPD;

  @NonNull
  public final RadioButton radioRSM;

  @NonNull
  public final RadioButton radioTOTM;

  @NonNull
  public final RecyclerView recyclerDashboard;

  @NonNull
  public final SwitchCompat switchTarget;

  @NonNull
  public final TextView textBanner;

  @NonNull
  public final TextView textLastSynced;

  @NonNull
  public final TextView textNoData;

  /**
   * Parameters follow the same order as bind's lookups. Nine of them share the RadioButton type,
   * so a swapped argument would compile and silently attach a field to the wrong button.
   */
  private FragmentBreakdownDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardSyncContainer, @NonNull CardView cardTopbar,
      @NonNull ImageView imageRefresh, @NonNull RadioButton radioAM, @NonNull RadioButton radioCH,
      @NonNull RadioButton radioDH, @NonNull RadioButton radioDSO,
      @NonNull RadioGroup radioGroupFilterType, @NonNull RadioGroup radioGroupRole,
      @NonNull RadioButton radioLTD, @NonNull RadioButton radioMTD, @NonNull RadioButton radioPD,
      @NonNull RadioButton radioRSM, @NonNull RadioButton radioTOTM,
      @NonNull RecyclerView recyclerDashboard, @NonNull SwitchCompat switchTarget,
      @NonNull TextView textBanner, @NonNull TextView textLastSynced, @NonNull TextView textNoData) {
    this.rootView = rootView;
    this.cardSyncContainer = cardSyncContainer;
    this.cardTopbar = cardTopbar;
    this.imageRefresh = imageRefresh;
    this.radioAM = radioAM;
    this.radioCH = radioCH;
    this.radioDH = radioDH;
    this.radioDSO = radioDSO;
    this.radioGroupFilterType = radioGroupFilterType;
    this.radioGroupRole = radioGroupRole;
    this.radioLTD = radioLTD;
    this.radioMTD = radioMTD;
    this.radioPD = radioPD;
    this.radioRSM = radioRSM;
    this.radioTOTM = radioTOTM;
    this.recyclerDashboard = recyclerDashboard;
    this.switchTarget = switchTarget;
    this.textBanner = textBanner;
    this.textLastSynced = textLastSynced;
    this.textNoData = textNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBreakdownDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBreakdownDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false here and the attach is done by hand below, so the view is
    // added only once. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_breakdown_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works the same on an attached or detached root, because every lookup starts from the
    // root itself.
    return bind(root);
  }

  @NonNull
  public static FragmentBreakdownDashboardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // The labeled block is the single failure exit: any break skips the constructor call and falls
    // through to the error below.
    missingId: {
      id = R.id.cardSyncContainer;
      CardView cardSyncContainer = rootView.findViewById(id);
      if (cardSyncContainer == null) {
        break missingId;
      }

      id = R.id.cardTopbar;
      CardView cardTopbar = rootView.findViewById(id);
      if (cardTopbar == null) {
        break missingId;
      }

      id = R.id.imageRefresh;
      ImageView imageRefresh = rootView.findViewById(id);
      if (imageRefresh == null) {
        break missingId;
      }

      id = R.id.radioAM;
      RadioButton radioAM = rootView.findViewById(id);
      if (radioAM == null) {
        break missingId;
      }

      id = R.id.radioCH;
      RadioButton radioCH = rootView.findViewById(id);
      if (radioCH == null) {
        break missingId;
      }

      id = R.id.radioDH;
      RadioButton radioDH = rootView.findViewById(id);
      if (radioDH == null) {
        break missingId;
      }

      id = R.id.radioDSO;
      RadioButton radioDSO = rootView.findViewById(id);
      if (radioDSO == null) {
        break missingId;
      }

      // Alphabetical order places the two RadioGroups between radioDSO and radioLTD. A new view
      // needs its own step here in that order and a matching constructor argument.
      id = R.id.radioGroupFilterType;
      RadioGroup radioGroupFilterType = rootView.findViewById(id);
      if (radioGroupFilterType == null) {
        break missingId;
      }

      id = R.id.radioGroupRole;
      RadioGroup radioGroupRole = rootView.findViewById(id);
      if (radioGroupRole == null) {
        break missingId;
      }

      id = R.id.radioLTD;
      RadioButton radioLTD = rootView.findViewById(id);
      if (radioLTD == null) {
        break missingId;
      }

      id = R.id.radioMTD;
      RadioButton radioMTD = rootView.findViewById(id);
      if (radioMTD == null) {
        break missingId;
      }

      id = R.id.radioPD;
      RadioButton radioPD = rootView.findViewById(id);
      if (radioPD == null) {
        break missingId;
      }

      id = R.id.radioRSM;
      RadioButton radioRSM = rootView.findViewById(id);
      if (radioRSM == null) {
        break missingId;
      }

      id = R.id.radioTOTM;
      RadioButton radioTOTM = rootView.findViewById(id);
      if (radioTOTM == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so each view may sit at any depth.
      // If two views share an id, the first match found is used.
      id = R.id.recyclerDashboard;
      RecyclerView recyclerDashboard = rootView.findViewById(id);
      if (recyclerDashboard == null) {
        break missingId;
      }

      id = R.id.switchTarget;
      SwitchCompat switchTarget = rootView.findViewById(id);
      if (switchTarget == null) {
        break missingId;
      }

      id = R.id.textBanner;
      TextView textBanner = rootView.findViewById(id);
      if (textBanner == null) {
        break missingId;
      }

      id = R.id.textLastSynced;
      TextView textLastSynced = rootView.findViewById(id);
      if (textLastSynced == null) {
        break missingId;
      }

      id = R.id.textNoData;
      TextView textNoData = rootView.findViewById(id);
      if (textNoData == null) {
        break missingId;
      }

      // This is reached only after all nineteen lookups succeed. The cast still requires the root
      // itself to be a ConstraintLayout.
      return new FragmentBreakdownDashboardBinding((ConstraintLayout) rootView, cardSyncContainer,
          cardTopbar, imageRefresh, radioAM, radioCH, radioDH, radioDSO, radioGroupFilterType,
          radioGroupRole, radioLTD, radioMTD, radioPD, radioRSM, radioTOTM, recyclerDashboard,
          switchTarget, textBanner, textLastSynced, textNoData);
    }
    // For example, if the layout lacks switchTarget, the first fifteen lookups pass, id holds
    // R.id.switchTarget, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a holder with a null view
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
