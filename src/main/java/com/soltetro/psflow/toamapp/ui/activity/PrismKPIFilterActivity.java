/*
 * Builds a filter form for the user's stored role from a bundled JSON asset, shows its rows in a
 * RecyclerView, and hands the chosen filter back to the calling screen. createAuditForm picks and
 * parses the asset, then chains one fetch listener per hierarchy row so that each level is linked
 * to the listener and row of the level below it. While the activity is alive, row-update
 * notifications repaint single adapter items. applyFilter builds a paged query from the first row
 * that has a value, in the order DSO, DH, officer, AM, region, cluster. It saves every row's
 * selected position to preferences and finishes with result code 101. clearFilterAction rebuilds
 * the form and wipes that saved state.
 */
package com.soltetro.psflow.toamapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.infoworks.lab.rest.models.pagination.Pagination;
import com.infoworks.lab.rest.models.pagination.SortDescriptor;
import com.infoworks.lab.rest.models.pagination.SortOrder;
import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.form.adapter.FormAdapter;
import com.soltetro.psflow.toamapp.form.listener.AuditFormScrollListener;
import com.soltetro.psflow.toamapp.form.listener.kpi.FetchAreaManagersNumbers;
import com.soltetro.psflow.toamapp.form.listener.kpi.FetchClusterHeadNames;
import com.soltetro.psflow.toamapp.form.listener.kpi.FetchDHousesNumbers;
import com.soltetro.psflow.toamapp.form.listener.kpi.FetchDsoNamesKPI;
import com.soltetro.psflow.toamapp.form.listener.kpi.FetchFieldOfficersNumbers;
import com.soltetro.psflow.toamapp.form.listener.kpi.FetchRegionNumbers;
import com.soltetro.psflow.toamapp.form.model.AuditForm;
import com.soltetro.psflow.toamapp.form.model.AuditFormRow;
import com.soltetro.psflow.toamapp.model.TOTMSearchQuery;
import com.soltetro.psflow.toamapp.offlinework.CacheManager;
import com.soltetro.psflow.toamapp.operation.MyApplication;
import com.soltetro.psflow.toamapp.operation.Operation;
import com.soltetro.psflow.toamapp.operation.notification.NotificationCenter;
import com.soltetro.psflow.toamapp.operation.notification.NotificationType;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class PrismKPIFilterActivity extends SearchFilterActivity {
    /**
     * Intent extra key under which applyFilter returns the banner text to the caller.
     */
    public static final String EXTRA_BANNER_VIEW = "bannerView";

    private RecyclerView formItemContainerRV;

    /**
     * Form whose rows back the adapter and scroll listener; it is replaced by clearFilterAction,
     * and applyFilter always reads the current one.
     */
    private AuditForm form;
    private FormAdapter formItemAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prism_report_kpi_filter);
        initToolbar();
        initUiForRole(MyApplication.getPref().getRole());
        // Only an index sent as a String repaints a row; an index of any other type is ignored.
        NotificationCenter.addObserver(this, NotificationType.UPDATED_AUDIT_FORM_ROW_AT.name(), (context, intent) -> {
            Object data = intent.getExtras().get("index");
            if (data instanceof String){
                formItemAdapter.notifyItemChanged(Integer.parseInt(data.toString()));
            }
        });
    }


    @Override
    protected void onDestroy() {
        // The observer is removed before super.onDestroy so it no longer fires for this activity
        // after teardown.
        NotificationCenter.removeObserver(this, NotificationType.UPDATED_AUDIT_FORM_ROW_AT.name());
        super.onDestroy();
    }


    /**
     * The adapter and the scroll listener are given the same row list, so both act on the same
     * rows; if parsing throws, no adapter is set and form stays null.
     */
    private void initUiForRole(String role) {
        formItemContainerRV = findViewById(R.id.formItemContainer);
        formItemContainerRV.setLayoutManager(new LinearLayoutManager(this));
        try {
            form = createAuditForm();
            formItemAdapter = new FormAdapter(this, form.getRows());
            formItemContainerRV.setAdapter(formItemAdapter);
            formItemContainerRV.addOnScrollListener(new AuditFormScrollListener(this, form.getRows()));
        } catch (JsonProcessingException e) {
        }
    }

    /**
     * The role is compared case-insensitively, for example "rsm" gives rsm-filter.json, "PRO"
     * gives totm-filter.json, "DSS" gives dh-filter.json, and any unlisted role gives
     * default-filter.json; a malformed file makes readValue throw JsonProcessingException to the
     * caller.
     */
    private AuditForm createAuditForm() throws JsonProcessingException {
        String json = Operation.readJsonFileFromAsset(this,
                (
                        MyApplication.getPref().getRole().equalsIgnoreCase("HQ")
                                ? "filters/hq-filter.json" :
                                MyApplication.getPref().getRole().equalsIgnoreCase("CH")
                                        ? "filters/ch-filter.json" :
                                        MyApplication.getPref().getRole().equalsIgnoreCase("RSM")
                                                ? "filters/rsm-filter.json" :
                                                MyApplication.getPref().getRole().equalsIgnoreCase("AM")
                                                        ? "filters/am-filter.json" :
                                                        MyApplication.getPref().getRole().equalsIgnoreCase("TO")
                                                                || MyApplication.getPref().getRole().equalsIgnoreCase("TM")
                                                                || MyApplication.getPref().getRole().equalsIgnoreCase("PRO")
                                                                        ? "filters/totm-filter.json" :
                                                                        MyApplication.getPref().getRole().equalsIgnoreCase("DH")
                                                                                || MyApplication.getPref().getRole().equalsIgnoreCase("DSS")
                                                                                || MyApplication.getPref().getRole().equalsIgnoreCase("DM")
                                                                                ? "filters/dh-filter.json" :
                                                                                "filters/default-filter.json"
                )
        );
        ObjectMapper objectMapper = new ObjectMapper();
        AuditForm auditForm = objectMapper.readValue(json, AuditForm.class);

        // Each listener stays null when its row key is absent from the asset, so the next level up
        // then receives null for both its parent listener and its parent row.
        FetchDsoNamesKPI fetchDsoNames = null;
        FetchDHousesNumbers fetchDHouses = null;
        FetchFieldOfficersNumbers fetchFieldOfficers = null;
        FetchAreaManagersNumbers fetchAreaManagers = null;
        FetchRegionNumbers fetchRegionNumbers = null;

        // Each level's listener is chained to the listener and row of the level below it.
        AuditFormRow rowDsoName = auditForm.getRowByKey("DSO_NAME");
        if (rowDsoName != null) {
            // DSO is the lowest level in the chain, so it has no parent listener or row.
            fetchDsoNames = new FetchDsoNamesKPI(null, null);
            rowDsoName.setOnClickListener(fetchDsoNames);
            // A required row also gets the same listener as its create listener, not only as its
            // click listener.
            if (rowDsoName.isRequired()) rowDsoName.setOnCreateListener(fetchDsoNames);
        }

        AuditFormRow rowDHName = auditForm.getRowByKey("DH_NAME");
        if (rowDHName != null) {
            // Chained to the DSO listener and row; for example, a form without DSO_NAME passes
            // null for both.
            fetchDHouses = new FetchDHousesNumbers(fetchDsoNames, rowDsoName);
            rowDHName.setOnClickListener(fetchDHouses);
            if (rowDHName.isRequired()) rowDHName.setOnCreateListener(fetchDHouses);
        }

        AuditFormRow rowTOName = auditForm.getRowByKey("RESPONSIBLE_NAME");
        if (rowTOName != null) {
            // The officer level (RESPONSIBLE_NAME) is chained to the distribution-house listener
            // and row.
            fetchFieldOfficers = new FetchFieldOfficersNumbers(fetchDHouses, rowDHName);
            rowTOName.setOnClickListener(fetchFieldOfficers);
            if (rowTOName.isRequired()) rowTOName.setOnCreateListener(fetchFieldOfficers);
        }

        AuditFormRow rowAMName = auditForm.getRowByKey("AM_NAME");
        if (rowAMName != null) {
            // The AM level is chained to the officer listener and the RESPONSIBLE_NAME row.
            fetchAreaManagers = new FetchAreaManagersNumbers(fetchFieldOfficers, rowTOName);
            rowAMName.setOnClickListener(fetchAreaManagers);
            if (rowAMName.isRequired()) rowAMName.setOnCreateListener(fetchAreaManagers);
        }

        AuditFormRow rowRegionName = auditForm.getRowByKey("REGION_NAME");
        if (rowRegionName != null) {
            fetchRegionNumbers = new FetchRegionNumbers(fetchAreaManagers, rowAMName);
            rowRegionName.setOnClickListener(fetchRegionNumbers);
            if (rowRegionName.isRequired()) rowRegionName.setOnCreateListener(fetchRegionNumbers);
        }

        AuditFormRow rowClusterName = auditForm.getRowByKey("CLUSTER_NAME");
        if (rowClusterName != null) {
            // Cluster is the top level, so its listener stays local because no other level refers
            // to it.
            FetchClusterHeadNames fetchClusterHeadNames = new FetchClusterHeadNames(fetchRegionNumbers, rowRegionName);
            rowClusterName.setOnClickListener(fetchClusterHeadNames);
            if (rowClusterName.isRequired()) rowClusterName.setOnCreateListener(fetchClusterHeadNames);
        }
        return auditForm;
    }


    @Override
    public void onApplyFilterAction(View view) {
        applyFilter();
    }

    @Override
    protected void applyFilter() {
        // Query with a page size of 10 and ascending sort.
        TOTMSearchQuery query = Pagination.createQuery(TOTMSearchQuery.class, 10, SortOrder.ASC);
        String lookupRole = "";
        String displayBanner = "";

        // Rows are checked from DSO upward, and only the first one with a non-null value is used.
        // For example, with both DH_NAME and AM_NAME set, the query filters on DH_WALLET and
        // lookupRole becomes "DH". With no value set, the query gets no criterion and lookupRole
        // and the banner stay empty.
        if (
                form.getRowByKey("DSO_NAME") != null &&
                        form.getRowByKey("DSO_NAME").getValue() != null
        ) {
            lookupRole = "DSO";
            query.add("DSO_MASTER_WALLET").isEqualTo(form.getRowByKey("DSO_NAME").getValue());
            // Each branch replaces the sort keys of the query's first sort descriptor with the
            // name columns for its level.
            query.getDescriptors().get(0).setKeys(Arrays.asList("DSO_NAME"));
            displayBanner = form.getRowByKey("DSO_NAME").getSelectedDisplayItem() + " (DSO)";

        } else if (
                form.getRowByKey("DH_NAME") != null &&
                        form.getRowByKey("DH_NAME").getValue() != null
        ) {
            lookupRole = "DH";
            query.add("DH_WALLET").isEqualTo(form.getRowByKey("DH_NAME").getValue());
            query.getDescriptors().get(0).setKeys(Arrays.asList("DH_NAME"));
            displayBanner = form.getRowByKey("DH_NAME").getSelectedDisplayItem() + " (DH)";
        } else if (
                form.getRowByKey("RESPONSIBLE_NAME") != null &&
                        form.getRowByKey("RESPONSIBLE_NAME").getValue() != null
        ) {
            query.add("RESPONSIBLE_MOBILE").isEqualTo(form.getRowByKey("RESPONSIBLE_NAME").getValue());
            query.getDescriptors().get(0).setKeys(Arrays.asList("RESPONSIBLE_NAME", "DH_NAME"));
            // Unlike the other levels, the officer banner gets no role suffix.
            displayBanner = form.getRowByKey("RESPONSIBLE_NAME").getSelectedDisplayItem();
            lookupRole = "TO";
        } else if (
                form.getRowByKey("AM_NAME") != null &&
                        form.getRowByKey("AM_NAME").getValue() != null
        ) {
            lookupRole = "AM";
            query.add("AM_MOBILE").isEqualTo(form.getRowByKey("AM_NAME").getValue());
            query.getDescriptors().get(0).setKeys(Arrays.asList("AM_NAME"));
            displayBanner = form.getRowByKey("AM_NAME").getSelectedDisplayItem() + " (AM)";
        } else if (
                form.getRowByKey("REGION_NAME") != null &&
                        form.getRowByKey("REGION_NAME").getValue() != null
        ) {
            lookupRole = "RSM";
            query.add("RSM_MOBILE").isEqualTo(form.getRowByKey("REGION_NAME").getValue());
            query.getDescriptors().get(0).setKeys(Arrays.asList("RSM_NAME"));
            // Region and cluster banners are prefixed, for example "Region > North (RSM)".
            displayBanner = "Region > " + form.getRowByKey("REGION_NAME").getSelectedDisplayItem() + " (RSM)";
        } else if (
                form.getRowByKey("CLUSTER_NAME") != null &&
                        form.getRowByKey("CLUSTER_NAME").getValue() != null
        ) {
            lookupRole = "CH";
            query.add("CLUSTER_HEAD_MOBILE").isEqualTo(form.getRowByKey("CLUSTER_NAME").getValue());
            query.getDescriptors().get(0).setKeys(Arrays.asList("CLUSTER_NAME", "CLUSTER_HEAD_NAME", "CLUSTER_HEAD_MOBILE"));
            displayBanner = "Cluster > " + form.getRowByKey("CLUSTER_NAME").getSelectedDisplayItem() + " (CH)";
        }

        // Every row's selected position is stored under its key, for example {DH_NAME=3}; if two
        // rows share a key, the later row wins.
        Map<String, Integer> map = new HashMap<>();
        for (AuditFormRow row : form.getRows()) {
            map.put(row.getKey(), row.getSelectedPosition());
        }
        MyApplication.getPref().setLastKPIFilterLegacy(map);

        Intent intent = new Intent();
        // The query is passed in its toString form.
        intent.putExtra("search-query", query.toString());
        intent.putExtra("lookupViewRole", lookupRole);
        intent.putExtra(EXTRA_BANNER_VIEW, displayBanner);
        // Result code 101 with the query, lookup role and banner extras; finish then returns
        // control to the caller.
        setResult(101, intent);
        finish();
    }

    /**
     * Returns true only when the SkipZeroTarget row's value equals "Target-Only", ignoring case.
     */
    private boolean readSkipZeroTargetFilter(AuditForm form) {
        AuditFormRow row = form.getRowByKey("SkipZeroTarget");
        String value = row.getValue();
        return value.equalsIgnoreCase("Target-Only");
    }

    @Override
    public void clearFilterAction(View view) {
        // A freshly parsed form resets every row to its asset defaults, and its rows are handed to
        // the existing adapter.
        try {
            form = createAuditForm();
            formItemAdapter.updateRows(form.getRows());
        } catch (JsonProcessingException e) {
        }
        // Also clears the storage of the cache named "CH" and empties the saved row positions
        // written by applyFilter.
        new CacheManager<>("CH").clearStorage(MyApplication.getPref());
        MyApplication.getPref().setLastKPIFilterLegacy(new HashMap<>());
    }
}
