/*
 * Fills a form row's dropdown options with region names filtered by a mobile number, and passes
 * the user's choice on to the next event in a chain. onCreate and onFireEvent both check
 * connectivity and the server health endpoint before calling fetchDataFromServer. That method
 * filters regions by the stored contact number or by the current row's value, then hands the
 * result to loadFromList. loadFromList rebuilds the target row's options, restores a saved
 * selection and posts an update notification carrying the row's order. onClick forwards to the
 * next event only once the row holds a value.
 */
package com.soltetro.psflow.toamapp.form.listener.kpi;

import android.content.Context;
import android.util.Log;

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

public class FetchRegionNumbers extends ChainEvent implements AuditFormRow.OnClickListener, ChainEvent.ChainEventListener, AuditFormRow.OnCreateListener {

    private final static String TAG = "FetchRegionNames";
    public static final String DROPDOWN_FIRST_TITLE = "SELECT ONE";
    private ChainEvent nextEvent;
    private AuditFormRow nextRow;

    public FetchRegionNumbers(ChainEvent nextOne, AuditFormRow row) {
        this.nextEvent = nextOne;
        this.nextRow = row;
        setChainEventListener(this);
    }


    public ChainEvent getNextEvent() {
        return nextEvent;
    }

    public AuditFormRow getNextRow() {
        return nextRow;
    }

    /**
     * Forwards only when the row has a value, passing this row as source and nextRow as target.
     */
    @Override
    public void onClick(Context context, AuditFormRow row) {
        if (row.getValue() != null) {
            //You have text data
            Log.d(TAG, "onClick: Called..." + row.getValue());
            if (nextEvent != null) {
                nextEvent.fireNextEvent(context, row, nextRow);
            }
        }
    }

    /**
     * Fills this row itself: the null next row makes loadFromList write into row. With no
     * connection, a warning toast is shown and nothing is requested.
     */
    @Override
    public void onCreate(Context context, AuditFormRow row) {
        Log.d(TAG, "onCreate: Called...");
        if (!Operation.checkInternetConnection(context.getApplicationContext())) {
            FBToast.warningToast(context, context.getString(R.string.serverNotReachable), 1);
            return;
        }
        AppConfigPrismReport.getInstance().reportApiHealthCheck().enqueue(new Callback<HealthCheck>() {
            @Override
            public void onResponse(Call<HealthCheck> call, Response<HealthCheck> response) {
                // The short-circuit keeps body() from being read on a failed response; a server
                // that is not up stops the chain without a toast.
                if (!response.isSuccessful() || !response.body().isUp())
                    return;
                fetchDataFromServer(context, row, null);
            }

            @Override
            public void onFailure(Call<HealthCheck> call, Throwable t) {
                FBToast.warningToast(context, context.getString(R.string.serverNotReachable), 1);
            }
        });
    }

    /**
     * Runs when an earlier stage fires this one: currentRow's value becomes the filter and the
     * results go into nextRow.
     */
    @Override
    public void onFireEvent(Context context, AuditFormRow currentRow, AuditFormRow nextRow) {
        if (currentRow.getValue() != null) {
            //You have text data
            Log.d(TAG, "onCFireNextEvent: Called..." + currentRow.getValue());
            if (!Operation.checkInternetConnection(context.getApplicationContext())) {
                FBToast.warningToast(context, context.getString(R.string.serverNotReachable), 1);
                return;
            }
            AppConfigPrismReport.getInstance().reportApiHealthCheck().enqueue(new Callback<HealthCheck>() {
                @Override
                public void onResponse(Call<HealthCheck> call, Response<HealthCheck> response) {
                    if (!response.isSuccessful() || !response.body().isUp())
                        return;
                    fetchDataFromServer(context, currentRow, nextRow);
                }

                @Override
                public void onFailure(Call<HealthCheck> call, Throwable t) {
                    FBToast.warningToast(context, context.getString(R.string.serverNotReachable), 1);
                }
            });
        }
    }


    /**
     * Asks for pages of 20 in ascending order over REGION_NAME, RSM_NAME and RSM_MOBILE, filtered
     * on CLUSTER_HEAD_MOBILE and sent with the stored role.
     */
    @Override
    protected void fetchDataFromServer(Context context, AuditFormRow currentRow, AuditFormRow nextRow) {
        SearchQuery q = Pagination.createQuery(SearchQuery.class, 20, SortOrder.ASC, "REGION_NAME", "RSM_NAME", "RSM_MOBILE");
        // With no value yet, as on the create path, the trimmed stored contact number is the
        // filter; otherwise the row's value is used as is.
        if (currentRow.getValue() == null) {
            q.add("CLUSTER_HEAD_MOBILE").isEqualTo(MyApplication.getPref().getContactNumber().trim());
        } else {
            q.add("CLUSTER_HEAD_MOBILE").isEqualTo(currentRow.getValue());
        }
        AppConfigPrismReport.getInstance().filterRegion(MyApplication.getPref().getRole(), q).enqueue(new Callback<List<Region>>() {
            @Override
            public void onResponse(Call<List<Region>> call, Response<List<Region>> response) {
                // Retrofit gives a null body for a failed response, so loadFromList logs it and
                // leaves the row unchanged.
                List<Region> regionList = response.body();
                loadFromList(context, nextRow != null ? nextRow : currentRow, regionList);
            }

            @Override
            public void onFailure(Call<List<Region>> call, Throwable t) {
                System.out.println(t.getMessage());
            }
        });
    }

    private void loadFromList(Context context, AuditFormRow currentRow, List<Region> regionList) {
        if (currentRow == null) return;
        if (regionList == null) {
            Log.e(TAG, "loadFromList: ", new Exception("Region List Is Null"));
            return;
        }

        List<String> regions = new ArrayList<>();
        for (Region r : regionList) {
            String name = r.getName();
            regions.add(name);
            // The map is not cleared here, so entries from earlier loads stay until
            // AuditForm.clear; a repeated name keeps the last region's value.
            currentRow.getPlaceholderKeyPair().put(name, r.getRsmWallet());
        }
        // An empty list leaves the row's placeholders and created flag as they were.
        if (regions.size() <= 0) return;
        // Sorting before the title is inserted keeps the title first: South, North becomes SELECT
        // ONE, North, South.
        Collections.sort(regions);
        regions.add(0, DROPDOWN_FIRST_TITLE);
        currentRow.setPlaceholders(regions);
        currentRow.setCreated(true);

        //Load Default Selected item
        if (regions.size() > 1 && MyApplication.getPref().getLastKPIFilterLegacy().containsKey(currentRow.getKey())) {
            // The saved value must be an Integer. Only positions above 0 are restored because 0 is
            // the title, so a saved 2 picks South in the example above.
            int lastSelected = (Integer) MyApplication.getPref().getLastKPIFilterLegacy().get(currentRow.getKey());
            if (lastSelected > 0) currentRow.setSelectedPosition(lastSelected);
        }
        Map<String, Object> metaData = new HashMap<>();
        metaData.put("index", currentRow.getOrder());
        NotificationCenter.postNotification(context, NotificationType.UPDATED_AUDIT_FORM_ROW_AT.name(), metaData);
    }
}
