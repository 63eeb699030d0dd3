/*
 * Drives one step of a cascading dashboard filter: it fills a dropdown row with region names and,
 * when the user picks a value, hands off to the next handler in a chain. On row creation or on a
 * chained event it checks connectivity and then the report API health endpoint. Only when that
 * endpoint reports up does it call fetchDataFromServer, which subclasses override to query other
 * lists. loadFromList writes the result into the target row: it sorts the labels, prefixes a
 * placeholder title, restores any saved position and posts a notification carrying the row's
 * order.
 */
package com.soltetro.psflow.toamapp.form.listener.dashboard;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.infoworks.lab.rest.models.SearchQuery;
import com.infoworks.lab.rest.models.pagination.Pagination;
import com.infoworks.lab.rest.models.pagination.SortOrder;
import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.apiwork.AppConfigPrismReport;
import com.soltetro.psflow.toamapp.form.listener.ChainEvent;
import com.soltetro.psflow.toamapp.form.model.AuditFormRow;
import com.soltetro.psflow.toamapp.model.HealthCheck;
import com.soltetro.psflow.toamapp.model.Region;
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

public class FetchRegionNames extends ChainEvent implements AuditFormRow.OnClickListener, ChainEvent.ChainEventListener, AuditFormRow.OnCreateListener {
    /**
     * Inserted at index 0 of every filled list here and in the subclasses, so real entries start
     * at position 1.
     */
    public static final String DROPDOWN_FIRST_TITLE = "SELECT ONE";
    private static String TAG = "FetchRegionNames";
    /**
     * The handler to call when this row gets a value. When it is null, the chain ends here.
     */
    private ChainEvent nextEvent;
    /**
     * The row the next handler should fill. It is passed along with the sender on each click.
     */
    private AuditFormRow nextRow;

    public FetchRegionNames(ChainEvent nextOne, AuditFormRow nextRow) {
        this.nextEvent = nextOne;
        this.nextRow = nextRow;
        // Registers this object as the listener of its own chain event.
        setChainEventListener(this);
    }

    public ChainEvent getNextEvent() {
        return nextEvent;
    }

    public AuditFormRow getNextRow() {
        return nextRow;
    }

    @Override
    public void onClick(Context context, AuditFormRow sender) {
        // Clicks on a row with no value are ignored, so the next row is not refreshed.
        if (sender.getValue() != null){
            Log.d(TAG, "onClick: Called..." + sender.getValue());
            // Forwards the sender and the stored next row to the next handler. This handler
            // fetches nothing on a click.
            if (nextEvent != null)  nextEvent.fireNextEvent(context, sender, nextRow);
        }
    }

    @Override
    public void onCreate(Context context, AuditFormRow matRow) {
        Log.d(TAG, "onCreate: Called...");
        //Check-Connection
        if (!Operation.checkInternetConnection(context.getApplicationContext()))
            FBToast.warningToast(context, context.getString(R.string.serverNotReachable), Toast.LENGTH_LONG);
        else {
            //Call Report HealthCheck
            AppConfigPrismReport.getInstance()
                    .reportApiHealthCheck()
                    .enqueue(new Callback<HealthCheck>() {
                        @Override
                        public void onResponse(Call<HealthCheck> call, Response<HealthCheck> response) {
                            // Fetches only when the reply is successful and its body reports up.
                            // The null next row makes the result load into matRow itself. An
                            // unsuccessful or down reply does nothing and shows no toast.
                            if (response.isSuccessful() && response.body().isUp()) fetchDataFromServer(context, matRow, null);
                        }

                        @Override
                        public void onFailure(Call<HealthCheck> call, Throwable t) {
                            // A failed health call shows the same warning as having no connection.
                            FBToast.warningToast(context, context.getString(R.string.serverNotReachable), Toast.LENGTH_LONG);
                        }
                    });
        }
    }

    @Override
    public void onFireEvent(Context context, AuditFormRow sender, AuditFormRow nextRow) {
        // A chained event is ignored unless the sender has a value, because that value becomes the
        // query filter.
        if (sender.getValue() != null) {
            Log.d(TAG, "onCFireNextEvent: Called..." + sender.getValue());
            //Check-Connection
            if (!Operation.checkInternetConnection(context.getApplicationContext()))
                FBToast.warningToast(context, context.getString(R.string.serverNotReachable), Toast.LENGTH_LONG);
            else {
                //Call Report HealthCheck
                AppConfigPrismReport.getInstance()
                        .reportApiHealthCheck()
                        .enqueue(new Callback<HealthCheck>() {
                            @Override
                            public void onResponse(Call<HealthCheck> call, Response<HealthCheck> response) {
                                // Here the list is filtered by the sender's value and loaded into
                                // the nextRow supplied by the chain.
                                if (response.isSuccessful() && response.body().isUp()) fetchDataFromServer(context, sender, nextRow);
                            }

                            @Override
                            public void onFailure(Call<HealthCheck> call, Throwable t) {
                                FBToast.warningToast(context, context.getString(R.string.serverNotReachable), Toast.LENGTH_LONG);
                            }
                        });
            }
        }
    }

    @Override
    protected void fetchDataFromServer(Context context, AuditFormRow matRow, AuditFormRow nextRow) {
        //Create Query
        SortOrder SORT = SortOrder.ASC;
        // Region queries use a page size of 20, sorted ascending by region name, then RSM name,
        // then RSM mobile.
        String[] sortingKeys = new String[] {"REGION_NAME", "RSM_NAME", "RSM_MOBILE"};
        SearchQuery searchQuery = Pagination.createQuery(
                SearchQuery.class,
                20,
                SORT,
                sortingKeys
        );
        //Adding Filters
        if (matRow.getValue() == null) {
            //Case 1: Search By own contact number as cluster head mobile
            searchQuery.add("CLUSTER_HEAD_MOBILE").isEqualTo(MyApplication.getPref().getContactNumber().trim());
        }
        else {
            //Case 2: CLUSTER_NAME --> RegionNames...
            searchQuery.add("CLUSTER_NAME").isEqualTo(matRow.getValue());
        }
        //Call RegionPrism
        AppConfigPrismReport.getInstance()
                .filterRegion(MyApplication.getPref().getRole(), searchQuery)
                .enqueue(new Callback<List<Region>>() {
                    @Override
                    public void onResponse(Call<List<Region>> call, Response<List<Region>> response) {
                        List<Region> list = response.body();
                        // The chain's nextRow wins when it is present. Otherwise the row that
                        // fetched receives its own list.
                        loadFromList(context, nextRow == null ? matRow : nextRow, list);
                    }

                    @Override
                    public void onFailure(Call<List<Region>> call, Throwable t) {
                        // A failure only prints the message, so the row keeps its old entries.
                        System.out.println(t.getMessage());
                    }
                });
    }

    private void loadFromList(Context context, AuditFormRow matRow, List<Region> list) {
        // A null target row or a null body returns before anything changes, and no notification is
        // sent.
        if (matRow == null) return;
        //Check List Data
        if (list == null){
            Log.e(TAG, "loadFromList: ", new Exception("Region List Is Null"));
            return;
        }
        //Gen Data
        List<String> dataFromResponse = new ArrayList<>();
        for (Region response : list){
            // Regions use the plain name as both the label and the key value, so the lookup maps
            // each name to itself.
            String value = response.getName();
            dataFromResponse.add(value);
            matRow.getPlaceholderKeyPair().put(value, response.getName());
            // Overwritten on every pass, so this key holds the last region's name in reply order.
            matRow.getPlaceholderKeyPair().put("name", response.getName());
        }
        //Check List
        if (dataFromResponse.size() <= 0) return;
        //Gen Items
        Collections.sort(dataFromResponse);
        // Example: replies North and East become [SELECT ONE, East, North]. Sorting before the
        // insert keeps the title first.
        dataFromResponse.add(0, DROPDOWN_FIRST_TITLE);
        matRow.setPlaceholders(dataFromResponse);
        // Marks the row as filled once placeholders exist.
        matRow.setCreated(true);

        //Set Default User-Selection
        if (dataFromResponse.size() > 1) {
            // Reapplies the position saved under this row's key. That position indexes the list
            // above, where 0 is the title.
            if (MyApplication.getPref().getLastDashboardFilterLegacy().containsKey(matRow.getKey())) matRow.setSelectedPosition((Integer) MyApplication.getPref().getLastDashboardFilterLegacy().get(matRow.getKey()));
        }

        //Notify
        Map<String, Object> data = new HashMap<>();
        data.put("index", matRow.getOrder());
        // Listeners receive the row's order as "index" and can redraw that row alone.
        NotificationCenter.postNotification(context, NotificationType.UPDATED_AUDIT_FORM_ROW_AT.name(), data);
    }
}
