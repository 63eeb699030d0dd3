/*
 * Fills a dropdown row with DHouse names, each keyed to its wallet, inside a dashboard filter
 * chain. The click, create and fire-event handlers forward to the parent unchanged. This class
 * supplies the server query and fills the row from the asynchronous response. Titles are sorted
 * behind a "SELECT ONE" entry, a stored selection is restored, and a row-update notification is
 * posted.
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
import com.soltetro.psflow.toamapp.model.DHouse;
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

public class FetchDHouses extends FetchRegionNames {
    private static String TAG = "FetchDHouses";
    public FetchDHouses(ChainEvent nextOne, AuditFormRow nextRow) {
        super(nextOne,nextRow);
    }

    /**
     * This override and the next two only forward to the parent with the same arguments.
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

    @Override
    protected void fetchDataFromServer(Context context, AuditFormRow currentRow, AuditFormRow nextRow) {
        // This query passes 100 and ascending order with the DH_NAME and DH_WALLET columns; the
        // request is asynchronous, so the method returns before any data arrives.
        SearchQuery query = Pagination.createQuery(SearchQuery.class, 100, SortOrder.ASC, "DH_NAME", "DH_WALLET");
        // With no selection in the current row the query filters by the user's trimmed contact
        // number; otherwise it filters by the selected responsible name.
        if (currentRow.getValue() == null) query.add("RESPONSIBLE_MOBILE").isEqualTo(MyApplication.getPref().getContactNumber().trim());
        else query.add("RESPONSIBLE_NAME").isEqualTo(currentRow.getValue());

        AppConfigPrismReport
                .getInstance()
                .filterDHouse(MyApplication.getPref().getRole(), query)
                .enqueue(new Callback<List<DHouse>>() {
                    @Override
                    public void onResponse(Call<List<DHouse>> call, Response<List<DHouse>> response) {
                        List<DHouse> list = response.body();
                        // The list fills nextRow when given; otherwise it fills the row that
                        // triggered the fetch.
                        loadFromList(context, nextRow == null ? currentRow : nextRow, list);
                    }

                    @Override
                    public void onFailure(Call<List<DHouse>> call, Throwable t) {
                        // On failure the message is only printed; the row is left as it was.
                        System.out.println(t.getMessage());
                    }
                });
    }

    /**
     * A null row or null body leaves the row untouched.
     */
    private void loadFromList(Context context, AuditFormRow row, List<DHouse> list) {
        if (row == null) return;
        if (list == null) {
            Log.e(TAG, "loadFromList: ", new Exception("DHouse List Is Null"));
            return;
        }
        List<String> titles = new ArrayList<>();
        for (DHouse item : list) {
            titles.add(item.getName());
            // Unlike the area-manager and cluster loaders, each title maps to its wallet rather
            // than to itself.
            row.getPlaceholderKeyPair().put(item.getName(), item.getWallet());
            // The "name" key is overwritten on each pass, so after the loop it holds the last name
            // in server order, not sorted order.
            row.getPlaceholderKeyPair().put("name", item.getName());
        }
        // An empty list returns before setCreated and the notification.
        if (titles.size() <= 0) return;
        Collections.sort(titles);
        // Real entries start at index 1 once the placeholder is inserted after sorting.
        titles.add(0, "SELECT ONE");
        row.setPlaceholders(titles);
        row.setCreated(true);
        // Restores the saved index for this row's key, placeholder included.
        if (titles.size() > 1
                && MyApplication.getPref().getLastDashboardFilterLegacy().containsKey(row.getKey()))
            row.setSelectedPosition((int) MyApplication.getPref().getLastDashboardFilterLegacy().get(row.getKey()));

        Map<String, Object> map = new HashMap<>();
        // Observers use "index" to redraw only this row.
        map.put("index", row.getOrder());
        NotificationCenter.postNotification(context, NotificationType.UPDATED_AUDIT_FORM_ROW_AT.name(), map);
    }
}
