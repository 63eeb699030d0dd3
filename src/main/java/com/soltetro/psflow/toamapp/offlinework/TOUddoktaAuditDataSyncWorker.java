/*
 * Uploads uddokta audit records kept offline, then the other pending field data: recorded
 * activities, day-end entries not yet submitted, and the ids of opened messages. doWork prepares
 * the PrefManager, runs doProcess and returns success regardless of send failures. doProcess works
 * in a fixed order: audit uploads, cleanup of synced audit rows, activity uploads, day-end
 * submissions, then one batch call for opened messages. Each audit item is posted synchronously by
 * sendData, which saves the JWT from each reply.
 */
package com.soltetro.psflow.toamapp.offlinework;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.soltetro.psflow.toamapp.apiwork.AppConfigSave;
import com.soltetro.psflow.toamapp.form.model.AuditType;
import com.soltetro.psflow.toamapp.model.DayStartEndModel;
import com.soltetro.psflow.toamapp.model.OpenedMessage;
import com.soltetro.psflow.toamapp.model.ToActivityModel;
import com.soltetro.psflow.toamapp.operation.Operation;
import com.soltetro.psflow.toamapp.operation.PrefManager;
import com.soltetro.psflow.toamapp.post_body.ServerBody;
import com.soltetro.psflow.toamapp.response.ShopVisitResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class TOUddoktaAuditDataSyncWorker extends DataSyncWorker {

    private static final String TAG = "TOUddoktaAuditDataSyncWorker";
    /**
     * This field is assigned in doWork before doProcess runs, and every send step reads the JWT
     * from it.
     */
    private PrefManager prefManager;
    private int COMPLETED = 0;
    /**
     * TOTAL counts the pending audit rows plus the activities. Day-end and message sends are not
     * added to it.
     */
    private int TOTAL = 0;
    private int ERROR = 0;

    public TOUddoktaAuditDataSyncWorker(
            @NonNull Context context,
            @NonNull WorkerParameters workerParams
    ) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        prefManager = new PrefManager(getApplicationContext());
        Operation.printLog("TOUddoktaAuditDataSyncWorker:Job", "started");
        doProcess();
        Operation.printLog("TOUddoktaAuditDataSyncWorker:Job", "finished");
        return ListenableWorker.Result.success();
    }

    private void doProcess() {
        List<ServerBody> listServerBody = TMODatabase.getInstance(getApplicationContext()).getDatasDao()
                .getAllUnsyncedAuditDataLikeByType(AuditType.UDDOKTA.value() + "%");
        if (listServerBody != null && listServerBody.size() > 0) {
            TOTAL = listServerBody.size();

            for (ServerBody serverBodyItem : listServerBody) {
                // Each item takes the JWT stored at this moment, so a token rotated by an earlier
                // reply is used by the items after it.
                serverBodyItem.setUserToken(prefManager.getJwtToken());

                sendData(serverBodyItem);
            }
        }

        // The cleanup runs after the audit loop, so rows marked synced in this run are already
        // updated when it executes.
        String dateString = Operation.getFormattedDate(Calendar.getInstance().getTime());
        TMODatabase.getInstance(getApplicationContext()).getDatasDao().deleteSyncedAuditDataExcludingDate(dateString);

        List<ToActivityModel> listActivity = TMODatabase.getInstance(getApplicationContext()).getDatasDao().getAllToActivity();
        if (listActivity != null && listActivity.size() > 0) {
            // This adds to TOTAL rather than assigning it, so TOTAL covers both the audit rows and
            // the activities in this run.
            TOTAL += listActivity.size();

            for (ToActivityModel toActivityModel : listActivity) {
                toActivityModel.setUserToken(prefManager.getJwtToken());

                sendToData(toActivityModel);
            }
        }

        List<DayStartEndModel> listDayStartEndModels = TMODatabase.getInstance(getApplicationContext()).getDatasDao().getStartEndDetails();
        if (listDayStartEndModels != null && listDayStartEndModels.size() > 0) {
            // The time is captured once before the loop, so every day-end row sent in this run
            // carries the same timestamp.
            Calendar today = Calendar.getInstance();
            for (DayStartEndModel model : listDayStartEndModels) {
                // Only rows with end data recorded and not yet submitted are sent, and only as
                // "end". For example, hasEndData 1 with endDataSubmitted 0 is sent, while
                // endDataSubmitted 1 or hasEndData 0 is skipped.
                if (model.getHasEndData() == 1 && model.getEndDataSubmitted() == 0) {
                    sendStartEndData(model, today.getTime(), "end");
                }
            }
        }

        List<OpenedMessage> listOpenedMessages = TMODatabase.getInstance(getApplicationContext()).getDatasDao().getOpenedMessages();
        if (listOpenedMessages != null && listOpenedMessages.size() > 0) {
            // Message ids are turned into strings and passed together in a single call, not one
            // request per message.
            ArrayList<String> listMessageId = new ArrayList<>();
            for (OpenedMessage model : listOpenedMessages) {
                listMessageId.add(String.valueOf(model.getMessageId()));
            }
            setMessagesAsOpened(listMessageId);
        }

        resetDataSize();
    }

    @Override
    protected void sendData(ServerBody serverBody) {
        try {

            Call<ShopVisitResponse> call = AppConfigSave.getInstance().
                    sendUddoktaFormData(serverBody);

            // execute blocks until the server answers, so audit items go out one at a time, in
            // list order.
            Response<ShopVisitResponse> response = call.execute();
            if (response.isSuccessful() && response.body() != null) {
                ShopVisitResponse model = response.body();
                switch (model.getStatus()) {
                    case "success":
                        // The JWT in the reply replaces the stored one, both here and in the error
                        // branch.
                        prefManager.setJwtToken(model.getJwtToken());

                        serverBody.setIsSynced(1);

                        TMODatabase.getInstance(getApplicationContext()).getDatasDao().updateServerBody(serverBody);
                        Operation.printLog("TOUddoktaAuditDataSyncWorker:Job", "sending audit data success");
                        COMPLETED++;
                        break;

                    case "error":
                        prefManager.setJwtToken(model.getJwtToken());
                        Operation.printLog("TOUddoktaAuditDataSyncWorker:Job", "sending audit data fail");
                        ERROR++;
                        break;

                    case "invalid_user_token":
                        Operation.printLog("TOUddoktaAuditDataSyncWorker:Job", "sending audit data fail");
                        // no stored user token to regenerate from
                        if (prefManager.getUserToken().equals("") || prefManager.getUserToken().equals("abcd"))
                            break;

                        // The empty-token and placeholder exits above add nothing to ERROR. An
                        // "invalid" or "error" result from regeneration counts once. Any other
                        // value is used as the new token and the body is resent, and that nested
                        // call records its own outcome.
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
            // Any exception counts as an error and leaves the row unsynced, so the job still goes
            // on to the activity, day-end and message steps.
            ERROR++;
        }
    }
}
