/*
 * Uploads distribution-house audit records kept offline, then clears out older synced ones. doWork
 * creates the PrefManager, runs doProcess, and returns success whatever happened, so WorkManager
 * never retries the job itself; rows never marked synced stay for a later run. doProcess reads the
 * pending rows, stamps each with the current JWT and passes it to sendData. sendData posts the row
 * synchronously, saves the JWT that comes back in the reply and marks the row synced on success.
 */
package com.soltetro.psflow.toamapp.offlinework;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.soltetro.psflow.toamapp.apiwork.AppConfigSave;
import com.soltetro.psflow.toamapp.form.model.AuditType;
import com.soltetro.psflow.toamapp.operation.Operation;
import com.soltetro.psflow.toamapp.operation.PrefManager;
import com.soltetro.psflow.toamapp.post_body.ServerBody;
import com.soltetro.psflow.toamapp.response.ShopVisitResponse;

import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class TODHAuditDataSyncWorker extends DataSyncWorker {

    private static final String TAG = "TODHAuditDataSyncWorker";
    /**
     * This field is assigned in doWork before doProcess runs. sendData reads and writes tokens
     * through it, so it must be set before any send.
     */
    private PrefManager prefManager;
    /**
     * These are per-run tallies: TOTAL is set from the size of the pending list, and COMPLETED and
     * ERROR each grow once per item outcome in sendData.
     */
    private int COMPLETED = 0;
    private int TOTAL = 0;
    private int ERROR = 0;

    public TODHAuditDataSyncWorker(
            @NonNull Context context,
            @NonNull WorkerParameters workerParams
    ) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        prefManager = new PrefManager(getApplicationContext());
        Operation.printLog("TODHAuditDataSyncWorker:Job", "started");
        doProcess();
        Operation.printLog("TODHAuditDataSyncWorker:Job", "finished");
        return ListenableWorker.Result.success();
    }

    private void doProcess() {
        List<ServerBody> listServerBody = TMODatabase.getInstance(getApplicationContext()).getDatasDao()
                .getAllUnsyncedAuditDataByType(AuditType.DISTRIBUTION_HOUSE.value());
        if (listServerBody != null && listServerBody.size() > 0) {
            TOTAL = listServerBody.size();

            for (ServerBody serverBodyItem : listServerBody) {
                // Each item takes the JWT stored at this moment. A success or error reply replaces
                // that stored JWT, so later items in the loop pick up the rotated token.
                serverBodyItem.setUserToken(prefManager.getJwtToken());

                sendData(serverBodyItem);
            }
        }

        // The cleanup runs after the send loop, so rows marked synced during this run are already
        // updated when it executes.
        String dateString = Operation.getFormattedDate(Calendar.getInstance().getTime());
        TMODatabase.getInstance(getApplicationContext()).getDatasDao().deleteSyncedAuditDataExcludingDate(dateString);

        resetDataSize();

    }

    @Override
    protected void sendData(ServerBody serverBody) {
        try {

            Call<ShopVisitResponse> call = AppConfigSave.getInstance().
                    sendDHFormData(serverBody);

            // execute blocks until the server answers, so items go out one at a time, in list
            // order.
            Response<ShopVisitResponse> response = call.execute();
            if (response.isSuccessful() && response.body() != null) {
                ShopVisitResponse model = response.body();
                switch (model.getStatus()) {
                    case "success":
                        // The reply carries a JWT that replaces the stored one, both here and in
                        // the error branch.
                        prefManager.setJwtToken(model.getJwtToken());

                        serverBody.setIsSynced(1);

                        TMODatabase.getInstance(getApplicationContext()).getDatasDao().updateServerBody(serverBody);
                        COMPLETED++;
                        break;

                    case "error":
                        prefManager.setJwtToken(model.getJwtToken());

                        ERROR++;
                        break;

                    // Neither early exit below adds to ERROR. When a new token is obtained, the
                    // same body is resent through a recursive call, and that call records its own
                    // outcome.
                    case "invalid_user_token":
                        // no stored user token to regenerate from
                        if (prefManager.getUserToken().equals("") || prefManager.getUserToken().equals("abcd"))
                            break;

                        String generatedToken = Operation.getReGeneratedToken(prefManager.getUserToken());
                        switch (generatedToken) {
                            case "invalid":
                                ERROR++;
                                break;
                            case "error":
                                ERROR++;
                                break;
                            default:
                                serverBody.setUserToken(generatedToken);
                                sendData(serverBody);
                                break;
                        }
                        break;

                    default:
                        ERROR++;
                        break;
                }
            } else {
                ERROR++;
            }

        } catch (Exception e) {
            // Any exception, such as a network or parsing failure, counts as an error and leaves
            // the row unsynced instead of failing the job.
            ERROR++;
        }
    }
}
