/*
 * Turns an inflated layout into its binding in two steps: the static table maps the app's R.layout
 * id to a local number from 1 to 22, and getDataBinder switches on that number, requires the root
 * view's tag to equal that layout's "layout/<name>_0" string and builds the matching *BindingImpl
 * over the view. getLayoutId goes the other way, from a root tag back to an R.layout id, and
 * convertBrIdToString names binding-variable ids; both read nested holder classes built only on
 * first use. The constants, the table, the switch cases and the tag keys change together, since
 * each layout appears once in each of them.
 */
package com.soltetro.psflow.toamapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soltetro.psflow.toamapp.databinding.ActivityAddCompetitorBindingImpl;
import com.soltetro.psflow.toamapp.databinding.ActivityComplaintBindingImpl;
import com.soltetro.psflow.toamapp.databinding.ActivityDayStartEndBindingImpl;
import com.soltetro.psflow.toamapp.databinding.ActivityDsoTrackerBindingImpl;
import com.soltetro.psflow.toamapp.databinding.ActivityForm3BindingImpl;
import com.soltetro.psflow.toamapp.databinding.ActivityHomePageBindingImpl;
import com.soltetro.psflow.toamapp.databinding.ActivityNotificationBindingImpl;
import com.soltetro.psflow.toamapp.databinding.ActivityOtherBindingImpl;
import com.soltetro.psflow.toamapp.databinding.ActivityPrismReportBindingImpl;
import com.soltetro.psflow.toamapp.databinding.ActivityToActivityCreateBindingImpl;
import com.soltetro.psflow.toamapp.databinding.ActivityToDashboardBindingImpl;
import com.soltetro.psflow.toamapp.databinding.ActivityToHomePageBindingImpl;
import com.soltetro.psflow.toamapp.databinding.ComplaintFilterBindingImpl;
import com.soltetro.psflow.toamapp.databinding.ComplaintRecyclerCardBindingImpl;
import com.soltetro.psflow.toamapp.databinding.DialogViewComplaintBindingImpl;
import com.soltetro.psflow.toamapp.databinding.DsoTrackerFragmentBindingImpl;
import com.soltetro.psflow.toamapp.databinding.DsoTrackerLandingFragmentBindingImpl;
import com.soltetro.psflow.toamapp.databinding.DsoVisitTabFragmentBindingImpl;
import com.soltetro.psflow.toamapp.databinding.FragmentComplaintListBindingImpl;
import com.soltetro.psflow.toamapp.databinding.FragmentCreateComplaintBindingImpl;
import com.soltetro.psflow.toamapp.databinding.FragmentPosmTabBindingImpl;
import com.soltetro.psflow.toamapp.databinding.PosmInputFieldBindingImpl;

import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.HashMap;

/**
 * The app's data-binding mapper, as the data-binding compiler generates it: maps each layout that
 * has a ViewDataBinding to its *BindingImpl, checking the root tag "layout/<name>_0" that the
 * layout's root carries. androidx.databinding.DataBinderMapperImpl adds it to DataBindingUtil.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for an id it does not
   * hold and getDataBinder treats only values above 0 as its own layouts; a constant of 0 would
   * make its layout look unknown. Each value must be distinct, as it selects exactly one switch
   * case.
   */
  private static final int LAYOUT_ACTIVITYADDCOMPETITOR = 1;
  private static final int LAYOUT_ACTIVITYCOMPLAINT = 2;
  private static final int LAYOUT_ACTIVITYDAYSTARTEND = 3;
  private static final int LAYOUT_ACTIVITYDSOTRACKER = 4;
  private static final int LAYOUT_ACTIVITYFORM3 = 5;
  private static final int LAYOUT_ACTIVITYHOMEPAGE = 6;
  private static final int LAYOUT_ACTIVITYNOTIFICATION = 7;
  private static final int LAYOUT_ACTIVITYOTHER = 8;
  private static final int LAYOUT_ACTIVITYPRISMREPORT = 9;
  private static final int LAYOUT_ACTIVITYTOACTIVITYCREATE = 10;
  private static final int LAYOUT_ACTIVITYTODASHBOARD = 11;
  private static final int LAYOUT_ACTIVITYTOHOMEPAGE = 12;
  private static final int LAYOUT_COMPLAINTFILTER = 13;
  private static final int LAYOUT_COMPLAINTRECYCLERCARD = 14;
  private static final int LAYOUT_DIALOGVIEWCOMPLAINT = 15;
  private static final int LAYOUT_DSOTRACKERFRAGMENT = 16;
  private static final int LAYOUT_DSOTRACKERLANDINGFRAGMENT = 17;
  private static final int LAYOUT_DSOVISITTABFRAGMENT = 18;
  private static final int LAYOUT_FRAGMENTCOMPLAINTLIST = 19;
  private static final int LAYOUT_FRAGMENTCREATECOMPLAINT = 20;
  private static final int LAYOUT_FRAGMENTPOSMTAB = 21;
  private static final int LAYOUT_POSMINPUTFIELD = 22;

  /**
   * Keyed by R.layout id with the constants above as values; the initial capacity of 22 matches
   * the number of puts in the static block, so the array is sized for all of them up front.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Filled once, when the class is initialised, and only read afterwards. Adding a layout takes
    // a new constant, a put here, a case in getDataBinder and a key in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltetro.psflow.toamapp.R.layout.activity_add_competitor, LAYOUT_ACTIVITYADDCOMPETITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltetro.psflow.toamapp.R.layout.activity_complaint, LAYOUT_ACTIVITYCOMPLAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltetro.psflow.toamapp.R.layout.activity_day_start_end, LAYOUT_ACTIVITYDAYSTARTEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltetro.psflow.toamapp.R.layout.activity_dso_tracker, LAYOUT_ACTIVITYDSOTRACKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltetro.psflow.toamapp.R.layout.activity_form3, LAYOUT_ACTIVITYFORM3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltetro.psflow.toamapp.R.layout.activity_home_page, LAYOUT_ACTIVITYHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltetro.psflow.toamapp.R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltetro.psflow.toamapp.R.layout.activity_other, LAYOUT_ACTIVITYOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltetro.psflow.toamapp.R.layout.activity_prism_report, LAYOUT_ACTIVITYPRISMREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltetro.psflow.toamapp.R.layout.activity_to_activity_create, LAYOUT_ACTIVITYTOACTIVITYCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltetro.psflow.toamapp.R.layout.activity_to_dashboard, LAYOUT_ACTIVITYTODASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltetro.psflow.toamapp.R.layout.activity_to_home_page, LAYOUT_ACTIVITYTOHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltetro.psflow.toamapp.R.layout.complaint_filter, LAYOUT_COMPLAINTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltetro.psflow.toamapp.R.layout.complaint_recycler_card, LAYOUT_COMPLAINTRECYCLERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltetro.psflow.toamapp.R.layout.dialog_view_complaint, LAYOUT_DIALOGVIEWCOMPLAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltetro.psflow.toamapp.R.layout.dso_tracker_fragment, LAYOUT_DSOTRACKERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltetro.psflow.toamapp.R.layout.dso_tracker_landing_fragment, LAYOUT_DSOTRACKERLANDINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltetro.psflow.toamapp.R.layout.dso_visit_tab_fragment, LAYOUT_DSOVISITTABFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltetro.psflow.toamapp.R.layout.fragment_complaint_list, LAYOUT_FRAGMENTCOMPLAINTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltetro.psflow.toamapp.R.layout.fragment_create_complaint, LAYOUT_FRAGMENTCREATECOMPLAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltetro.psflow.toamapp.R.layout.fragment_posm_tab, LAYOUT_FRAGMENTPOSMTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltetro.psflow.toamapp.R.layout.posm_input_field, LAYOUT_POSMINPUTFIELD);
  }

  /**
   * Returns the binding for a single-root layout, or null when layoutId is not in the table.
   * Example: R.layout.complaint_filter looks up to 13, the root's tag must equal
   * "layout/complaint_filter_0", and a ComplaintFilterBindingImpl is built over that view; a tag
   * such as "layout/activity_other_0" instead throws IllegalArgumentException naming
   * complaint_filter and the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An id missing from the table reads as 0, so only this mapper's 22 layouts pass; every other
    // id goes straight to the final return null.
    if(localizedLayoutId > 0) {
      // The tag is fetched only after the table check, so views of layouts this mapper does not
      // own are never inspected or rejected here.
      final Object tag = view.getTag();
      if(tag == null) {
        // For a known layout an untagged root is an error, not a miss: the caller gets an
        // exception rather than null, and no binding is built.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares with equals on the tag object, so a tag of another type, or a string
      // with another suffix such as "_1", fails and throws. No case falls through, because each
      // branch either returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDCOMPETITOR: {
          if ("layout/activity_add_competitor_0".equals(tag)) {
            return new ActivityAddCompetitorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_competitor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLAINT: {
          if ("layout/activity_complaint_0".equals(tag)) {
            return new ActivityComplaintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complaint is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDAYSTARTEND: {
          if ("layout/activity_day_start_end_0".equals(tag)) {
            return new ActivityDayStartEndBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_day_start_end is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDSOTRACKER: {
          if ("layout/activity_dso_tracker_0".equals(tag)) {
            return new ActivityDsoTrackerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dso_tracker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORM3: {
          if ("layout/activity_form3_0".equals(tag)) {
            return new ActivityForm3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_form3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEPAGE: {
          if ("layout/activity_home_page_0".equals(tag)) {
            return new ActivityHomePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATION: {
          if ("layout/activity_notification_0".equals(tag)) {
            return new ActivityNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOTHER: {
          if ("layout/activity_other_0".equals(tag)) {
            return new ActivityOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_other is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRISMREPORT: {
          if ("layout/activity_prism_report_0".equals(tag)) {
            return new ActivityPrismReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prism_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOACTIVITYCREATE: {
          if ("layout/activity_to_activity_create_0".equals(tag)) {
            return new ActivityToActivityCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_to_activity_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTODASHBOARD: {
          if ("layout/activity_to_dashboard_0".equals(tag)) {
            return new ActivityToDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_to_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOHOMEPAGE: {
          if ("layout/activity_to_home_page_0".equals(tag)) {
            return new ActivityToHomePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_to_home_page is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPLAINTFILTER: {
          if ("layout/complaint_filter_0".equals(tag)) {
            return new ComplaintFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for complaint_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPLAINTRECYCLERCARD: {
          if ("layout/complaint_recycler_card_0".equals(tag)) {
            return new ComplaintRecyclerCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for complaint_recycler_card is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIEWCOMPLAINT: {
          if ("layout/dialog_view_complaint_0".equals(tag)) {
            return new DialogViewComplaintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_view_complaint is invalid. Received: " + tag);
        }
        case  LAYOUT_DSOTRACKERFRAGMENT: {
          if ("layout/dso_tracker_fragment_0".equals(tag)) {
            return new DsoTrackerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dso_tracker_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DSOTRACKERLANDINGFRAGMENT: {
          if ("layout/dso_tracker_landing_fragment_0".equals(tag)) {
            return new DsoTrackerLandingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dso_tracker_landing_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DSOVISITTABFRAGMENT: {
          if ("layout/dso_visit_tab_fragment_0".equals(tag)) {
            return new DsoVisitTabFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dso_visit_tab_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPLAINTLIST: {
          if ("layout/fragment_complaint_list_0".equals(tag)) {
            return new FragmentComplaintListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_complaint_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATECOMPLAINT: {
          if ("layout/fragment_create_complaint_0".equals(tag)) {
            return new FragmentCreateComplaintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_complaint is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSMTAB: {
          if ("layout/fragment_posm_tab_0".equals(tag)) {
            return new FragmentPosmTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_posm_tab is invalid. Received: " + tag);
        }
        // Last of the 22 cases; a number put in the table without a case here would leave the
        // switch and get null instead of a binding.
        case  LAYOUT_POSMINPUTFIELD: {
          if ("layout/posm_input_field_0".equals(tag)) {
            return new PosmInputFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for posm_input_field is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids not in the table; returning null instead of throwing lets
    // MergedDataBinderMapper move on to its other mappers.
    return null;
  }

  /**
   * Overload for layouts inflated into several root views, where views[0] carries the tag. No case
   * exists in its switch, so a known layout with a tagged first view still ends in null, while an
   * untagged first view throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before views[0] is read, since that read would otherwise
    // throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Empty: none of the 22 layouts is bound through this overload, so control leaves the switch
      // and reaches return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the table used by getDataBinder: maps a root tag to its R.layout id, and gives 0
   * for a null or unknown tag. Example: "layout/activity_form3_0" yields R.layout.activity_form3,
   * while "layout/activity_form3_1" is not a key and yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first call that gets here initialises InnerLayoutIdLookup and builds its map; a null tag
    // returns above without loading it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map stores Integer values, so a missing key comes back as null and is checked before
    // being unboxed to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name; the table holds only 0 as "_all", so any other id
   * returns null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder class whose table is built on the first convertBrIdToString call, not when the mapper
   * class is loaded.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // The sole key, which the capacity of 1 above is sized for.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder class for the tag-to-id map, built on the first getLayoutId call with a non-null tag;
   * its 22 keys are the same strings that getDataBinder compares, one per layout in
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // Each key is "layout/" plus the layout name plus "_0"; a layout that had a switch case but
      // no key here would still bind, yet its tag would map back to 0.
      sKeys.put("layout/activity_add_competitor_0", com.soltetro.psflow.toamapp.R.layout.activity_add_competitor);
      sKeys.put("layout/activity_complaint_0", com.soltetro.psflow.toamapp.R.layout.activity_complaint);
      sKeys.put("layout/activity_day_start_end_0", com.soltetro.psflow.toamapp.R.layout.activity_day_start_end);
      sKeys.put("layout/activity_dso_tracker_0", com.soltetro.psflow.toamapp.R.layout.activity_dso_tracker);
      sKeys.put("layout/activity_form3_0", com.soltetro.psflow.toamapp.R.layout.activity_form3);
      sKeys.put("layout/activity_home_page_0", com.soltetro.psflow.toamapp.R.layout.activity_home_page);
      sKeys.put("layout/activity_notification_0", com.soltetro.psflow.toamapp.R.layout.activity_notification);
      sKeys.put("layout/activity_other_0", com.soltetro.psflow.toamapp.R.layout.activity_other);
      sKeys.put("layout/activity_prism_report_0", com.soltetro.psflow.toamapp.R.layout.activity_prism_report);
      sKeys.put("layout/activity_to_activity_create_0", com.soltetro.psflow.toamapp.R.layout.activity_to_activity_create);
      sKeys.put("layout/activity_to_dashboard_0", com.soltetro.psflow.toamapp.R.layout.activity_to_dashboard);
      sKeys.put("layout/activity_to_home_page_0", com.soltetro.psflow.toamapp.R.layout.activity_to_home_page);
      sKeys.put("layout/complaint_filter_0", com.soltetro.psflow.toamapp.R.layout.complaint_filter);
      sKeys.put("layout/complaint_recycler_card_0", com.soltetro.psflow.toamapp.R.layout.complaint_recycler_card);
      sKeys.put("layout/dialog_view_complaint_0", com.soltetro.psflow.toamapp.R.layout.dialog_view_complaint);
      sKeys.put("layout/dso_tracker_fragment_0", com.soltetro.psflow.toamapp.R.layout.dso_tracker_fragment);
      sKeys.put("layout/dso_tracker_landing_fragment_0", com.soltetro.psflow.toamapp.R.layout.dso_tracker_landing_fragment);
      sKeys.put("layout/dso_visit_tab_fragment_0", com.soltetro.psflow.toamapp.R.layout.dso_visit_tab_fragment);
      sKeys.put("layout/fragment_complaint_list_0", com.soltetro.psflow.toamapp.R.layout.fragment_complaint_list);
      sKeys.put("layout/fragment_create_complaint_0", com.soltetro.psflow.toamapp.R.layout.fragment_create_complaint);
      sKeys.put("layout/fragment_posm_tab_0", com.soltetro.psflow.toamapp.R.layout.fragment_posm_tab);
      sKeys.put("layout/posm_input_field_0", com.soltetro.psflow.toamapp.R.layout.posm_input_field);
    }
  }
}
