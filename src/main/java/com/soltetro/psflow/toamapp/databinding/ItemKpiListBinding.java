/*
 * Holds typed references to the views of the item_kpi_list layout, so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads or hands an existing view to bind. Both paths end in bind, which looks up every
 * required view by ID in a fixed order and passes them all to the private constructor. If any
 * lookup fails, bind stops at that ID and throws a NullPointerException naming it, so a binding
 * never holds a null view. The layout root must be a CardView.
 */
package com.soltetro.psflow.toamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.soltetro.psflow.toamapp.R;

/**
 * Instances can only be built through bind, so every public view field is non-null and stays fixed
 * for the life of the binding.
 */
public final class ItemKpiListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. For this layout it is the same CardView object as
   * cardKPIItem, because bind passes the root view in for both.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the root card itself rather than to a child found by ID, so changing it changes the
   * whole item.
   */
  @NonNull
  public final CardView cardKPIItem;

  @NonNull
  public final ImageView imageExpandIndicator;

  @NonNull
  public final TableLayout tlBanner;

  @NonNull
  public final TableLayout tlStats;

  @NonNull
  public final TextView tvEssauPercent;

  @NonNull
  public final TextView tvEssauRating;

  @NonNull
  public final TextView tvEssauTitle;

  @NonNull
  public final TextView tvMTDAUT;

  @NonNull
  public final TextView tvMTDEOD;

  @NonNull
  public final TextView tvMTDHeader;

  @NonNull
  public final TextView tvMTDStrikeRate;

  @NonNull
  public final TextView tvMTDTRx;

  @NonNull
  public final TextView tvMonthlyAUT;

  @NonNull
  public final TextView tvMonthlyEOD;

  @NonNull
  public final TextView tvMonthlyHeader;

  @NonNull
  public final TextView tvMonthlyStrikeRate;

  @NonNull
  public final TextView tvMonthlyTRx;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNationalStat;

  @NonNull
  public final TextView tvNationalTitle;

  @NonNull
  public final TextView tvStatsAUT;

  @NonNull
  public final TextView tvStatsEOD;

  @NonNull
  public final TextView tvStatsHeader;

  @NonNull
  public final TextView tvStatsStrikeRate;

  @NonNull
  public final TextView tvStatsTRx;

  @NonNull
  public final TextView tvWgtAUT;

  @NonNull
  public final TextView tvWgtEOD;

  @NonNull
  public final TextView tvWgtHeader;

  @NonNull
  public final TextView tvWgtStrikeRate;

  @NonNull
  public final TextView tvWgtTRx;

  /**
   * Only stores the references and does no checks; it relies on bind to have found every view
   * first.
   */
  private ItemKpiListBinding(@NonNull CardView rootView, @NonNull CardView cardKPIItem,
      @NonNull ImageView imageExpandIndicator, @NonNull TableLayout tlBanner,
      @NonNull TableLayout tlStats, @NonNull TextView tvEssauPercent,
      @NonNull TextView tvEssauRating, @NonNull TextView tvEssauTitle, @NonNull TextView tvMTDAUT,
      @NonNull TextView tvMTDEOD, @NonNull TextView tvMTDHeader, @NonNull TextView tvMTDStrikeRate,
      @NonNull TextView tvMTDTRx, @NonNull TextView tvMonthlyAUT, @NonNull TextView tvMonthlyEOD,
      @NonNull TextView tvMonthlyHeader, @NonNull TextView tvMonthlyStrikeRate,
      @NonNull TextView tvMonthlyTRx, @NonNull TextView tvName, @NonNull TextView tvNationalStat,
      @NonNull TextView tvNationalTitle, @NonNull TextView tvStatsAUT, @NonNull TextView tvStatsEOD,
      @NonNull TextView tvStatsHeader, @NonNull TextView tvStatsStrikeRate,
      @NonNull TextView tvStatsTRx, @NonNull TextView tvWgtAUT, @NonNull TextView tvWgtEOD,
      @NonNull TextView tvWgtHeader, @NonNull TextView tvWgtStrikeRate,
      @NonNull TextView tvWgtTRx) {
    this.rootView = rootView;
    this.cardKPIItem = cardKPIItem;
    this.imageExpandIndicator = imageExpandIndicator;
    this.tlBanner = tlBanner;
    this.tlStats = tlStats;
    this.tvEssauPercent = tvEssauPercent;
    this.tvEssauRating = tvEssauRating;
    this.tvEssauTitle = tvEssauTitle;
    this.tvMTDAUT = tvMTDAUT;
    this.tvMTDEOD = tvMTDEOD;
    this.tvMTDHeader = tvMTDHeader;
    this.tvMTDStrikeRate = tvMTDStrikeRate;
    this.tvMTDTRx = tvMTDTRx;
    this.tvMonthlyAUT = tvMonthlyAUT;
    this.tvMonthlyEOD = tvMonthlyEOD;
    this.tvMonthlyHeader = tvMonthlyHeader;
    this.tvMonthlyStrikeRate = tvMonthlyStrikeRate;
    this.tvMonthlyTRx = tvMonthlyTRx;
    this.tvName = tvName;
    this.tvNationalStat = tvNationalStat;
    this.tvNationalTitle = tvNationalTitle;
    this.tvStatsAUT = tvStatsAUT;
    this.tvStatsEOD = tvStatsEOD;
    this.tvStatsHeader = tvStatsHeader;
    this.tvStatsStrikeRate = tvStatsStrikeRate;
    this.tvStatsTRx = tvStatsTRx;
    this.tvWgtAUT = tvWgtAUT;
    this.tvWgtEOD = tvWgtEOD;
    this.tvWgtHeader = tvWgtHeader;
    this.tvWgtStrikeRate = tvWgtStrikeRate;
    this.tvWgtTRx = tvWgtTRx;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static ItemKpiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent ends in a NullPointerException at addView.
   */
  @NonNull
  public static ItemKpiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater does not attach the view itself; passing parent still
    // lets the inflater build layout parameters that fit it.
    View root = inflater.inflate(R.layout.item_kpi_list, parent, false);
    // Attachment is done by hand so that the layout root, not the parent, is what gets bound; had
    // the inflater attached it, inflate would have returned parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree matches item_kpi_list, whether freshly inflated or reused, and
   * throws rather than return a partial binding.
   */
  @NonNull
  public static ItemKpiListBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a CardView fails with a
    // ClassCastException before any ID is checked.
    CardView cardKPIItem = (CardView) rootView;

    // Set before each findViewById so that, after a break, it names the view that was missing.
    int id;
    // Every break in this labeled block jumps past the return to the error code below. The label
    // and the later String local share a name but live in separate namespaces.
    missingId: {
      // Lookups run in this fixed order and stop at the first missing view, so only the first
      // absent ID is reported. For example, if tlBanner were absent, id would still hold
      // R.id.tlBanner when the break runs, and the message would name that ID. A view of the wrong
      // class fails with a ClassCastException, not with the missing-ID message.
      id = R.id.imageExpandIndicator;
      ImageView imageExpandIndicator = (ImageView) rootView.findViewById(id);
      if (imageExpandIndicator == null) {
        break missingId;
      }

      id = R.id.tlBanner;
      TableLayout tlBanner = (TableLayout) rootView.findViewById(id);
      if (tlBanner == null) {
        break missingId;
      }

      id = R.id.tlStats;
      TableLayout tlStats = (TableLayout) rootView.findViewById(id);
      if (tlStats == null) {
        break missingId;
      }

      id = R.id.tvEssauPercent;
      TextView tvEssauPercent = (TextView) rootView.findViewById(id);
      if (tvEssauPercent == null) {
        break missingId;
      }

      id = R.id.tvEssauRating;
      TextView tvEssauRating = (TextView) rootView.findViewById(id);
      if (tvEssauRating == null) {
        break missingId;
      }

      id = R.id.tvEssauTitle;
      TextView tvEssauTitle = (TextView) rootView.findViewById(id);
      if (tvEssauTitle == null) {
        break missingId;
      }

      id = R.id.tvMTDAUT;
      TextView tvMTDAUT = (TextView) rootView.findViewById(id);
      if (tvMTDAUT == null) {
        break missingId;
      }

      id = R.id.tvMTDEOD;
      TextView tvMTDEOD = (TextView) rootView.findViewById(id);
      if (tvMTDEOD == null) {
        break missingId;
      }

      id = R.id.tvMTDHeader;
      TextView tvMTDHeader = (TextView) rootView.findViewById(id);
      if (tvMTDHeader == null) {
        break missingId;
      }

      id = R.id.tvMTDStrikeRate;
      TextView tvMTDStrikeRate = (TextView) rootView.findViewById(id);
      if (tvMTDStrikeRate == null) {
        break missingId;
      }

      id = R.id.tvMTDTRx;
      TextView tvMTDTRx = (TextView) rootView.findViewById(id);
      if (tvMTDTRx == null) {
        break missingId;
      }

      id = R.id.tvMonthlyAUT;
      TextView tvMonthlyAUT = (TextView) rootView.findViewById(id);
      if (tvMonthlyAUT == null) {
        break missingId;
      }

      id = R.id.tvMonthlyEOD;
      TextView tvMonthlyEOD = (TextView) rootView.findViewById(id);
      if (tvMonthlyEOD == null) {
        break missingId;
      }

      id = R.id.tvMonthlyHeader;
      TextView tvMonthlyHeader = (TextView) rootView.findViewById(id);
      if (tvMonthlyHeader == null) {
        break missingId;
      }

      id = R.id.tvMonthlyStrikeRate;
      TextView tvMonthlyStrikeRate = (TextView) rootView.findViewById(id);
      if (tvMonthlyStrikeRate == null) {
        break missingId;
      }

      id = R.id.tvMonthlyTRx;
      TextView tvMonthlyTRx = (TextView) rootView.findViewById(id);
      if (tvMonthlyTRx == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNationalStat;
      TextView tvNationalStat = (TextView) rootView.findViewById(id);
      if (tvNationalStat == null) {
        break missingId;
      }

      id = R.id.tvNationalTitle;
      TextView tvNationalTitle = (TextView) rootView.findViewById(id);
      if (tvNationalTitle == null) {
        break missingId;
      }

      id = R.id.tvStatsAUT;
      TextView tvStatsAUT = (TextView) rootView.findViewById(id);
      if (tvStatsAUT == null) {
        break missingId;
      }

      id = R.id.tvStatsEOD;
      TextView tvStatsEOD = (TextView) rootView.findViewById(id);
      if (tvStatsEOD == null) {
        break missingId;
      }

      id = R.id.tvStatsHeader;
      TextView tvStatsHeader = (TextView) rootView.findViewById(id);
      if (tvStatsHeader == null) {
        break missingId;
      }

      id = R.id.tvStatsStrikeRate;
      TextView tvStatsStrikeRate = (TextView) rootView.findViewById(id);
      if (tvStatsStrikeRate == null) {
        break missingId;
      }

      id = R.id.tvStatsTRx;
      TextView tvStatsTRx = (TextView) rootView.findViewById(id);
      if (tvStatsTRx == null) {
        break missingId;
      }

      id = R.id.tvWgtAUT;
      TextView tvWgtAUT = (TextView) rootView.findViewById(id);
      if (tvWgtAUT == null) {
        break missingId;
      }

      id = R.id.tvWgtEOD;
      TextView tvWgtEOD = (TextView) rootView.findViewById(id);
      if (tvWgtEOD == null) {
        break missingId;
      }

      id = R.id.tvWgtHeader;
      TextView tvWgtHeader = (TextView) rootView.findViewById(id);
      if (tvWgtHeader == null) {
        break missingId;
      }

      id = R.id.tvWgtStrikeRate;
      TextView tvWgtStrikeRate = (TextView) rootView.findViewById(id);
      if (tvWgtStrikeRate == null) {
        break missingId;
      }

      id = R.id.tvWgtTRx;
      TextView tvWgtTRx = (TextView) rootView.findViewById(id);
      if (tvWgtTRx == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. rootView is cast again and passed twice, once as
      // the root and once as cardKPIItem.
      return new ItemKpiListBinding((CardView) rootView, cardKPIItem, imageExpandIndicator, tlBanner,
          tlStats, tvEssauPercent, tvEssauRating, tvEssauTitle, tvMTDAUT, tvMTDEOD, tvMTDHeader,
          tvMTDStrikeRate, tvMTDTRx, tvMonthlyAUT, tvMonthlyEOD, tvMonthlyHeader,
          tvMonthlyStrikeRate, tvMonthlyTRx, tvName, tvNationalStat, tvNationalTitle, tvStatsAUT,
          tvStatsEOD, tvStatsHeader, tvStatsStrikeRate, tvStatsTRx, tvWgtAUT, tvWgtEOD, tvWgtHeader,
          tvWgtStrikeRate, tvWgtTRx);
    }
    // Reached only through a break, so id is the first required ID that findViewById could not
    // find. getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
