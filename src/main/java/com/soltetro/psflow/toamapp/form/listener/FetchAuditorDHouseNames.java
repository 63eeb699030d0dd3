/*
 * Loads distribution house names into a dropdown row, preferring the server and falling back to
 * the local cache. onCreate first checks the device's connection, then probes the server with an
 * isConnectible call. Only when both pass does fetchDataToServer request the houses, and every
 * failure path reads the cache instead. Each path ends in loadFromList, which fills the row's
 * placeholders and name-to-id pairs, marks the row created and posts UPDATED_AUDIT_FORM_ROW_AT
 * with the row's order. A successful server fetch also replaces the cached houses.
 */
package com.soltetro.psflow.toamapp.form.listener;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.apiwork.AppConfig;
import com.soltetro.psflow.toamapp.apiwork.AppConfigConnCheck;
import com.soltetro.psflow.toamapp.form.model.AuditFormRow;
import com.soltetro.psflow.toamapp.model.DistributionHouse;
import com.soltetro.psflow.toamapp.offlinework.DHSCacheManager;
import com.soltetro.psflow.toamapp.operation.MyApplication;
import com.soltetro.psflow.toamapp.operation.Operation;
import com.soltetro.psflow.toamapp.operation.notification.NotificationCenter;
import com.soltetro.psflow.toamapp.operation.notification.NotificationType;
import com.soltetro.psflow.toamapp.response.DHouseRespons;
import com.soltetro.psflow.toamapp.response.IsConnectibleResponse;
import com.tfb.fbtoast.FBToast;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FetchAuditorDHouseNames implements AuditFormRow.OnCreateListener {

    /**
     * Prompt entry that loadFromList puts at index 0, above the sorted names.
     */
    public static final String DROPDOWN_FIRST_TITLE = "\u09a1\u09bf\u09b8\u09cd\u099f\u09cd\u09b0\u09bf\u09ac\u09bf\u0989\u09b6\u09a8 \u09b9\u09be\u0989\u09b8 \u09a8\u09bf\u09b0\u09cd\u09ac\u09be\u099a\u09a8 \u0995\u09b0\u09c1\u09a8...";
    public static final String DROPDOWN_WAIT_TITLE = "\u0985\u09aa\u09c7\u0995\u09cd\u09b7\u09be \u0995\u09b0\u09c1\u09a8...";

    @Override
    public void onCreate(Context context, AuditFormRow row) {
        Log.d("FetchAuditorDHouseNames", "onCreate DH: Called...");
        // With no local connection the server is not contacted at all; a warning toast is shown
        // and the cached houses are used.
        if (!Operation.checkInternetConnection(context.getApplicationContext())) {
            FBToast.warningToast(context, context.getString(R.string.serverNotReachable), 1);
            List<DistributionHouse> distributionHouses = DHSCacheManager.sharedInstance().fetchDHs(0, 0);
            loadFromList(context, row, distributionHouses);
        } else {
            AppConfigConnCheck.getInstance().isConnectible("isConnectible").enqueue(new Callback<IsConnectibleResponse>() {
                @Override
                public void onResponse(Call<IsConnectibleResponse> call, Response<IsConnectibleResponse> response) {
                    // Only a successful connectivity check goes on to the server fetch. Any other
                    // response falls back to the cached houses.
                    if (response.isSuccessful()) {
                        fetchDataToServer(context, row);
                    } else {
                        loadFromList(context, row, DHSCacheManager.sharedInstance().fetchDHs(0, 0));
                    }
                }

                @Override
                public void onFailure(Call<IsConnectibleResponse> call, Throwable t) {
                    // A network failure of the probe takes the same cached path as the offline
                    // case, with the same toast.
                    FBToast.warningToast(context, context.getString(R.string.serverNotReachable), 1);
                    List<DistributionHouse> distributionHouses = DHSCacheManager.sharedInstance().fetchDHs(0, 0);
                    loadFromList(context, row, distributionHouses);
                }
            });
        }
    }

    private void fetchDataToServer(Context context, AuditFormRow row) {
        // The request carries the stored JWT token, and its callbacks run later, so the row is
        // filled asynchronously.
        AppConfig.getInstance().getMyDHs("3.1.1", MyApplication.getPref().getJwtToken()).enqueue(new Callback<DHouseRespons>() {
            @Override
            public void onResponse(Call<DHouseRespons> call, Response<DHouseRespons> response) {
                DHouseRespons dHouseRespons = response.body();
                // error responses carry no body, fall back to the cached houses
                if (dHouseRespons == null) {
                    loadFromList(context, row, DHSCacheManager.sharedInstance().fetchDHs(0, 0));
                    return;
                }
                // The house list arrives as a JSON string inside the response and is parsed here
                // into DistributionHouse objects.
                String bodyString = dHouseRespons.getData();
                Type type = new TypeToken<List<DistributionHouse>>() {
                }.getType();
                List<DistributionHouse> distributionHouses = new Gson().fromJson(bodyString, type);
                loadFromList(context, row, distributionHouses);

                // The cache is cleared before saving, so houses the server no longer returns do
                // not linger. This runs after loadFromList, so the row is filled before the cache
                // is written.
                DHSCacheManager.sharedInstance().clearDHs().saveDHs(distributionHouses).save(MyApplication.getPref());
            }

            @Override
            public void onFailure(Call<DHouseRespons> call, Throwable t) {
                // A failed request is printed rather than logged, and the cache is then used.
                System.out.println(t.getMessage());
                List<DistributionHouse> distributionHouses = DHSCacheManager.sharedInstance().fetchDHs(0, 0);
                loadFromList(context, row, distributionHouses);
            }
        });
    }

    private void loadFromList(Context context, AuditFormRow row, List<DistributionHouse> distributionHouses) {
        List<String> houseNames = new ArrayList<>();
        // Each house adds its last name as the shown label and pairs that label with its user id,
        // so a selected label can be turned back into the id.
        for (int i = 0; i < distributionHouses.size(); i++) {
            DistributionHouse dHouses = distributionHouses.get(i);
            String pk = dHouses.getPkUserId();
            String name = dHouses.getLastname();
            houseNames.add(name);
            row.getPlaceholderKeyPair().put(name, pk);
        }
        // An empty list returns before setCreated and the notification, so the row stays uncreated
        // and is not refreshed.
        if (houseNames.size() <= 0) {
            return;
        }
        // Sorting happens before the prompt is inserted, so the prompt stays first; for example,
        // ["Zeta", "Alpha"] becomes [prompt, "Alpha", "Zeta"].
        Collections.sort(houseNames);
        houseNames.add(0, DROPDOWN_FIRST_TITLE);
        row.setPlaceholders(houseNames);

        row.setCreated(true);

        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("index", row.getOrder());
        NotificationCenter.postNotification(context, NotificationType.UPDATED_AUDIT_FORM_ROW_AT.name(), dataMap);
    }
}
