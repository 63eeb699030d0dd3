/*
 * Loads DHouse names into a dropdown row, filtered by RESPONSIBLE_MOBILE equal to the triggering
 * row's value or the user's contact number. Creation, clicks and chained events come from
 * FetchRegionNames, and only fetchDataFromServer is replaced. That method sends the query through
 * AppConfigPrismReport and passes the asynchronous list to loadFromList. loadFromList builds
 * sorted labels under a header, maps each to its wallet, restores a saved selection and notifies
 * listeners that the row changed.
 */
package com.soltetro.psflow.toamapp.form.listener.kpi;

import android.content.Context;
import android.util.Log;

import com.infoworks.lab.rest.models.SearchQuery;
import com.infoworks.lab.rest.models.pagination.Pagination;
import com.infoworks.lab.rest.models.pagination.SortOrder;
import com.soltetro.psflow.toamapp.apiwork.AppConfigPrismReport;
import com.soltetro.psflow.toamapp.form.listener.ChainEvent;
import com.soltetro.psflow.toamapp.form.listener.dashboard.FetchRegionNames;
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

public class FetchDHousesNumbers extends FetchRegionNames {

    private static String TAG = "FetchDHouses";

    public FetchDHousesNumbers(ChainEvent nextOne, AuditFormRow nextRow) {
        super(nextOne, nextRow);
    }

    /**
     * Pure pass-throughs to FetchRegionNames with no added behaviour.
     */
    @Override
    public void onClick(Context context, AuditFormRow row) {
        super.onClick(context, row);
    }

    @Override
    public void onCreate(Context context, AuditFormRow row) {
        super.onCreate(context, row);
    }

    @Override
    public void onFireEvent(Context context, AuditFormRow row, AuditFormRow nextRow) {
        super.onFireEvent(context, row, nextRow);
    }

    @Override
    protected void fetchDataFromServer(Context context, AuditFormRow row, AuditFormRow nextRow) {
        SortOrder order = SortOrder.ASC;
        String[] sortBy = {"DH_NAME", "DH_WALLET"};
        // Ascending by DH_NAME then DH_WALLET, with 100 as the size argument.
        SearchQuery query = Pagination.createQuery(SearchQuery.class, 100, order, sortBy);
        // A triggering row without a value uses the signed-in user's trimmed contact number as the
        // filter; a chosen value is used as given.
        if (row.getValue() == null)
            query.add("RESPONSIBLE_MOBILE").isEqualTo(MyApplication.getPref().getContactNumber().trim());
        else
            query.add("RESPONSIBLE_MOBILE").isEqualTo(row.getValue());
        AppConfigPrismReport.getInstance().filterDHouse(MyApplication.getPref().getRole(), query)
                .enqueue(new Callback<List<DHouse>>() {
                    @Override
                    public void onResponse(Call<List<DHouse>> call, Response<List<DHouse>> response) {
                        List<DHouse> list = response.body();
                        // Results target nextRow if present, otherwise this row; on failure only
                        // the message is printed and no row is touched.
                        loadFromList(context, nextRow != null ? nextRow : row, list);
                    }
                    @Override
                    public void onFailure(Call<List<DHouse>> call, Throwable t) {
                        System.out.println(t.getMessage());
                    }
                });
    }

    /**
     * A null row, a null list or an empty list ends the method before the row is changed or any
     * notification is posted.
     */
    private void loadFromList(Context context, AuditFormRow row, List<DHouse> list) {
        if (row == null) return;
        if (list == null) {
            Log.e(TAG, "loadFromList: ", new Exception("DHouse List Is Null"));
            return;
        }
        List<String> userList = new ArrayList<>();
        for (DHouse item : list) {
            String especeMark = item.getName();
            userList.add(especeMark);
            // The key pair turns a chosen label back into its DHouse wallet; equal names share one
            // entry, and the last wallet wins.
            row.getPlaceholderKeyPair().put(especeMark, item.getWallet());
        }
        if (userList.size() <= 0) return;
        Collections.sort(userList);
        // The header goes in after sorting so that it stays first; a saved position of 2 then
        // selects the second sorted name.
        userList.add(0, "SELECT ONE");
        row.setPlaceholders(userList);
        row.setCreated(true);
        if (userList.size() > 1 && MyApplication.getPref().getLastKPIFilterLegacy().containsKey(row.getKey())) {
            int pos = (Integer) MyApplication.getPref().getLastKPIFilterLegacy().get(row.getKey());
            if (pos > 0) row.setSelectedPosition(pos);
        }
        Map<String, Object> param = new HashMap<>();
        param.put("index", row.getOrder());
        // The row's order travels as "index" so the listener can refresh that single row.
        NotificationCenter.postNotification(context, NotificationType.UPDATED_AUDIT_FORM_ROW_AT.name(), param);
    }
}
