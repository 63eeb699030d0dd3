/*
 * Builds a filter form from a JSON asset chosen by the stored user role and returns the user's
 * choice to the calling activity. createAuditForm parses the asset with Jackson and chains a
 * lookup fetcher to each hierarchy row, from DSO up to cluster; onCreate and clearFilterAction
 * both build the form through it. applyFilter turns the most specific filled row into a paginated
 * query, saves every row's selected position in preferences, and finishes with the query, lookup
 * role and banner text as result extras. A notification observer redraws a single row when an
 * UPDATED_AUDIT_FORM_ROW_AT event carries its index.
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
import com.infoworks.lab.rest.models.pagination.SortOrder;
import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.form.adapter.FormAdapter;
import com.soltetro.psflow.toamapp.form.listener.AuditFormScrollListener;
import com.soltetro.psflow.toamapp.form.listener.dashboard.FetchAreaManagers;
import com.soltetro.psflow.toamapp.form.listener.dashboard.FetchClusterNames;
import com.soltetro.psflow.toamapp.form.listener.dashboard.FetchDHouses;
import com.soltetro.psflow.toamapp.form.listener.dashboard.FetchDsoNames;
import com.soltetro.psflow.toamapp.form.listener.dashboard.FetchFieldOfficers;
import com.soltetro.psflow.toamapp.form.listener.dashboard.FetchRegionNames;
import com.soltetro.psflow.toamapp.form.model.AuditForm;
import com.soltetro.psflow.toamapp.form.model.AuditFormRow;
import com.soltetro.psflow.toamapp.model.TOTMSearchQuery;
import com.soltetro.psflow.toamapp.offlinework.CacheManager;
import com.soltetro.psflow.toamapp.operation.MyApplication;
import com.soltetro.psflow.toamapp.operation.Operation;
import com.soltetro.psflow.toamapp.operation.notification.NotificationCenter;
import com.soltetro.psflow.toamapp.operation.notification.NotificationType;

import java.util.HashMap;
import java.util.Map;

public class PrismDashboardFilterActivity extends SearchFilterActivity {
    /**
     * Public key of the banner text extra that applyFilter puts into the result intent.
     */
    public static final String EXTRA_BANNER_VIEW = "bannerView";
    private RecyclerView formItemContainerRV;
    private FormAdapter formItemAdapter;
    /**
     * Replaced by clearFilterAction and read by applyFilter, so it always holds the form that the
     * adapter is showing.
     */
    private AuditForm form;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prism_report_dashboard_filter);
        initToolbar();
        String userRole = MyApplication.getPref().getRole();
        initUiForRole(userRole);
        // The index is used only when it arrives as a String; for example "3" redraws adapter
        // position 3, and any other type is ignored.
        NotificationCenter.addObserver(this, NotificationType.UPDATED_AUDIT_FORM_ROW_AT.name(), (context, intent) -> {
            Object index = intent.getExtras().get("index");
            if (index instanceof String) {
                formItemAdapter.notifyItemChanged(Integer.parseInt(index.toString()));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy so that no later notification reaches the adapter of a
        // destroyed activity.
        NotificationCenter.removeObserver(this, NotificationType.UPDATED_AUDIT_FORM_ROW_AT.name());
        super.onDestroy();
    }

    private void initUiForRole(String role) {
        formItemContainerRV = findViewById(R.id.formItemContainer);
        formItemContainerRV.setLayoutManager(new LinearLayoutManager(this));
        try {
            form = createAuditForm();
            // The adapter and the scroll listener are both given the row list of the form just
            // parsed.
            formItemAdapter = new FormAdapter(this, form.getRows());
            formItemContainerRV.setAdapter(formItemAdapter);
            formItemContainerRV.addOnScrollListener(new AuditFormScrollListener(this, form.getRows()));
        } catch (JsonProcessingException e) {
        }

    }

    /**
     * The role is matched ignoring case, so "tm" loads the to/tm/pro asset, and any role not
     * listed falls back to the default asset.
     */
    private AuditForm createAuditForm() throws JsonProcessingException {
        String jsonFilePath;
        String userRole = MyApplication.getPref().getRole();
        if (userRole.equalsIgnoreCase("HQ")) {
            jsonFilePath = "filters/hq-filter.json";
        } else if (userRole.equalsIgnoreCase("CH")) {
            jsonFilePath = "filters/ch-filter.json";
        } else if (userRole.equalsIgnoreCase("RSM")) {
            jsonFilePath = "filters/rsm-filter.json";
        } else if (userRole.equalsIgnoreCase("AM")) {
            jsonFilePath = "filters/am-filter.json";
        } else if (userRole.equalsIgnoreCase("TO") || userRole.equalsIgnoreCase("TM") || userRole.equalsIgnoreCase("PRO")) {
            jsonFilePath = "filters/totm-filter.json";
        } else if (userRole.equalsIgnoreCase("DH") || userRole.equalsIgnoreCase("DSS") || userRole.equalsIgnoreCase("DM")) {
            jsonFilePath = "filters/dh-filter.json";
        } else {
            jsonFilePath = "filters/default-filter.json";
        }
        // The asset text is mapped onto AuditForm; malformed JSON throws JsonProcessingException
        // to the caller.
        String jsonString = Operation.readJsonFileFromAsset(this, jsonFilePath);
        AuditForm auditForm = new ObjectMapper()
                .readValue(jsonString, AuditForm.class);

        // Each fetcher is chained to the fetcher and row of the next lower level
        FetchDsoNames fetchDsoNames;
        FetchDHouses fetchDHouses;
        FetchFieldOfficers fetchFieldOfficers;
        FetchAreaManagers fetchAreaManagers;
        FetchClusterNames fetchClusterNames;
        FetchRegionNames fetchRegionNames;
        // Fetchers must be built bottom-up, DSO first, because each constructor takes the fetcher
        // and row built just before it. A row missing from the asset leaves both as null, and that
        // null is passed on to the next level.
        AuditFormRow fetchDsoNamesRow = auditForm.getRowByKey("DSO_NAME");
        if (fetchDsoNamesRow != null) {
            // DSO is the bottom of the chain, so it has no lower fetcher or row.
            fetchDsoNames = new FetchDsoNames(null, null);
            fetchDsoNamesRow.setOnClickListener(fetchDsoNames);
            // A required row also registers its fetcher as its create listener; an optional row
            // gets only the click listener.
            if (fetchDsoNamesRow.isRequired())
                fetchDsoNamesRow.setOnCreateListener(fetchDsoNames);
        } else fetchDsoNames = null;
        AuditFormRow fetchDHousesRow = auditForm.getRowByKey("DH_NAME");
        if (fetchDHousesRow != null) {
            fetchDHouses = new FetchDHouses(fetchDsoNames, fetchDsoNamesRow);
            fetchDHousesRow.setOnClickListener(fetchDHouses);
            if (fetchDHousesRow.isRequired())
                fetchDHousesRow.setOnCreateListener(fetchDHouses);
        } else fetchDHouses = null;
        AuditFormRow fetchFieldOfficersRow = auditForm.getRowByKey("RESPONSIBLE_NAME");
        if (fetchFieldOfficersRow != null) {
            fetchFieldOfficers = new FetchFieldOfficers(fetchDHouses, fetchDHousesRow);
            fetchFieldOfficersRow.setOnClickListener(fetchFieldOfficers);
            if (fetchFieldOfficersRow.isRequired())
                fetchFieldOfficersRow.setOnCreateListener(fetchFieldOfficers);
        } else fetchFieldOfficers = null;
        AuditFormRow fetchAreaMRow = auditForm.getRowByKey("AM_NAME");
        if (fetchAreaMRow != null) {
            fetchAreaManagers = new FetchAreaManagers(fetchFieldOfficers, fetchFieldOfficersRow);
            fetchAreaMRow.setOnClickListener(fetchAreaManagers);
            if (fetchAreaMRow.isRequired())
                fetchAreaMRow.setOnCreateListener(fetchAreaManagers);
        } else fetchAreaManagers = null;
        AuditFormRow fetchRegionRow = auditForm.getRowByKey("REGION_NAME");
        if (fetchRegionRow != null) {
            fetchRegionNames = new FetchRegionNames(fetchAreaManagers, fetchAreaMRow);
            fetchRegionRow.setOnClickListener(fetchRegionNames);
            if (fetchRegionRow.isRequired())
                fetchRegionRow.setOnCreateListener(fetchRegionNames);
        } else fetchRegionNames = null;
        AuditFormRow fetchClusterRow = auditForm.getRowByKey("CLUSTER_NAME");
        if (fetchClusterRow != null) {
            // Cluster is built last because it chains to the region fetcher, so the full order is
            // DSO, DH, responsible officer, AM, region, cluster.
            fetchClusterNames = new FetchClusterNames(fetchRegionNames, fetchRegionRow);
            fetchClusterRow.setOnClickListener(fetchClusterNames);
            if (fetchClusterRow.isRequired())
                fetchClusterRow.setOnCreateListener(fetchClusterNames);
        } else fetchClusterNames = null;
        return auditForm;
    }


    @Override
    public void onApplyFilterAction(View v) {
        applyFilter();
    }

    @Override
    protected void applyFilter() {
        String lookupViewRole = "";
        String bannerView = "";
        TOTMSearchQuery query = Pagination.createQuery(TOTMSearchQuery.class, 30, SortOrder.ASC);
        // The first row with a non-null value wins, from DSO down to cluster; for example, with
        // both AM and region set, the query filters by AM. If no row has a value, the query gets
        // no condition and the role and banner stay empty strings.
        AuditFormRow fetchDsoNamesRow = form.getRowByKey("DSO_NAME");
        if (fetchDsoNamesRow != null && form.getRowByKey("DSO_NAME").getValue() != null) {
            lookupViewRole = "DSO";
            // DSO and DH match on PERSON_MOBILE using the row value, while their banners use the
            // selected display text; TO and AM below match on PERSON_NAME and put the raw value in
            // the banner.
            query.add("ROLE_NAME").isEqualTo("DSO").and("PERSON_MOBILE").isEqualTo(form.getRowByKey("DSO_NAME").getValue());
            bannerView = form.getRowByKey("DSO_NAME").getSelectedDisplayItem() + " (DSO)";
        } else if (form.getRowByKey("DH_NAME") != null && form.getRowByKey("DH_NAME").getValue() != null) {
            lookupViewRole = "DH";
            query.add("ROLE_NAME").isEqualTo("DH").and("PERSON_MOBILE").isEqualTo(form.getRowByKey("DH_NAME").getValue());
            bannerView = form.getRowByKey("DH_NAME").getSelectedDisplayItem() + " (DH)";
        } else if (form.getRowByKey("RESPONSIBLE_NAME") != null && form.getRowByKey("RESPONSIBLE_NAME").getValue() != null) {
            lookupViewRole = "TO";
            query.add("ROLE_NAME").isEqualTo("TO").and("PERSON_NAME").isEqualTo(form.getRowByKey("RESPONSIBLE_NAME").getValue());
            bannerView = form.getRowByKey("RESPONSIBLE_NAME").getValue() + " (TO)";
        } else if (form.getRowByKey("AM_NAME") != null && form.getRowByKey("AM_NAME").getValue() != null) {
            lookupViewRole = "AM";
            query.add("ROLE_NAME").isEqualTo("AM").and("PERSON_NAME").isEqualTo(form.getRowByKey("AM_NAME").getValue());
            bannerView = form.getRowByKey("AM_NAME").getValue() + " (AM)";
        } else if (form.getRowByKey("REGION_NAME") != null && form.getRowByKey("REGION_NAME").getValue() != null) {
            lookupViewRole = "REGION";
            // Region and cluster filter only on DROPDOWN_ROLE_NAME, without a ROLE_NAME condition.
            query.add("DROPDOWN_ROLE_NAME").isEqualTo(form.getRowByKey("REGION_NAME").getValue());
            bannerView = "Region > " + form.getRowByKey("REGION_NAME").getValue();
        } else if (form.getRowByKey("CLUSTER_NAME") != null && form.getRowByKey("CLUSTER_NAME").getValue() != null) {
            lookupViewRole = "CLUSTER";
            query.add("DROPDOWN_ROLE_NAME").isEqualTo(form.getRowByKey("CLUSTER_NAME").getValue());
            bannerView = "Cluster > " + form.getRowByKey("CLUSTER_NAME").getValue();
        }

        // Maps each row key to its selected position; if two rows share a key, the later one
        // overwrites the earlier.
        Map<String, Integer> memoryCopy = new HashMap<>();
        for (AuditFormRow row : form.getRows()) {
            memoryCopy.put(row.getKey(), row.getSelectedPosition());
        }
        MyApplication.getPref().setLastDashboardFilterLegacy(memoryCopy);
        // The result carries the query as a string, the lookup role and the banner text, and is
        // returned with result code 101 before the activity finishes.
        Intent intent = new Intent();
        intent.putExtra("search-query", query.toString());
        intent.putExtra("lookupViewRole", lookupViewRole);
        intent.putExtra(EXTRA_BANNER_VIEW, bannerView);
        //Send Result now and close this activity
        this.setResult(101, intent);
        finish();
    }


    private boolean readSkipZeroTargetFilter(AuditForm form) {
        // True only when the SkipZeroTarget row value equals "Target-Only", ignoring case.
        return form.getRowByKey("SkipZeroTarget").getValue().equalsIgnoreCase("Target-Only");
    }

    @Override
    public void clearFilterAction(View v) {
        try {
            // Rebuilding from the asset drops every selection, and the fresh rows are pushed into
            // the existing adapter instead of creating a new one.
            form = createAuditForm();
            formItemAdapter.updateRows(form.getRows());
        } catch (JsonProcessingException e) {
        }
        // Empties the storage of a CacheManager created with the key "CH".
        new CacheManager<>("CH").clearStorage(MyApplication.getPref());
        // Saving an empty map means no earlier row positions are restored on the next visit.
        MyApplication.getPref().setLastDashboardFilterLegacy(new HashMap<>());
    }
}
