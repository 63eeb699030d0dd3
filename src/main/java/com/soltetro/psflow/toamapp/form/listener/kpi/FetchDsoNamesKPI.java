/*
 * Loads DSOfficer entries into a dropdown row, each label built from the officer's name and master
 * wallet. fetchDataFromServer picks the filter field from the stored role and fills it with the
 * triggering row's value or the user's contact number. It then sends the query through
 * AppConfigPrismReport and hands the reply to loadFromList. loadFromList sorts labels under a
 * header, maps each to its master wallet, restores a saved selection and posts a row update.
 * Everything else is inherited from FetchRegionNames.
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
import com.soltetro.psflow.toamapp.model.DSOfficer;
import com.soltetro.psflow.toamapp.model.Role;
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

public class FetchDsoNamesKPI extends FetchRegionNames {

    private static String TAG = "FetchDsoNames";

    public FetchDsoNamesKPI(ChainEvent nextOne, AuditFormRow nextRow) {
        super(nextOne, nextRow);
    }

    /**
     * Forwarding overrides: clicks, creation and chained events are handled as in
     * FetchRegionNames.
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
        String[] sortBy = {"DSO_NAME", "DSO_MASTER_WALLET"};
        // Ascending by DSO_NAME then DSO_MASTER_WALLET, with 100 as the size argument.
        SearchQuery query = Pagination.createQuery(SearchQuery.class, 100, order, sortBy);
        String wallet;
        // Role.valueOf throws IllegalArgumentException if the stored role string matches no Role
        // constant. DSS filters on DSS_WALLET, DM on DM_WALLET, and every other role on DH_WALLET.
        switch (Role.valueOf(MyApplication.getPref().getRole())){
            case DSS: wallet = "DSS_WALLET";break;
            case DM: wallet = "DM_WALLET";break;
            default:  wallet = "DH_WALLET";break;
        }
        // The chosen wallet field is compared with the triggering row's value, or with the user's
        // trimmed contact number when the row has none yet.
        if (row.getValue() == null)
            query.add(wallet).isEqualTo(MyApplication.getPref().getContactNumber().trim());
        else
            query.add(wallet).isEqualTo(row.getValue());
        AppConfigPrismReport.getInstance().filterDSOffices(MyApplication.getPref().getRole(), query)
                .enqueue(new Callback<List<DSOfficer>>() {
                    @Override
                    public void onResponse(Call<List<DSOfficer>> call, Response<List<DSOfficer>> response) {
                        List<DSOfficer> list = response.body();
                        // Fills nextRow when given, else this row; a failed call only prints its
                        // message.
                        loadFromList(context, nextRow != null ? nextRow : row, list);
                    }
                    @Override
                    public void onFailure(Call<List<DSOfficer>> call, Throwable t) {
                        System.out.println(t.getMessage());
                    }
                });
    }

    /**
     * A null row or list, or an empty list, returns before the options change or a notification is
     * posted.
     */
    private void loadFromList(Context context, AuditFormRow row, List<DSOfficer> list) {
        if (row == null) return;
        if (list == null) {
            Log.e(TAG, "loadFromList: ", new Exception("DSOOfficers List Is Null"));
            return;
        }
        List<String> userList = new ArrayList<>();
        for (DSOfficer item : list) {
            // Adding the master wallet, as in "A (W1)", keeps officers with the same name apart as
            // distinct labels and key-pair entries.
            String especeMark = item.getName() + " ("+item.getMasterWallet()+")";
            userList.add(especeMark);
            row.getPlaceholderKeyPair().put(especeMark, item.getMasterWallet());
        }
        if (userList.size() <= 0) return;
        // Sorting runs before the header is added, so "SELECT ONE" is always at index 0 and saved
        // positions above 0 point at officers.
        Collections.sort(userList);
        userList.add(0, "SELECT ONE");
        row.setPlaceholders(userList);
        row.setCreated(true);
        if (userList.size() > 1 && MyApplication.getPref().getLastKPIFilterLegacy().containsKey(row.getKey())) {
            int pos = (Integer) MyApplication.getPref().getLastKPIFilterLegacy().get(row.getKey());
            if (pos > 0) row.setSelectedPosition(pos);
        }
        Map<String, Object> param = new HashMap<>();
        param.put("index", row.getOrder());
        // Posts the row's order as "index" so the view refreshes just this row.
        NotificationCenter.postNotification(context, NotificationType.UPDATED_AUDIT_FORM_ROW_AT.name(), param);
    }
}
