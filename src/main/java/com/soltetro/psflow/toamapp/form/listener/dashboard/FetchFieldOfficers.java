/*
 * Loads field officer choices into a dashboard dropdown row. It inherits the connection check, the
 * health check and the chain forwarding from FetchRegionNames, and supplies only its own query and
 * list handling. The inherited onCreate and onFireEvent call this fetchDataFromServer, which asks
 * the report API for officers under an area manager. The private loadFromList turns the reply into
 * sorted "name (designation)" labels, restores any saved selection and posts a row-updated
 * notification.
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
import com.soltetro.psflow.toamapp.model.FieldOfficer;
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

public class FetchFieldOfficers extends FetchRegionNames {
    private static String TAG = "FetchFieldOfficers";

    public FetchFieldOfficers(ChainEvent nextOne, AuditFormRow nextRow) {
        super(nextOne, nextRow);
    }



    @Override
    public void onClick(Context context, AuditFormRow sender) {
        super.onClick(context, sender);
    }

    /**
     * The three overrides only delegate. The base handlers reach the fetchDataFromServer below
     * through dynamic dispatch.
     */
    @Override
    public void onCreate(Context context, AuditFormRow matRow) {
        super.onCreate(context, matRow);
    }

    @Override
    public void onFireEvent(Context context, AuditFormRow sender, AuditFormRow nextRow) {
        super.onFireEvent(context, sender, nextRow);
    }

    @Override
    protected void fetchDataFromServer(Context context, AuditFormRow matRow, AuditFormRow nextRow) {
        //Create Query
        SortOrder SORT = SortOrder.ASC;
        // Results are sorted ascending by responsible name, then mobile, then designation.
        String[] sortingKeys = new String[] {"RESPONSIBLE_NAME", "RESPONSIBLE_MOBILE", "DESIGNATION"};
        // One page holds up to 100 rows. With no value on the row, the user's own mobile is
        // matched against AM_MOBILE. Otherwise the selected value is matched against AM_NAME, so
        // an upstream selection must carry an area manager name.
        SearchQuery searchQuery = Pagination.createQuery(
                SearchQuery.class,
                100,
                SORT,
                sortingKeys
        );
        //Filter by own mobile, or by the selected AM name
        if (matRow.getValue() == null) searchQuery.add("AM_MOBILE").isEqualTo(MyApplication.getPref().getContactNumber().trim());
        else searchQuery.add("AM_NAME").isEqualTo(matRow.getValue());
        //Call FieldOfficerPrism
        AppConfigPrismReport.getInstance()
                .filterFieldOffices(MyApplication.getPref().getRole(), searchQuery)
                .enqueue(new Callback<List<FieldOfficer>>() {
                    @Override
                    public void onResponse(Call<List<FieldOfficer>> call, Response<List<FieldOfficer>> response) {
                        List<FieldOfficer> list = response.body();
                        // The list goes to the chained nextRow when it is present, and otherwise
                        // to the row that triggered the fetch.
                        loadFromList(context, nextRow == null ? matRow : nextRow, list);
                    }

                    @Override
                    public void onFailure(Call<List<FieldOfficer>> call, Throwable t) {
                        // A failure only prints the message, and the row is not changed.
                        System.out.println(t.getMessage());
                    }
                });
    }

    private void loadFromList(Context context, AuditFormRow matRow, List<FieldOfficer> list) {
        // A null target row, a null body or an empty list each leave the row untouched and post no
        // notification.
        if (matRow == null) return;
        //Check List Data
        if (list == null){
            Log.e(TAG, "loadFromList: ", new Exception("FieldOfficers List Is Null"));
            return;
        }
        //Gen Data
        List<String> dataFromResponse = new ArrayList<>();
        for (FieldOfficer response : list){
            String value = response.getName() + " (" + response.getDesignation() + ")";
            dataFromResponse.add(value);
            // Maps each label back to the bare name. Example: "Alpha (Supervisor)" maps to
            // "Alpha", so the designation suffix is dropped when the choice is read back.
            matRow.getPlaceholderKeyPair().put(value, response.getName());
            // Overwritten on every pass, so this key ends up holding the last officer's name in
            // reply order.
            matRow.getPlaceholderKeyPair().put("name", response.getName());
        }
        //Check List
        if (dataFromResponse.size() <= 0) return;
        //Gen Items
        Collections.sort(dataFromResponse);
        // The title is added after sorting, so it stays first and real entries start at position
        // 1.
        dataFromResponse.add(0, DROPDOWN_FIRST_TITLE);
        matRow.setPlaceholders(dataFromResponse);
        // Reached only when at least one officer came back.
        matRow.setCreated(true);

        //Set Default User-Selection
        if (dataFromResponse.size() > 1) {
            // Reapplies the position saved under this row's key. The saved value must be an
            // Integer for the cast to succeed.
            if (MyApplication.getPref().getLastDashboardFilterLegacy().containsKey(matRow.getKey())) matRow.setSelectedPosition((Integer) MyApplication.getPref().getLastDashboardFilterLegacy().get(matRow.getKey()));
        }

        //Notify
        Map<String, Object> data = new HashMap<>();
        data.put("index", matRow.getOrder());
        // Sends the row's order so listeners can refresh that row.
        NotificationCenter.postNotification(context, NotificationType.UPDATED_AUDIT_FORM_ROW_AT.name(), data);

    }
}
