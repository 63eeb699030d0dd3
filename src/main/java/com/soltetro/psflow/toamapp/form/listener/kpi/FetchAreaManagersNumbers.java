/*
 * Fills a dropdown row with area manager names whose RSM_MOBILE matches either the triggering
 * row's value or the signed-in user's contact number. Click, create and fire-event handling is
 * inherited from FetchRegionNames, and this class replaces only fetchDataFromServer. That method
 * sends a sorted query through AppConfigPrismReport and passes the asynchronous reply to
 * loadFromList. loadFromList turns the list into sorted labels under a header, records each
 * label's wallet in the row, restores a saved selection and posts a row-update notification.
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

public class FetchAreaManagersNumbers extends FetchRegionNames {

    private static String TAG = "FetchAreaManagers";

    public FetchAreaManagersNumbers(ChainEvent nextOne, AuditFormRow nextRow) {
        super(nextOne, nextRow);
    }

    /**
     * The three overrides only forward to FetchRegionNames, so this class differs from it only
     * through fetchDataFromServer.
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
        String[] sortBy = {"AM_NAME", "AM_MOBILE"};
        // Sorted ascending by AM_NAME, then AM_MOBILE, with 100 as the size argument.
        SearchQuery query = Pagination.createQuery(SearchQuery.class, 100, order, sortBy);
        // A row with no value yet falls back to the user's own trimmed contact number; once a
        // value is set it is used untrimmed.
        if (row.getValue() == null)
            query.add("RSM_MOBILE").isEqualTo(MyApplication.getPref().getContactNumber().trim());
        else
            query.add("RSM_MOBILE").isEqualTo(row.getValue());
        AppConfigPrismReport.getInstance().filterAManagers(MyApplication.getPref().getRole(), query)
                .enqueue(new Callback<List<AreaManager>>() {
                    @Override
                    public void onResponse(Call<List<AreaManager>> call, Response<List<AreaManager>> response) {
                        List<AreaManager> areaManagers = response.body();
                        // The reply fills nextRow when one was given, so picking in this row
                        // populates the following dropdown; otherwise the row itself is filled. A
                        // failed call leaves both rows unchanged.
                        loadFromList(context, nextRow != null ? nextRow : row, areaManagers);
                    }
                    @Override
                    public void onFailure(Call<List<AreaManager>> call, Throwable t) {
                        System.out.println(t.getMessage());
                    }
                });
    }

    /**
     * A null list is logged and an empty one ignored; in both cases the row keeps its old options
     * and no notification is sent.
     */
    private void loadFromList(Context context, AuditFormRow row, List<AreaManager> areaManagers) {
        if (row == null) return;
        if (areaManagers == null) {
            Log.e(TAG, "loadFromList: ", new Exception("AreaManagers List Is Null"));
            return;
        }
        List<String> list = new ArrayList<>();
        for (AreaManager item : areaManagers) {
            String especeMark = item.getName();
            list.add(especeMark);
            // A name that occurs twice appears twice in the list but keeps only the last wallet in
            // the key pair.
            row.getPlaceholderKeyPair().put(especeMark, item.getWallet());
        }
        if (list.size() <= 0) return;
        // Sorting happens before the header is inserted, so [B, A] becomes [SELECT ONE, A, B] with
        // the header always at index 0.
        Collections.sort(list);
        list.add(0, "SELECT ONE");
        row.setPlaceholders(list);
        row.setCreated(true);
        // A saved position above 0 is reselected; position 0 would point at the header and is
        // skipped.
        if (list.size() > 1 && MyApplication.getPref().getLastKPIFilterLegacy().containsKey(row.getKey())) {
            int pos = (Integer) MyApplication.getPref().getLastKPIFilterLegacy().get(row.getKey());
            if (pos > 0) row.setSelectedPosition(pos);
        }
        Map<String, Object> param = new HashMap<>();
        param.put("index", row.getOrder());
        NotificationCenter.postNotification(context, NotificationType.UPDATED_AUDIT_FORM_ROW_AT.name(), param);
    }
}
