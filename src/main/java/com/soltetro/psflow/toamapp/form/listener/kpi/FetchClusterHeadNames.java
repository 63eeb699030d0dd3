/*
 * Fills a dropdown row with cluster names, each mapped to its cluster head wallet, and forwards
 * the chosen row to the next chain event. A CacheManager restored from preferences at construction
 * holds the last cluster list. onCreate serves that list when offline, when the cache already has
 * entries, or when the health check call fails. It asks the server only when the cache is empty
 * and the health check reports the service up. A successful server reply replaces and persists the
 * cache, so later onCreate calls read it.
 */
package com.soltetro.psflow.toamapp.form.listener.kpi;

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

public class FetchClusterHeadNames implements AuditFormRow.OnCreateListener, AuditFormRow.OnClickListener {

    private static String TAG = "FetchClusterNumbers";
    /**
     * Next link of the chain; onClick hands it the selected row together with nextRow.
     */
    private ChainEvent nextEvent;
    private AuditFormRow nextRow;
    /**
     * Cache stored under the key "CH". onCreate and the failure paths read it, and it is rewritten
     * only after a successful server fetch.
     */
    private CacheManager<Cluster> chCacheManager = new CacheManager<>("CH");
    /**
     * Header placed at index 0 of the options; a saved position of 0 would select it and is
     * therefore never restored.
     */
    public static final String DROPDOWN_FIRST_TITLE = "SELECT ONE";

    public FetchClusterHeadNames(ChainEvent nextOne, AuditFormRow nextRow) {
        this.nextEvent = nextOne;
        this.nextRow = nextRow;
        // Restoring here, before any onCreate, lets the first offline opening show clusters saved
        // by an earlier successful fetch.
        chCacheManager.restore(MyApplication.getPref(), new TypeToken<List<Cluster>>() {}.getType());
    }

    @Override
    public void onClick(Context context, AuditFormRow row) {
        // Without a selection nothing is forwarded, so the following rows stay untouched until the
        // user picks a cluster.
        if (row.getValue() == null) return;
        Log.d(TAG, "onClick: Called...");
        if (nextEvent != null) nextEvent.fireNextEvent(context, row, nextRow);
    }

    @Override
    public void onCreate(Context context, AuditFormRow row) {
        Log.d(TAG, "onCreate Cluster: Called...");
        if (!Operation.checkInternetConnection(context.getApplicationContext())){
            FBToast.warningToast(context, context.getString(R.string.serverNotReachable), 1);
            // Offline, the cached list is shown after the warning; if the cache is empty,
            // loadFromList returns without changing the row.
            loadFromList(context, row, chCacheManager.fetch(0,0));
        }else {
            //check cache
            List<Cluster> cList = chCacheManager.fetch(0, 0);
            // While the cache holds any cluster the server is not contacted, so the stored list
            // keeps being served.
            if (cList.size() > 0)
                loadFromList(context, row, cList);
            else
                AppConfigPrismReport.getInstance().reportApiHealthCheck()
                        .enqueue(new Callback<HealthCheck>() {
                @Override
                public void onResponse(Call<HealthCheck> call, Response<HealthCheck> response) {
                    // A reply that is unsuccessful or reports the service down loads nothing; only
                    // a failed call falls back to the cache.
                    if (response.isSuccessful() && response.body().isUp()) {
                        fetchDataFromServer(context, row);
                    }
                }
                @Override
                public void onFailure(Call<HealthCheck> call, Throwable t) {
                    FBToast.warningToast(context, context.getString(R.string.serverNotReachable), 1);
                    List<Cluster> cList = chCacheManager.fetch(0, 0);
                    loadFromList(context, row, cList);
                }
            });
        }
    }

    private void fetchDataFromServer(Context context, AuditFormRow row) {
        SortOrder order = SortOrder.ASC;
        String[] sortBy = {"CLUSTER_NAME", "CLUSTER_HEAD_NAME", "CLUSTER_HEAD_MOBILE"};
        // No filter is added: the query only sorts ascending by cluster name, head name and head
        // mobile, with 10 as the size argument.
        SearchQuery query = Pagination.createQuery(SearchQuery.class, 10, order, sortBy);
        AppConfigPrismReport.getInstance().filterCluster(MyApplication.getPref().getRole(), query)
                .enqueue(new Callback<List<Cluster>>() {
                    @Override
                    public void onResponse(Call<List<Cluster>> call, Response<List<Cluster>> response) {
                        List<Cluster> clusters = response.body();
                        // loadFromList runs before the null check so that a null body is logged
                        // there; the cache is replaced only by a non-null reply.
                        loadFromList(context, row, clusters);
                        if (clusters == null) return;
                        Log.e("CLUSTER_NAME",response.body().toString());
                        //cache
                        chCacheManager.clear().save(clusters)
                                .save(MyApplication.getPref(), new TypeToken<List<Cluster>>() {}.getType());
                    }
                    @Override
                    public void onFailure(Call<List<Cluster>> call, Throwable t) {
                        System.out.println(t.getMessage());
                        //load from cache
                        List<Cluster> clusters = chCacheManager.fetch(0, 0);
                        loadFromList(context, row, clusters);
                    }
                });
    }

    /**
     * Returns without change for a null row, a null list or an empty list. Otherwise it sets
     * sorted labels under DROPDOWN_FIRST_TITLE, marks the row created and notifies listeners with
     * the row's order.
     */
    private void loadFromList(Context context, AuditFormRow row, List<Cluster> clusters) {
        if (row == null) return;
        if (clusters == null) {
            Log.e(TAG, "loadFromList: ", new Exception("Cluster List Is Null"));
            return;
        }
        List<String> list = new ArrayList<>();
        for (Cluster item : clusters) {
            String especeMark = item.getName();
            list.add(especeMark);
            // Each cluster name maps to its trimmed cluster head wallet; a repeated name keeps the
            // last wallet.
            row.getPlaceholderKeyPair().put(especeMark, item.getClusterHeadWallet().trim());
        }
        if (list.size() <= 0) return;
        Collections.sort(list);
        list.add(0, DROPDOWN_FIRST_TITLE);
        row.setPlaceholders(list);
        row.setCreated(true);
        // Any exception while reading or casting the saved position is printed and ignored, so the
        // notification below is still posted.
        try {
            if (list.size() > 1 && MyApplication.getPref().getLastKPIFilterLegacy().containsKey(row.getKey())) {
                int pos = (Integer) MyApplication.getPref().getLastKPIFilterLegacy().get(row.getKey());
                if (pos > 0) row.setSelectedPosition(pos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, Object> param = new HashMap<>();
        param.put("index", row.getOrder());
        NotificationCenter.postNotification(context, NotificationType.UPDATED_AUDIT_FORM_ROW_AT.name(), param);
    }
}
