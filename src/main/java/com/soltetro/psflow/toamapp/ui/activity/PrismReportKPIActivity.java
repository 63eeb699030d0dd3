/*
 * Shows a paged, role-scoped list of KPI rows from a report API, with a cached copy for offline
 * use and a banner and last-sync line above it. Each load first checks the network, then calls a
 * health-check endpoint, and only if it reports up does it request one page of KPI rows and the
 * last-sync time in parallel. Fetched pages are appended to kpiDataList, which the adapter
 * displays, and the whole list is saved to a preferences-backed cache that is shown when offline
 * or when the service is down. Scrolling to the end requests the next page, while refresh or a
 * result from the filter screen clears the list and starts again from the first page.
 */
package com.soltetro.psflow.toamapp.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.infoworks.lab.rest.models.SearchQuery;
import com.infoworks.lab.rest.models.pagination.Pagination;
import com.infoworks.lab.rest.models.pagination.SortDescriptor;
import com.infoworks.lab.rest.models.pagination.SortOrder;
import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.adapter.PrismKPIListAdapter;
import com.soltetro.psflow.toamapp.apiwork.AppConfigPrismReport;
import com.soltetro.psflow.toamapp.model.HealthCheck;
import com.soltetro.psflow.toamapp.model.KPIData;
import com.soltetro.psflow.toamapp.model.LastUpdateDate;
import com.soltetro.psflow.toamapp.model.Role;
import com.soltetro.psflow.toamapp.model.TOTMSearchQuery;
import com.soltetro.psflow.toamapp.offlinework.CacheManager;
import com.soltetro.psflow.toamapp.operation.MyApplication;
import com.soltetro.psflow.toamapp.operation.Operation;
import com.soltetro.psflow.toamapp.operation.PSDialogMsg;
import com.tfb.fbtoast.FBToast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrismReportKPIActivity extends AbstractToolbarActivity {

    public static final String TAG = "PrismReportKPI";
    /**
     * Page size sent with every KPI request.
     */
    public static final int REQUEST_PAGE_SIZE = 10;
    private ProgressDialog progressDialog = null;
    private PSDialogMsg psDialogMsg;

    /**
     * DEFAULT is set on create and refresh, SEARCH_FILTER after a filter result; the current value
     * is passed into loadData again on every page request.
     */
    public enum FetchMode {DEFAULT, SEARCH_FILTER}

    /**
     * Preferences key under which the banner text is kept between loads.
     */
    public static final String LST_SAVED_BANNER = "lstKPISavedBanner";
    private FetchMode mode = FetchMode.DEFAULT;
    /**
     * Stays null until getSearchQuery builds one from the role, or until a filter result replaces
     * it; setting it back to null forces a rebuild.
     */
    private TOTMSearchQuery searchQuery;
    private TextView syncTextView;
    List<KPIData> kpiDataList;
    RecyclerView recyclerKPI;
    PrismKPIListAdapter prismKPIListAdapter;
    /**
     * Becomes true once a page comes back short, which stops the scroll listener from asking for
     * more.
     */
    Boolean lastItemReceived = false;
    /**
     * Cache of the rows fetched so far, stored in preferences under the "rpt-kpi" key.
     */
    CacheManager<KPIData> lstSavedItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prism_report_kpi);
        initToolbar();
        initView();

        psDialogMsg = new PSDialogMsg(this);
        lstSavedItems = new CacheManager<>("rpt-kpi");
        // The cache is restored before the first load so that the offline or service-down path
        // already has rows to show.
        lstSavedItems.restore(MyApplication.getPref(), new TypeToken<List<KPIData>>() {}.getType());
        mode = FetchMode.DEFAULT;
        loadData(mode, MyApplication.getPref().getRole());
    }

    @Override
    protected void onDestroy() {
        if (psDialogMsg.isShowing()) psDialogMsg.cancel();
        dismissRefreshActivityDialog();
        super.onDestroy();
    }

    private void initToolbar() {
        super.hideToolbarButtons(false, true, true);
        super.initToolbar(this, null, getString(R.string.activity_title_kpi));
    }

    public void initView() {
        syncTextView = findViewById(R.id.textLastSynced);

        // The last stored sync text is shown until a fresh one arrives; if none was ever stored, a
        // fixed message is shown.
        if (!MyApplication.getPref().getDashboardLastUpdateDate().isEmpty()) {
            syncTextView.setText(MyApplication.getPref().getDashboardLastUpdateDate());
        } else {
            syncTextView.setText(R.string.data_is_synced_hourly);
        }

        recyclerKPI = findViewById(R.id.recyclerKPI);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerKPI.setLayoutManager(layoutManager);
        kpiDataList = new ArrayList<>();
        prismKPIListAdapter = new PrismKPIListAdapter(kpiDataList, MyApplication.getPref().getRoleEnum());
        recyclerKPI.setAdapter(prismKPIListAdapter);
        recyclerKPI.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The next page is requested only when the list cannot scroll further down, the
                // last page has not been seen yet and no fetch is still showing its dialog.
                if(!recyclerView.canScrollVertically(1) && !lastItemReceived && progressDialog == null) {
                    loadData(mode, MyApplication.getPref().getRole());
                }
            }
        });

        // HQ users get "National" as the banner; every other role gets an empty one.
        if (MyApplication.getPref().getRole().equalsIgnoreCase("HQ")) {
            saveBanner("National");
        } else {
            saveBanner("");
        }

        // DSO users cannot open the filter screen.
        if (MyApplication.getPref().getRole().equalsIgnoreCase("DSO")) {
            findViewById(R.id.filterBtn).setVisibility(View.GONE);
        }
    }

    public void refreshAction(View view) {
        showRefreshActivityDialog();
        // The saved rows are dropped only when online, so an offline refresh can still fall back
        // to them.
        if (Operation.checkInternetConnection(getApplicationContext())) {
            lstSavedItems.clearStorage(MyApplication.getPref());
        }
        if (MyApplication.getPref().getRole().equalsIgnoreCase("HQ")) {
            saveBanner("National");
        } else {
            saveBanner("");
        }
        // Clearing the list also resets paging, because getSearchQuery uses the row count as the
        // page value.
        kpiDataList.clear();
        searchQuery = null;
        mode = FetchMode.DEFAULT;
        loadData(mode, MyApplication.getPref().getRole());
    }

    private void showRefreshActivityDialog() {
        // The null check keeps a second dialog from stacking, e.g. refreshAction shows one and
        // loadData then calls this again with no effect.
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(this, "",
                    "তথ্য রিফ্রেশ করা হচ্ছে অনুগ্রহ করে অপেক্ষা করুন...", true, false);
        }
    }

    /**
     * Setting the field back to null is what lets the scroll listener request another page and
     * lets a later load show a new dialog.
     */
    final void dismissRefreshActivityDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Offline, it shows the cached rows and the stored sync text and makes no request. Online, it
     * shows the progress dialog and calls the health check: if the service is up it fetches a
     * page; if the body says down it shows cached rows; on an unsuccessful response it only shows
     * a warning, while on a network failure it shows the warning and the cached rows as well.
     */
    public void loadData(FetchMode mode, String userRole) {

        if (!Operation.checkInternetConnection(getApplicationContext())) {
            FBToast.warningToast(this, "অনুগ্রহ করে ইন্টারনেট কানেকশন অন করুন", 0);
            showSavedKPI(userRole);
            if (!MyApplication.getPref().getDashboardLastUpdateDate().isEmpty()) {
                syncTextView.setText(MyApplication.getPref().getDashboardLastUpdateDate());
            } else {
                syncTextView.setText(R.string.data_is_synced_hourly);
            }
        } else {
            showRefreshActivityDialog();
            AppConfigPrismReport.getInstance().reportApiHealthCheck().enqueue(new Callback<HealthCheck>() {
                @Override
                public void onResponse(Call<HealthCheck> call, Response<HealthCheck> response) {
                    if (!response.isSuccessful()) {
                        dismissRefreshActivityDialog();
                        FBToast.warningToast(PrismReportKPIActivity.this, "\u09b8\u09be\u09b0\u09ad\u09be\u09b0\u09c7\u09b0 \u09b8\u09be\u09a5\u09c7 \u0995\u09be\u09a8\u09c7\u0995\u09cd\u099f \u0995\u09b0\u09a4\u09c7 \u09a8\u09be \u09aa\u09be\u09b0\u09be\u09df \u0995\u09cb\u09a8 \u09a4\u09a5\u09cd\u09af \u09a6\u09c7\u0996\u09be\u09a8\u09cb \u09af\u09be\u099a\u09cd\u099b\u09c7\u09a8\u09be", 0);
                        return;
                    }

                    // A successful response with a null body is handled like a service that is
                    // down.
                    if (response.body() != null && response.body().isUp()) {
                        fetchKPI(mode, userRole);
                    } else {
                        dismissRefreshActivityDialog();
                        showSavedKPI(userRole);
                    }
                }

                @Override
                public void onFailure(Call<HealthCheck> call, Throwable t) {
                    Log.d(TAG, "reportApiHealthCheck: onFailure: " + t.getMessage());
                    dismissRefreshActivityDialog();
                    FBToast.warningToast(PrismReportKPIActivity.this, "\u09b8\u09be\u09b0\u09ad\u09be\u09b0\u09c7\u09b0 \u09b8\u09be\u09a5\u09c7 \u0995\u09be\u09a8\u09c7\u0995\u09cd\u099f \u0995\u09b0\u09a4\u09c7 \u09a8\u09be \u09aa\u09be\u09b0\u09be\u09df \u0995\u09cb\u09a8 \u09a4\u09a5\u09cd\u09af \u09a6\u09c7\u0996\u09be\u09a8\u09cb \u09af\u09be\u099a\u09cd\u099b\u09c7\u09a8\u09be", 0);

                    showSavedKPI(userRole);
                }
            });
        }
    }

    /** Shows the rows saved by the last fetch, with no banner. */
    private void showSavedKPI(String userRole) {
        kpiDataList.clear();
        kpiDataList.addAll(lstSavedItems.fetch(0, 0));
        runOnUiThread(() -> {
            updateBanner(null);
            // Role.valueOf throws IllegalArgumentException if the role string does not exactly
            // match an enum constant name.
            prismKPIListAdapter.updateKPIList(Role.valueOf(userRole));
        });
    }

    /**
     * Sends the page request and the last-sync request separately, so either response may arrive
     * first.
     */
    private void fetchKPI(FetchMode mode, String userRole) {
        SearchQuery searchQuery = getSearchQuery();
        AppConfigPrismReport.getInstance().kpiData(userRole, searchQuery).enqueue(fetchCallback(Role.valueOf(userRole)));
        AppConfigPrismReport.getInstance().getLastSync().enqueue(new Callback<LastUpdateDate>() {
            @Override
            public void onResponse(Call<LastUpdateDate> call, Response<LastUpdateDate> response) {
                if (response.code() == 401) {
                    redirectToLogin();
                }
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yy hh.mm.ss a", Locale.US);
                        SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MMM-yyyy hh:mm a", Locale.US);
                        // The first dot followed by digits and a space is removed so the time
                        // matches the parse pattern, e.g. "02.15.30.123456 PM" becomes "02.15.30
                        // PM", which is then written again in the second pattern as "02:15 PM".
                        Date date = sdf.parse(response.body().getLAST_UPDATE_DATE().replaceFirst("\\.\\d+ ", " "));
                        String lastSyncedDate = sdf2.format(date);
                        String lastSyncedDateText = "Last synced: " + lastSyncedDate;

                        // The formatted text is stored so that initView and the offline path can
                        // show it later.
                        MyApplication.getPref().setDashboardLastUpdateDate(lastSyncedDateText);
                        syncTextView.setText(lastSyncedDateText);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<LastUpdateDate> call, Throwable t) {
                Log.e(TAG, t.getMessage());
            }
        });
    }

    /**
     * Handles one KPI page: a 401 sends the user to login, any other unsuccessful response shows a
     * warning, and a success appends the rows. Because rows are appended rather than replaced,
     * callers that start a new load clear kpiDataList first.
     */
    private Callback<List<KPIData>> fetchCallback(Role userRole) {
        return new Callback<List<KPIData>>() {
            @Override
            public void onResponse(Call<List<KPIData>> call, Response<List<KPIData>> response) {
                if (response.code() == 401) {
                    Log.e(TAG, "Token expired");
                    dismissRefreshActivityDialog();
                    redirectToLogin();
                    return;
                }
                if (!response.isSuccessful()) {
                    dismissRefreshActivityDialog();
                    FBToast.warningToast(PrismReportKPIActivity.this, "\u09b8\u09be\u09b0\u09ad\u09be\u09b0\u09c7\u09b0 \u09b8\u09be\u09a5\u09c7 \u0995\u09be\u09a8\u09c7\u0995\u09cd\u099f \u0995\u09b0\u09a4\u09c7 \u09a8\u09be \u09aa\u09be\u09b0\u09be\u09df \u0995\u09cb\u09a8 \u09a4\u09a5\u09cd\u09af \u09a6\u09c7\u0996\u09be\u09a8\u09cb \u09af\u09be\u099a\u09cd\u099b\u09c7\u09a8\u09be", 0);
                    return;
                }

                Log.d(TAG, "fetchCallback: onResponse: " + response.body().toString());
                // A page shorter than 10 rows marks the end, e.g. 7 rows ends paging, while
                // exactly 10 rows allows one more request on the next scroll to the bottom, which
                // may come back empty.
                lastItemReceived = (response.body().size() == 0 || response.body().size() < 10);

                kpiDataList.addAll(response.body());

                runOnUiThread(() -> {
                    updateBanner(null);
                    prismKPIListAdapter.updateKPIList(userRole);
                    // The dialog is dismissed only after the next layout pass so it stays up until
                    // the new rows are laid out; the listener removes itself so that it runs just
                    // once.
                    recyclerKPI.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            dismissRefreshActivityDialog();
                            recyclerKPI.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
                });

                // The cache is emptied and then refilled with every row held so far, not just this
                // page, and is then written to preferences using the same list type that onCreate
                // uses to restore it.
                lstSavedItems.clear().save(kpiDataList).save(MyApplication.getPref(), new TypeToken<List<KPIData>>() {
                }.getType());

            }

            @Override
            public void onFailure(Call<List<KPIData>> call, Throwable t) {
                Log.d(TAG, "fetchCallback: onFailure: " + t.getMessage());
                dismissRefreshActivityDialog();
                FBToast.warningToast(PrismReportKPIActivity.this, "\u09b8\u09be\u09b0\u09ad\u09be\u09b0\u09c7\u09b0 \u09b8\u09be\u09a5\u09c7 \u0995\u09be\u09a8\u09c7\u0995\u09cd\u099f \u0995\u09b0\u09a4\u09c7 \u09a8\u09be \u09aa\u09be\u09b0\u09be\u09df \u0995\u09cb\u09a8 \u09a4\u09a5\u09cd\u09af \u09a6\u09c7\u0996\u09be\u09a8\u09cb \u09af\u09be\u099a\u09cd\u099b\u09c7\u09a8\u09be", 0);

            }
        };
    }

    /**
     * Builds the query once: it sorts by role-specific name columns and, for every role except HQ,
     * filters a role-specific column to the user's contact number. A query set by a filter result
     * is reused as it is, so this switch is skipped for it.
     */
    private SearchQuery getSearchQuery() {

        if (searchQuery == null) {
            // create search-query
            searchQuery = Pagination.createQuery(TOTMSearchQuery.class, REQUEST_PAGE_SIZE, SortOrder.ASC);
            // The sort keys are set on the first descriptor of the new query.
            final SortDescriptor sortDescriptor = searchQuery.getDescriptors().get(0);
            switch (Role.valueOf(MyApplication.getPref().getRole())) {
                case HQ:
                    sortDescriptor.setKeys(Arrays.asList("CLUSTER_NAME", "CLUSTER_HEAD_NAME", "CLUSTER_HEAD_MOBILE"));
                    break;
                case CH:
                    sortDescriptor.setKeys(Arrays.asList("CLUSTER_NAME", "CLUSTER_HEAD_NAME", "CLUSTER_HEAD_MOBILE"));
                    searchQuery.add("CLUSTER_HEAD_MOBILE").isEqualTo(MyApplication.getPref().getContactNumber());
                    break;
                case RSM:
                    sortDescriptor.setKeys(Arrays.asList("RSM_NAME"));
                    searchQuery.add("RSM_MOBILE").isEqualTo(MyApplication.getPref().getContactNumber());
                    break;
                case AM:
                    sortDescriptor.setKeys(Collections.singletonList("AM_NAME"));
                    searchQuery.add("AM_MOBILE").isEqualTo(MyApplication.getPref().getContactNumber());
                    break;
                case PRO:
                case TO:
                case TM:
                    sortDescriptor.setKeys(Arrays.asList("RESPONSIBLE_NAME", "DH_NAME"));
                    searchQuery.add("RESPONSIBLE_MOBILE").isEqualTo(MyApplication.getPref().getContactNumber());
                    break;
                case DH:
                    sortDescriptor.setKeys(Collections.singletonList("DH_NAME"));
                    searchQuery.add("DH_WALLET").isEqualTo(MyApplication.getPref().getContactNumber());
                    break;
                case DSO:
                    sortDescriptor.setKeys(Collections.singletonList("DSO_NAME"));
                    searchQuery.add("DSO_MASTER_WALLET").isEqualTo(MyApplication.getPref().getContactNumber());
            }
        }

        // The page value is the number of rows already held, e.g. 0 on the first request and 10
        // after one full page.
        searchQuery.setPage(kpiDataList.size());
        searchQuery.setSize(REQUEST_PAGE_SIZE);

        return searchQuery;
    }

    /**
     * Replaces the query that getSearchQuery would otherwise build, so the next load uses the
     * filter's conditions.
     */
    private void setSearchQuery(TOTMSearchQuery searchQuery) {
        this.searchQuery = searchQuery;
    }

    /**
     * Update banner TextView with given text.
     * If NULL or Empty text, shows the last-saved banner from the preferences.
     *
     * @param text The text to be shown.
     */
    final void updateBanner(String text) {
        // A null or empty argument makes the stored banner show instead, and every caller in this
        // class passes null.
        if (text == null || text.isEmpty())
            text = MyApplication.getPref().getKVO(LST_SAVED_BANNER);
        ((TextView) findViewById(R.id.bannerView)).setText(text);
    }

    /**
     * Saves the banner for search.
     *
     * @param text The TextView text to show.
     */
    private void saveBanner(String text) {
        MyApplication.getPref().setKVO(LST_SAVED_BANNER, text);
    }

    public void filterAction(View view) {
        // Request code 101 is the value that onActivityResult checks for.
        startActivityForResult(new Intent(this, PrismKPIFilterActivity.class), 101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            if (data == null) return;

            String role = data.getStringExtra("lookupViewRole");

            // Without a role nothing changes, and the current list and query stay as they are.
            if (role == null || role.isEmpty()) return;

            String query = data.getStringExtra("search-query");
            Log.d(TAG, "onActivityResult: " + query);
            setSearchQuery(TOTMSearchQuery.toObject(query));
            saveBanner(data.getStringExtra("bannerView"));
            mode = FetchMode.SEARCH_FILTER;

            // The list is cleared so that the filtered query starts from page 0.
            kpiDataList.clear();
            loadData(mode, role);
        }
    }
}
