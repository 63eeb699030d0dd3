/*
 * Uploads every locally stored tracking row to the server in one batch, and deletes those rows
 * once the server answers success. doWork creates the PrefManager that the other methods share.
 * doProcess then reads the rows, wraps them with the stored JWT and calls sendTrackingData; the
 * parent's resetDataSize runs after that whether or not anything was sent. sendTrackingData blocks
 * on the request and stores the returned JWT on success or error. On an invalid user token it
 * regenerates the token and resends the same batch.
 */
package com.soltetro.psflow.toamapp.offlinework;

import static com.soltetro.psflow.toamapp.operation.Constants.ERROR;
import static com.soltetro.psflow.toamapp.operation.Constants.INVALID;
import static com.soltetro.psflow.toamapp.operation.Constants.INVALID_USER_TOKEN;
import static com.soltetro.psflow.toamapp.operation.Constants.SUCCESS;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import com.soltetro.psflow.toamapp.apiwork.AppConfigTracking;
import com.soltetro.psflow.toamapp.model.ToTmoTrackingModel;
import com.soltetro.psflow.toamapp.model.TrackingDataPostModel;
import com.soltetro.psflow.toamapp.operation.Operation;
import com.soltetro.psflow.toamapp.operation.PrefManager;
import com.soltetro.psflow.toamapp.response.ValidUddoktaResponse;

import java.util.List;

import retrofit2.Response;

import timber.log.Timber;

public class TrackingDataSyncWorker extends DataSyncWorker{

    private static final String TAG = "TrackingDataSyncWorker";
    /**
     * Null until doWork assigns it; sendTrackingData reads it, so that method only works after
     * doWork has started.
     */
    private PrefManager prefManager;

    public TrackingDataSyncWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        prefManager = new PrefManager(getApplicationContext());
        Operation.printLog("TrackingDataSyncWorker:Job", "started");
        doProcess();
        Operation.printLog("TrackingDataSyncWorker:Job", "finished");
        // Returned once doProcess returns, even when the upload failed; unsent rows stay in the
        // database for a later run.
        return Result.success();
    }

    private void doProcess() {
        TMODatabase db = TMODatabase.getInstance(getApplicationContext());
        List<ToTmoTrackingModel> trackingList = db.getDatasDao().getAllTrackingData();
        // A null or empty list skips the request, but the reset below still runs.
        if (trackingList != null && trackingList.size()>0){
            TrackingDataPostModel postModel = new TrackingDataPostModel(prefManager.getJwtToken(), trackingList);
            sendTrackingData(postModel);
        }
        resetDataSize();
    }

    /**
     * Runs the Retrofit call with execute(), so it blocks the worker thread; a non-2xx reply or an
     * empty body leads to no action, and any exception is logged and dropped.
     */
    @Override
    protected void sendTrackingData(TrackingDataPostModel postModel) {
        try{
            Response<ValidUddoktaResponse> response = AppConfigTracking.getInstance()
                    .putTrackingData(postModel).execute();
            if (response.isSuccessful()) {
                if (response.body() != null) {
                    ValidUddoktaResponse auditResponse = response.body();
                    // Any other status falls through with no action; a null status throws and
                    // lands in the catch.
                    switch (auditResponse.getStatus()) {
                        case SUCCESS:
                            prefManager.setJwtToken(auditResponse.getJwtToken());
                            // Collects the ids of exactly the rows sent, e.g. rows 5, 7 and 9 give
                            // [5, 7, 9], so rows stored after the read survive the delete.
                            int[] idList = new int[postModel.getData().size()];
                            for (int i = 0; i < postModel.getData().size(); i++){
                                ToTmoTrackingModel data = (ToTmoTrackingModel) postModel.getData().get(i);
                                idList[i] = data.getId();
                            }
                            Timber.e("all data sent");
                            TMODatabase.getInstance(getApplicationContext()).getDatasDao().deleteAllTrackingDataByList(idList);
                            break;
                        case ERROR:
                            // Rows stay stored for a later run; the reply's JWT is kept.
                            prefManager.setJwtToken(auditResponse.getJwtToken());
                            break;
                        case INVALID_USER_TOKEN:
                            // No regeneration is tried when the stored user token is empty or
                            // equals "abcd".
                            if (prefManager.getUserToken().equals("")||prefManager.getUserToken().equals("abcd")) {
                                break;
                            }
                            String updatedUserToken = Operation.getReGeneratedToken(prefManager.getUserToken());
                            // INVALID or ERROR from regeneration ends the attempt; any other value
                            // is used as the new token.
                            switch (updatedUserToken) {
                                case INVALID:
                                case ERROR:
                                    break;
                                default:
                                    // Resends the same rows with the new token, and the reply goes
                                    // through this same switch.
                                    postModel.setUserToken(updatedUserToken);
                                    sendTrackingData(postModel);
                                    break;
                            }
                            break;
                    }
                }
            }
        }catch (Exception e){
            Timber.e(e);
        }
    }
}
