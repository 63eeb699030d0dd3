/*
 * Loads cluster names into a dropdown row and starts a filter chain when a cluster is chosen. A
 * CacheManager stored in preferences under "CH" holds the last server list. onCreate chooses the
 * source: when offline it uses the cache with a warning, when online with a cached list it uses
 * the cache, and when online with an empty cache it runs a health check and then fetches and
 * re-caches. Filling the row follows the same sort, placeholder, restore and notify steps as the
 * other dashboard loaders. onClick forwards the selection to the next event together with the row
 * given at construction.
 */
package com.soltetro.psflow.toamapp.form.listener.dashboard;

import android.content.Context;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.infoworks.lab.rest.models.SearchQuery;
import com.infoworks.lab.rest.models.pagination.Pagination;
import com.infoworks.lab.rest.models.pagination.SortOrder;
import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.apiwork.AppConfigPrismReport;
import com.soltetro.psflow.toamapp.form.listener.ChainEvent;
import com.soltetro.psflow.toamapp.form.model.AuditFormRow;
import com.soltetro.psflow.toamapp.model.Cluster;
import com.soltetro.psflow.toamapp.model.HealthCheck;
import com.soltetro.psflow.toamapp.offlinework.CacheManager;
import com.soltetro.psflow.toamapp.operation.MyApplication;
import com.soltetro.psflow.toamapp.operation.Operation;
import com.soltetro.psflow.toamapp.operation.notification.NotificationCenter;
import com.soltetro.psflow.toamapp.operation.notification.NotificationType;
import com.tfb.fbtoast.FBToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FetchClusterNames implements AuditFormRow.OnCreateListener, AuditFormRow.OnClickListener {

    private static String TAG = "FetchClusterNames";
    public static final String DROPDOWN_FIRST_TITLE = "SELECT ONE";

    /**
     * Next link and its target row; a null nextEvent makes onClick a no-op after logging.
     */
    private ChainEvent nextEvent;
    private AuditFormRow nextRow;
    /**
     * Restored from preferences in the constructor, so every new instance starts with the last
     * saved list.
     */
    private CacheManager<Cluster> chCacheManager = new CacheManager<>("CH");

    public FetchClusterNames(ChainEvent nextOne, AuditFormRow nextRow) {
        this.nextEvent = nextOne;
        this.nextRow = nextRow;
        // The TypeToken carries the full generic type List<Cluster>, which Gson needs because the
        // type argument is erased at runtime.
        chCacheManager.restore(MyApplication.getPref(), new TypeToken<List<Cluster>>(){}.getType());
    }

    @Override
    public void onClick(Context context, AuditFormRow row) {
        // Without a selection nothing is forwarded, so dependent rows load only after a cluster is
        // chosen.
        if (row.getValue() == null) return;
        Log.d(TAG, "onClick: Called...");
        if (nextEvent != null)
            nextEvent.fireNextEvent(context, row, nextRow);
    }

    @Override
    public void onCreate(Context context, AuditFormRow row) {
        Log.d(TAG, "onCreate Cluster: Called...");
        // Offline, the cached list is used even when empty; an empty list leaves the row
        // uncreated.
        if (!Operation.checkInternetConnection(context.getApplicationContext())){
            FBToast.warningToast(context, context.getString(R.string.serverNotReachable), 1);
            loadFromList(context,row, chCacheManager.fetch(0,0));
        }else {
            // A non-empty cache skips the network entirely; in this class the cache is replaced
            // only inside fetchDataFromServer's response handler.
            List<Cluster> clusterList = chCacheManager.fetch(0,0);
            if (clusterList.size() > 0) {
                loadFromList(context,row,clusterList);
                return;
            }

            AppConfigPrismReport
                    .getInstance()
                    .reportApiHealthCheck()
                    .enqueue(new Callback<HealthCheck>() {
                        @Override
                        public void onResponse(Call<HealthCheck> call, Response<HealthCheck> response) {
                            // The fetch runs only when the check succeeds and reports up; any
                            // other response loads nothing and shows nothing.
                            if(response.isSuccessful() && response.body().isUp())
                                fetchDataFromServer(context, row);
                        }
                        @Override
                        public void onFailure(Call<HealthCheck> call, Throwable t) {
                            // A failed health-check call warns and falls back to the cached list.
                            FBToast.warningToast(context, context.getString(R.string.serverNotReachable), 1);
                            List<Cluster> clusterList = chCacheManager.fetch(0,0);
                            loadFromList(context,row,clusterList);
                        }
                    });
        }
    }

    private void fetchDataFromServer(Context context, AuditFormRow row) {
        // This query passes 10 and ascending order with the cluster name and head columns.
        SearchQuery query = Pagination.createQuery(SearchQuery.class,10, SortOrder.ASC,"CLUSTER_NAME","CLUSTER_HEAD_NAME","CLUSTER_HEAD_MOBILE");
        AppConfigPrismReport
                .getInstance()
                .filterCluster(MyApplication.getPref().getRole(), query)
                .enqueue(new Callback<List<Cluster>>() {
                    @Override
                    public void onResponse(Call<List<Cluster>> call, Response<List<Cluster>> response) {
                        List<Cluster> list = response.body();
                        // The row is filled first; then the cache is cleared, refilled with the
                        // response and written to preferences for later instances.
                        loadFromList(context, row, list);
                        chCacheManager.clear()
                                .save(list)
                                .save(MyApplication.getPref(),new TypeToken<List<Cluster>>(){}.getType());
                    }

                    @Override
                    public void onFailure(Call<List<Cluster>> call, Throwable t) {
                        // A failed fetch falls back to whatever the cache holds.
                        System.out.println(t.getMessage());
                        List<Cluster> clusterList = chCacheManager.fetch(0,0);
                        loadFromList(context,row,clusterList);
                    }
                });
    }

    /**
     * Same rules as the other loaders: a null row or list leaves the row untouched, and an empty
     * list returns before setCreated and the notification.
     */
    private void loadFromList(Context context, AuditFormRow row, List<Cluster> list) {
        if (row == null) return;


        if (list == null) {
            Log.e(TAG, "loadFromList: ", new Exception("Cluster List Is Null"));
            return;
        }



        List<String> titles = new ArrayList<>();
        for (Cluster item : list) {
            titles.add(item.getName());
            // Each name maps to itself, so duplicate names share one entry.
            row.getPlaceholderKeyPair().put(item.getName(), item.getName());
        }

        if (titles.size() <= 0) return;

        Collections.sort(titles);
        // Real clusters start at index 1 after sorting, e.g. ["Y","X"] becomes ["SELECT
        // ONE","X","Y"].
        titles.add(0, DROPDOWN_FIRST_TITLE);
        row.setPlaceholders(titles);
        row.setCreated(true);

        // Restores the saved position for this row's key, counted with the placeholder at 0.
        if (titles.size() > 1
                && MyApplication.getPref().getLastDashboardFilterLegacy().containsKey(row.getKey())){
            row.setSelectedPosition((int)MyApplication.getPref().getLastDashboardFilterLegacy().get(row.getKey()));
        }

        Map<String,Object> map = new HashMap<>();
        // The row's order tells observers which single row to redraw.
        map.put("index", row.getOrder());
        NotificationCenter.postNotification(context, NotificationType.UPDATED_AUDIT_FORM_ROW_AT.name(), map);
    }
}
