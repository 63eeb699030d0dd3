/*
 * Fills a dashboard dropdown row with delivery officer entries. It inherits the connection check,
 * the health check and the chain forwarding from FetchRegionNames, and replaces only the server
 * query and the list handling. The inherited onCreate or onFireEvent calls fetchDataFromServer,
 * and this override runs, building a wallet filter that depends on the user's role. Its private
 * loadFromList turns the reply into sorted "name (wallet)" labels on the target row, restores any
 * saved selection and posts a row-updated notification.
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

public class FetchDsoNames extends FetchRegionNames {
    private static String TAG = "FetchDsoNames";

    public FetchDsoNames(ChainEvent nextOne, AuditFormRow nextRow) {
        super(nextOne, nextRow);
    }



    @Override
    public void onClick(Context context, AuditFormRow sender) {
        super.onClick(context, sender);
    }

    /**
     * The three overrides only delegate. The inherited handlers still reach this class's
     * fetchDataFromServer through dynamic dispatch, so the query below is the one that runs.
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
        // Results are sorted ascending by officer name and then by master wallet, in one page of
        // up to 100 rows.
        String[] sortingKeys = new String[] {"DSO_NAME", "DSO_MASTER_WALLET"};
        SearchQuery searchQuery = Pagination.createQuery(
                SearchQuery.class,
                100,
                SORT,
                sortingKeys
        );
        //Filter column depends on the user's role
        String colDesignation;
        // Role.valueOf throws IllegalArgumentException when the stored role string matches no Role
        // constant, and then no request is sent. DSS users filter on DSS_WALLET, DM users on
        // DM_WALLET, and every other role on DH_WALLET.
        switch (Role.valueOf(MyApplication.getPref().getRole())){
            case DSS: {
                colDesignation = "DSS_WALLET";
                break;
            }
            case DM: {
                colDesignation = "DM_WALLET";
                break;
            }
            default: {
                colDesignation = "DH_WALLET";
                break;
            }
        }
        // With no value on the row, the filter uses the user's own trimmed contact number. Once an
        // upstream selection supplies a value, that value is matched in the same wallet column
        // instead.
        if (matRow.getValue() == null) searchQuery.add(colDesignation).isEqualTo(MyApplication.getPref().getContactNumber().trim());
        else searchQuery.add(colDesignation).isEqualTo(matRow.getValue());

        //Call DeliveryOfficerPrism
        AppConfigPrismReport.getInstance()
                .filterDSOffices(MyApplication.getPref().getRole(), searchQuery)
                .enqueue(new Callback<List<DSOfficer>>() {
                    @Override
                    public void onResponse(Call<List<DSOfficer>> call, Response<List<DSOfficer>> response) {
                        List<DSOfficer> list = response.body();
                        // The options go to nextRow when the chain passed one, and otherwise to
                        // the row that started the fetch. A null body is still handed on, and
                        // loadFromList logs it and stops.
                        loadFromList(context, nextRow == null ? matRow : nextRow, list);
                    }

                    @Override
                    public void onFailure(Call<List<DSOfficer>> call, Throwable t) {
                        // A network failure only prints the message, so the row keeps whatever
                        // placeholders it had.
                        System.out.println(t.getMessage());
                    }
                });
    }

    private void loadFromList(Context context, AuditFormRow matRow, List<DSOfficer> list) {
        if (matRow == null) return;
        //Check List Data
        if (list == null){
            Log.e(TAG, "loadFromList: ", new Exception("DSOOfficers List Is Null"));
            return;
        }
        //Gen Data
        List<String> dataFromResponse = new ArrayList<>();
        for (DSOfficer response : list){
            // Example: the name Alpha with wallet W1 gives the label "Alpha (W1)". That label is
            // stored in the key map, so the chosen label can be turned back into W1.
            String value = response.getName() + " (" + response.getMasterWallet() + ")";
            dataFromResponse.add(value);
            matRow.getPlaceholderKeyPair().put(value, response.getMasterWallet());
            // The "name" key is overwritten on every pass, so after the loop it holds the last
            // officer's name in reply order.
            matRow.getPlaceholderKeyPair().put("name", response.getName());
        }
        //Check List
        if (dataFromResponse.size() <= 0) return;
        //Gen Items
        Collections.sort(dataFromResponse);
        // The title is inserted after sorting so it stays at index 0. A saved position of 1
        // therefore selects the first sorted officer.
        dataFromResponse.add(0, DROPDOWN_FIRST_TITLE);
        matRow.setPlaceholders(dataFromResponse);
        matRow.setCreated(true);

        //Set Default User-Selection
        if (dataFromResponse.size() > 1) {
            // Restores the position saved under this row's key. The stored value is cast to
            // Integer, so it must have been saved as one or the cast throws.
            if (MyApplication.getPref().getLastDashboardFilterLegacy().containsKey(matRow.getKey())) matRow.setSelectedPosition((Integer) MyApplication.getPref().getLastDashboardFilterLegacy().get(matRow.getKey()));
        }

        //Notify
        Map<String, Object> data = new HashMap<>();
        // The row's order is sent as "index" so listeners can find the one row that changed.
        data.put("index", matRow.getOrder());
        NotificationCenter.postNotification(context, NotificationType.UPDATED_AUDIT_FORM_ROW_AT.name(), data);

    }
}
