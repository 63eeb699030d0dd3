/*
 * Shows a role-dependent dashboard report in a list, with a radio group choosing the PD, LTD or
 * MTD view and a switch controlling whether zero rows are skipped. onCreate restores the locally
 * cached rows and calls loadData, which shows that cache when offline and otherwise runs a server
 * health check before fetchDashboard requests the data. A successful fetch redraws the list and
 * replaces the cache, while a parallel last-sync request updates the sync label. The filter screen
 * returns a serialized query that is stored in searchQuery and consumed by the next SEARCH_FILTER
 * fetch. Banner text and the last sync label persist through the app preferences.
 */
package com.soltetro.psflow.toamapp.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.reflect.TypeToken;
import com.infoworks.lab.rest.models.pagination.Pagination;
import com.infoworks.lab.rest.models.pagination.SortOrder;
import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.adapter.GenericPrismReportAdapter;
import com.soltetro.psflow.toamapp.apiwork.AppConfigPrismReport;
import com.soltetro.psflow.toamapp.model.DashboardData;
import com.soltetro.psflow.toamapp.model.HealthCheck;
import com.soltetro.psflow.toamapp.model.LastUpdateDate;
import com.soltetro.psflow.toamapp.model.TOTMSearchQuery;
import com.soltetro.psflow.toamapp.offlinework.CacheManager;
import com.soltetro.psflow.toamapp.operation.FBAnalyticsFactory;
import com.soltetro.psflow.toamapp.operation.MyApplication;
import com.soltetro.psflow.toamapp.operation.Operation;
import com.tfb.fbtoast.FBToast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen under the shared toolbar; entry and exit times are sent to analytics as screen-view
 * events from onCreate and onDestroy.
 */
public class PrismReportDashboardActivity extends AbstractToolbarActivity {

    /**
     * Pending query for the next fetchDashboard call; each branch there sets it back to null after
     * enqueuing, so a filter applies to one request only.
     */
    private TOTMSearchQuery searchQuery;
    public static final String TAG = "PrismReportDashboard";
    public static final String LST_SAVED_BANNER = "lstDashboardSavedBanner";
    RecyclerView rvContacts;
    GenericPrismReportAdapter adapter;
    private TextView syncTextView;
    private TextView PD_titleTextView;

    /**
     * Cache under the key "rpt-dsh" that holds the last successful dashboard rows for offline
     * display and for a failed health check.
     */
    CacheManager<DashboardData> lstSavedItems;

    /**
     * Starts true to match the switch, which initView sets checked; every setContent and setFilter
     * call passes it.
     */
    boolean skipZeros = true;


    /**
     * Null means no dialog is showing; show and dismiss both rely on this to avoid stacking
     * dialogs.
     */
    private ProgressDialog progressDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prism_report_dashboard);
        initToolbar();
        initView();
        (lstSavedItems = new CacheManager<DashboardData>("rpt-dsh")).restore(MyApplication.getPref(), new TypeToken<List<DashboardData>>(){}.getType());
        loadData(FetchMode.DEFAULT, MyApplication.getPref().getRole());

        submitTimeToAnalytics("ENTRY_TIME");



    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        submitTimeToAnalytics("EXIT_TIME");
        super.onDestroy();
    }

    private void initToolbar(){
        super.hideToolbarButtons(false, true, true);
        super.initToolbar(this, null, getString(R.string.activity_title_dashboard));
    }

    /**
     * Binds the list, the view selector, the zero-skip switch, the role-gated filter button and
     * the last-sync label.
     */
    public void initView(){
        rvContacts = findViewById(R.id.itemContainer);
        rvContacts.setHasFixedSize(true);
        adapter = new GenericPrismReportAdapter();
        rvContacts.setAdapter(adapter);
        rvContacts.setLayoutManager(new LinearLayoutManager(this));

        RadioGroup radioGroup = findViewById(R.id.contentSelector);
        // Any checked id other than radio0 or radio1 falls to MTD.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            Log.d(TAG, "onCheckedChanged:" + checkedId);
            if(checkedId == R.id.radio0){
                adapter.setFilter(DashboardData.DashboardFilter.PD, skipZeros);
            }
            else if(checkedId == R.id.radio1) {
                adapter.setFilter(DashboardData.DashboardFilter.LTD, skipZeros);
            }
            else {
                adapter.setFilter(DashboardData.DashboardFilter.MTD, skipZeros);
            }

        });
        SwitchCompat switchCompat = findViewById(R.id.targetSwitch);
        switchCompat.setChecked(true);
        switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            skipZeros = isChecked;
            // Passes null content with the new flag, leaving the adapter to reapply the zero rule.
            adapter.setContent(null, skipZeros);
        });

        ImageView filterBtn = findViewById(R.id.filterBtn);
        // HQ also gets "National" stored as the banner; the listed roles see the filter button and
        // any other role has it hidden.
        if (MyApplication.getPref().getRole().equalsIgnoreCase("HQ")){
            filterBtn.setVisibility(View.VISIBLE);
            saveBanner("National");
        }
        else if(MyApplication.getPref().getRole().equalsIgnoreCase("CH")) {
            filterBtn.setVisibility(View.VISIBLE);
        }
        else if(MyApplication.getPref().getRole().equalsIgnoreCase("RSM")) {
            filterBtn.setVisibility(View.VISIBLE);
        }
        else if(MyApplication.getPref().getRole().equalsIgnoreCase("AM")) {
            filterBtn.setVisibility(View.VISIBLE);
        }
        else if(MyApplication.getPref().getRole().equalsIgnoreCase("TO") || MyApplication.getPref().getRole().equalsIgnoreCase("TM") || MyApplication.getPref().getRole().equalsIgnoreCase("PRO")) {
            filterBtn.setVisibility(View.VISIBLE);
        }
        else if(MyApplication.getPref().getRole().equalsIgnoreCase("DH") || MyApplication.getPref().getRole().equalsIgnoreCase("DSS") || MyApplication.getPref().getRole().equalsIgnoreCase("DM")) {
            filterBtn.setVisibility(View.VISIBLE);
        }
        else {
            filterBtn.setVisibility(View.GONE);
        }
        syncTextView = findViewById(R.id.textLastSynced);
        // Shows the stored "Last synced" text when a previous getLastSync succeeded, otherwise a
        // hint that data syncs hourly.
        if(!MyApplication.getPref().getDashboardLastUpdateDate().isEmpty())
            syncTextView.setText(MyApplication.getPref().getDashboardLastUpdateDate());
        else syncTextView.setText(R.string.data_is_synced_hourly);
    }

    /**
     * The key is either ENTRY_TIME or EXIT_TIME, with the current epoch milliseconds as its value.
     */
    private void submitTimeToAnalytics(String entryOrExitTime){
        Bundle bundle = new Bundle();
        bundle.putString("USER_NAME",MyApplication.getPref().getUserName());
        bundle.putString("CONTACT_NUMBER",MyApplication.getPref().getContactNumber());
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Dashboard Report");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS,PrismReportDashboardActivity.class.getSimpleName());
        bundle.putLong(entryOrExitTime,Calendar.getInstance().getTimeInMillis());
        FirebaseAnalytics mFirebaseAnalytics = FBAnalyticsFactory.getInstance(this).getAnalytics();
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

    }

    /**
     * Handler for the refresh button: the cache is cleared only when online, so an offline refresh
     * still has saved rows to show.
     */
    public void refreshAction(View view) {
        showRefreshActivityDialog();
        if(Operation.checkInternetConnection(getApplicationContext())){
            lstSavedItems.clearStorage(MyApplication.getPref());
        }
        // Resets the banner to "National" for HQ and to empty otherwise, dropping any banner set
        // by an earlier filter.
        if (MyApplication.getPref().getRole().equalsIgnoreCase("HQ")){
            saveBanner("National");
        }
        else{
            saveBanner("");
        }
        loadData(FetchMode.DEFAULT, MyApplication.getPref().getRole());
    }
    /**
     * Non-cancelable indeterminate dialog; a second call while one is showing does nothing.
     */
    private void showRefreshActivityDialog(){
        if(progressDialog == null)
            progressDialog = ProgressDialog.show(this,"","তথ্য রিফ্রেশ করা হচ্ছে অনুগ্রহ করে অপেক্ষা করুন...",true,false);
    }
    final void dismissRefreshActivityDialog(){
        if(progressDialog != null){
            progressDialog.dismiss();
            // Clearing the field lets the next show call create a fresh dialog.
            progressDialog = null;
        }
    }

    /**
     * Offline, it shows cached rows and returns; online, it checks server health and only then
     * calls fetchDashboard with the given mode and role.
     */
    public void loadData(FetchMode mode, String role) {
        if (!Operation.checkInternetConnection(getApplicationContext())){
            FBToast.warningToast(this, "অনুগ্রহ করে ইন্টারনেট কানেকশন অন করুন", 0);
            // Cached rows are shown with the saved banner, and the dialog opened by refreshAction
            // is closed before returning.
            List<DashboardData> dashboardData = lstSavedItems.fetch(0,0);
            runOnUiThread(()->{
                updateBanner(null);
                adapter.clearContent();
                adapter.setContent(dashboardData, skipZeros);
            });
            if(!MyApplication.getPref().getDashboardLastUpdateDate().isEmpty())
                syncTextView.setText(MyApplication.getPref().getDashboardLastUpdateDate());
            else syncTextView.setText(R.string.data_is_synced_hourly);
            dismissRefreshActivityDialog();
            return;
        }
        showRefreshActivityDialog();
        AppConfigPrismReport.getInstance().reportApiHealthCheck().enqueue(new Callback<HealthCheck>() {
            @Override
            public void onResponse(Call<HealthCheck> call, Response<HealthCheck> response) {
                // A non-successful or "down" health response only warns; the list keeps what it
                // already shows.
                if (!response.isSuccessful()){
                    dismissRefreshActivityDialog();
                    FBToast.warningToast(PrismReportDashboardActivity.this, "সারভারের সাথে কানেক্ট করতে না পারায় কোন তথ্য দেখানো যাচ্ছেনা", 0);
                    return;
                }

                if (response.body().isUp()){
                    fetchDashboard(mode, role);
                }
                else {
                    dismissRefreshActivityDialog();
                    FBToast.warningToast(PrismReportDashboardActivity.this, "সারভারের সাথে কানেক্ট করতে না পারায় কোন তথ্য দেখানো যাচ্ছেনা", 0);
                }
            }

            @Override
            public void onFailure(Call<HealthCheck> call, Throwable t) {
                Log.d(TAG, "reportApiHealthCheck: onFailure: " + t.getMessage());
                dismissRefreshActivityDialog();
                FBToast.warningToast(PrismReportDashboardActivity.this, "সারভারের সাথে কানেক্ট করতে না পারায় কোন তথ্য দেখানো যাচ্ছেনা", 0);

                // A network failure, unlike an unhealthy reply, also falls back to the cached
                // rows.
                List<DashboardData> dashboardData = lstSavedItems.fetch(0,0);
                runOnUiThread(() -> {
                    updateBanner(null);
                    adapter.clearContent();
                    adapter.setContent(dashboardData, skipZeros);
                });
            }
        });
    }

    /**
     * Lazily builds a default query of page size 10 in ascending order when no filter query is
     * pending.
     */
    private TOTMSearchQuery getSearchQuery() {
        if(this.searchQuery == null)
            this.searchQuery = Pagination.createQuery(TOTMSearchQuery.class, 10, SortOrder.ASC);
        return searchQuery;
    }

    private void setSearchQuery(TOTMSearchQuery searchQuery) {
        this.searchQuery = searchQuery;
    }

    /**
     * The endpoint depends on the mode and the stored role, while the role argument is passed
     * through, so a filter can request another role's view.
     */
    private void fetchDashboard(FetchMode mode, String role) {
        // Uses the query set from the filter screen result without adding the mobile number
        // condition.
        if(mode == FetchMode.SEARCH_FILTER){
            TOTMSearchQuery query = getSearchQuery();
            AppConfigPrismReport.getInstance().dashboardData(role,query).enqueue(fetchCallback());
            setSearchQuery(null);
        }
        else if(MyApplication.getPref().getRole().equalsIgnoreCase("HQ")) {
            TOTMSearchQuery query = getSearchQuery();
            AppConfigPrismReport.getInstance().hqDashboardData(role,query).enqueue(fetchCallback());
            setSearchQuery(null);
        }
        else if(MyApplication.getPref().getRole().equalsIgnoreCase("CH")) {
            TOTMSearchQuery query = getSearchQuery();
            // CH and all non-HQ roles restrict rows to the user's own contact number through a
            // PERSON_MOBILE equality term.
            query.add("PERSON_MOBILE").isEqualTo(MyApplication.getPref().getContactNumber());
            AppConfigPrismReport.getInstance().clusterDashboardData(role,query).enqueue(fetchCallback());
            setSearchQuery(null);
        }
        else {
            TOTMSearchQuery query = getSearchQuery();
            query.add("PERSON_MOBILE").isEqualTo(MyApplication.getPref().getContactNumber());
            AppConfigPrismReport.getInstance().dashboardData(role,query).enqueue(fetchCallback());
            setSearchQuery(null);
        }

        // Runs alongside the dashboard request; its result only updates the last-sync label and
        // preference.
        AppConfigPrismReport.getInstance().getLastSync().enqueue(new Callback<LastUpdateDate>() {
            @Override
            public void onResponse(Call<LastUpdateDate> call, Response<LastUpdateDate> response) {
                // After a redirect on 401, the isSuccessful check below is false, so nothing else
                // runs.
                if(response.code() == 401) redirectToLogin();
                if(response.isSuccessful()){
                    if(response.body() != null){
                        try{
                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yy hh.mm.ss.SSS a", Locale.US);
                            SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MMM-yyyy hh:mm a", Locale.US);
                            // The regex keeps only three fraction digits before the space, for
                            // example ".123456 " becomes ".123 ", so the SSS field reads
                            // milliseconds rather than the whole digit run.
                            Date date = sdf.parse(response.body().getLAST_UPDATE_DATE().replaceFirst("(\\.\\d{3})\\d+ ", "$1 "));
                            // Reformats to a four-digit year with hh:mm and an AM/PM marker,
                            // dropping seconds and fraction.
                            String dateTimeText = sdf2.format(date);

                            String value = "Last synced: " + dateTimeText;
                            MyApplication.getPref().setDashboardLastUpdateDate(value);
                            syncTextView.setText(value);

                        }catch (ParseException ex){
                            // A parse failure leaves the previous label and stored value
                            // unchanged.
                            ex.printStackTrace();
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<LastUpdateDate> call, Throwable t) {
                Log.e(TAG,t.getMessage());
            }
        });
    }

    /**
     * Builds a fresh callback per request, shared by all four dashboard endpoints.
     */
    private Callback<List<DashboardData>> fetchCallback() {
        return new Callback<List<DashboardData>>() {
            @Override
            public void onResponse(Call<List<DashboardData>> call, Response<List<DashboardData>> response) {
                // Token expiry closes the dialog and sends the user to login without touching the
                // list or cache.
                if(response.code() == 401) {
                    Log.e(TAG, "Token expired");
                    dismissRefreshActivityDialog();
                    redirectToLogin();
                }
                else {
                    if (!response.isSuccessful()) {
                        dismissRefreshActivityDialog();
                        FBToast.warningToast(PrismReportDashboardActivity.this, "সারভারের সাথে কানেক্ট করতে না পারায় কোন তথ্য দেখানো যাচ্ছেনা", 0);
                        return;
                    }

                    // Reached only for successful responses, which this code treats as carrying a
                    // body.
                    Log.d(TAG, "fetchCallback: onResponse: " + response.body().toString());
                    List<DashboardData> dashboardData = response.body();
                    runOnUiThread(() -> {
                        updateBanner(null);
                        adapter.clearContent();
                        adapter.setContent(dashboardData, skipZeros);
                        // Keep the progress dialog until the list has been laid out
                        rvContacts.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                dismissRefreshActivityDialog();
                                rvContacts.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
                    });

                    // Replaces the cached rows with this response and persists them under the same
                    // type used by restore in onCreate.
                    lstSavedItems.clear().save(dashboardData).save(MyApplication.getPref(),new TypeToken<List<DashboardData>>(){}.getType());
                }

            }

            @Override
            public void onFailure(Call<List<DashboardData>> call, Throwable t) {
                Log.d(TAG, "fetchCallback: onFailure: " + t.getMessage());
                dismissRefreshActivityDialog();
                FBToast.warningToast(PrismReportDashboardActivity.this, "সারভারের সাথে কানেক্ট করতে না পারায় কোন তথ্য দেখানো যাচ্ছেনা", 0);
            }
        };
    }


    /**
     * DEFAULT picks the endpoint by the stored role; SEARCH_FILTER uses the query returned by the
     * filter screen.
     */
    public enum FetchMode {
        DEFAULT,
        SEARCH_FILTER
    }

    public void filterAction(View view) {
        Intent intent = new Intent(this, PrismDashboardFilterActivity.class);
        // Request code 101 is the one onActivityResult checks.
        startActivityForResult(intent,101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result code is not checked; any returned intent with a non-empty lookupViewRole
        // triggers a filtered load.
        if(requestCode == 101){
            if(data != null) {

                String lookupViewRole = data.getStringExtra("lookupViewRole");
                if(lookupViewRole == null || lookupViewRole.isEmpty())
                    return;
                String searchQuery = data.getStringExtra("search-query");
                Log.d(TAG, "onActivityResult: " + searchQuery);
                // The string extra is turned into the pending query consumed by fetchDashboard in
                // SEARCH_FILTER mode.
                setSearchQuery(TOTMSearchQuery.toObject(searchQuery));
                saveBanner(data.getStringExtra("bannerView"));
                loadData(FetchMode.SEARCH_FILTER, lookupViewRole);
            }
        }
    }

    /**
     * Null or empty input falls back to the stored banner; every call here passes null, so the
     * saved banner is what is shown.
     */
    final void updateBanner(String banner) {
        TextView bannerView = findViewById(R.id.bannerView);
        if(banner == null || banner.isEmpty())
            banner = MyApplication.getPref().getKVO(LST_SAVED_BANNER);
        bannerView.setText(banner);
    }

    /**
     * Stored in preferences under LST_SAVED_BANNER so the banner survives reloads and is read back
     * by updateBanner.
     */
    private void saveBanner(String banner) {
        MyApplication.getPref().setKVO(LST_SAVED_BANNER, banner);
    }

}
