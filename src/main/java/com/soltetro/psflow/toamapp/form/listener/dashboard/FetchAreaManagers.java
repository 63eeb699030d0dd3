/*
 * Fills a dropdown row with area-manager names inside a dashboard filter chain. Click, create and
 * fire-event handling is forwarded to the parent unchanged. This class supplies only the server
 * query and the handling of its asynchronous response. Names are sorted and placed after a "SELECT
 * ONE" entry, a stored selection is restored, and a notification carrying the row's order tells
 * observers which row to redraw.
 */
package com.soltetro.psflow.toamapp.form.listener.dashboard;

import android.content.Context;
import android.util.Log;

import com.infoworks.lab.rest.models.SearchQuery;
import com.infoworks.lab.rest.models.pagination.Pagination;
import com.infoworks.lab.rest.models.pagination.SortOrder;
import com.soltetro.psflow.toamapp.apiwork.AppConfigPrismReport;
import com.soltetro.psflow.toamapp.form.listener.ChainEvent;
import com.soltetro.psflow.toamapp.form.model.AuditFormRow;
import com.soltetro.psflow.toamapp.model.AreaManager;
import com.soltetro.psflow.toamapp.operation.MyApplication;
import com.soltetro.psflow.toamapp.operation.notification.NotificationCenter;
import com.soltetro.psflow.toamapp.operation.notification.NotificationType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FetchAreaManagers extends FetchRegionNames{
    private static String TAG = "FetchAreaManagers";
    public FetchAreaManagers(ChainEvent nextOne, AuditFormRow nextRow) {
        super(nextOne,nextRow);
    }

    /**
     * This override and the next two only pass their arguments to the parent.
     */
    @Override
    public void onClick(Context context, AuditFormRow row) {
        super.onClick(context,row);
    }

    @Override
    public void onCreate(Context context, AuditFormRow row) {
        super.onCreate(context,row);
    }

    @Override
    public void onFireEvent(Context context, AuditFormRow currentRow, AuditFormRow nextRow) {
        super.onFireEvent(context,currentRow,nextRow);
    }

    /**
     * Asynchronous: the method returns at once, and the row is filled later from the Retrofit
     * callback.
     */
    @Override
    protected void fetchDataFromServer(Context context, AuditFormRow currentRow, AuditFormRow nextRow) {
        SearchQuery query = Pagination.createQuery(SearchQuery.class, 100, SortOrder.ASC, "AM_NAME", "AM_MOBILE");
        // With nothing selected in the current row, the query filters by the logged-in user's
        // trimmed contact number as RSM_MOBILE; otherwise it filters by the selected region name.
        if (currentRow.getValue() == null) query.add("RSM_MOBILE").isEqualTo(MyApplication.getPref().getContactNumber().trim());
        else query.add("REGION_NAME").isEqualTo(currentRow.getValue());

        AppConfigPrismReport
                .getInstance()
                .filterAManagers(MyApplication.getPref().getRole(), query)
                .enqueue(new Callback<List<AreaManager>>() {
                    @Override
                    public void onResponse(Call<List<AreaManager>> call, Response<List<AreaManager>> response) {
                        List<AreaManager> list = response.body();
                        // The list fills nextRow when one is given; otherwise it fills the row
                        // that fired the request.
                        loadFromList(context, nextRow == null ? currentRow : nextRow, list);
                    }

                    @Override
                    public void onFailure(Call<List<AreaManager>> call, Throwable t) {
                        // On failure the message is only printed, and the target row keeps its
                        // previous contents.
                        System.out.println(t.getMessage());
                    }
                });
    }

    /**
     * Leaves the row untouched for a null row or a null body; an empty list also returns before
     * setCreated, so no notification is posted.
     */
    private void loadFromList(Context context, AuditFormRow row, List<AreaManager> list) {
        if (row == null) return;
        if (list == null) {
            Log.e(TAG, "loadFromList: ", new Exception("AreaManagers List Is Null"));
            return;
        }
        List<String> titles = new ArrayList<>();
        for (AreaManager item : list) {
            titles.add(item.getName());
            // Each name maps to itself; duplicate names share one map entry but appear twice in
            // titles.
            row.getPlaceholderKeyPair().put(item.getName(), item.getName());
        }
        if (titles.size() <= 0) return;
        Collections.sort(titles);
        // The placeholder is added after sorting, so real entries start at index 1, e.g. ["B","A"]
        // becomes ["SELECT ONE","A","B"].
        titles.add(0, "SELECT ONE");
        row.setPlaceholders(titles);
        row.setCreated(true);
        // The stored position is an index into this list, placeholder included, keyed by the row's
        // key.
        if (titles.size() > 1
                && MyApplication.getPref().getLastDashboardFilterLegacy().containsKey(row.getKey()))
            row.setSelectedPosition((int) MyApplication.getPref().getLastDashboardFilterLegacy().get(row.getKey()));

        Map<String, Object> map = new HashMap<>();
        // Observers use "index" to locate the single row to refresh.
        map.put("index", row.getOrder());
        NotificationCenter.postNotification(context, NotificationType.UPDATED_AUDIT_FORM_ROW_AT.name(), map);
    }
}
