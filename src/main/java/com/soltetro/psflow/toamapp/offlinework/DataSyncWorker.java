/*
 * WorkManager job that pushes locally stored records to the server one at a time with blocking
 * Retrofit calls: unsynced POSM audit bodies, pending activity entries, unsubmitted day-end data,
 * finished other-activity entries and the ids of opened messages. The send methods share one JWT
 * held in PrefManager. On a success or error reply they replace it with the token the server
 * returned, so later calls in the same run use the newest one. On an invalid-token reply they
 * regenerate a token from the stored user token and send the same item again. Sent rows are marked
 * synced or deleted. The shared counters feed the notification methods.
 */
package com.soltetro.psflow.toamapp.offlinework;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.soltetro.psflow.toamapp.apiwork.AppConfig;
import com.soltetro.psflow.toamapp.apiwork.AppConfigSave;
import com.soltetro.psflow.toamapp.form.model.AuditType;
import com.soltetro.psflow.toamapp.helper.MyUtils;
import com.soltetro.psflow.toamapp.helper.NotificationHelper;
import com.soltetro.psflow.toamapp.model.DayStartEndModel;
import com.soltetro.psflow.toamapp.model.OpenedMessage;
import com.soltetro.psflow.toamapp.model.ToActivityModel;
import com.soltetro.psflow.toamapp.model.TrackingDataPostModel;
import com.soltetro.psflow.toamapp.operation.MyApplication;
import com.soltetro.psflow.toamapp.operation.Operation;
import com.soltetro.psflow.toamapp.operation.PrefManager;
import com.soltetro.psflow.toamapp.post_body.ServerBody;
import com.soltetro.psflow.toamapp.post_body.TmrOtherActivityPostBody;
import com.soltetro.psflow.toamapp.response.ShopVisitResponse;
import com.soltetro.psflow.toamapp.response.ValidUddoktaResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class DataSyncWorker extends Worker {

    private static final String TAG="DataSyncWorker";
    /**
     * Tallies for one pass, written by the send methods and read by endNotification. Only audit
     * bodies and activity entries add to TOTAL, and resetDataSize sets all three back to zero at
     * the end of each pass.
     */
    private int COMPLETED = 0;
    private int TOTAL = 0;
    private int ERROR = 0;
    private PrefManager prefManager;

    public DataSyncWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        // Created here, not in doWork, so the send methods the subclass workers inherit have it
        // too; all of them read and write the JWT through it.
        prefManager=new PrefManager(context);
    }

    @NonNull
    @Override
    public Result doWork() {
        Operation.printLog(TAG+":Job","started");
        getAllSavedShpVisit();

        Operation.printLog(TAG+":Job","finished");
        // Success is returned whatever the counters hold, so WorkManager treats the run as
        // finished and does not retry it. Records not marked synced or deleted are simply read
        // again on the next run.
        return Worker.Result.success();
    }

    private void getAllSavedShpVisit() {

        // Only POSM_TMO audit bodies that are still unsynced are read. The JWT is fetched again
        // for each item because every reply before it may have replaced the stored token.
        List<ServerBody> list = TMODatabase.getInstance(getApplicationContext()).getDatasDao().getAllUnsyncedAuditDataByType(AuditType.POSM_TMO.value());

        if (list != null && list.size() > 0) {
            TOTAL = list.size();
            for (ServerBody serverBody : list) {
                serverBody.setUserToken(prefManager.getJwtToken());
                sendData(serverBody);
            }
        }
        // This runs after the send loop, so bodies marked synced in this pass are cleaned up too.
        // Synced rows dated today are kept.
        TMODatabase.getInstance(getApplicationContext()).getDatasDao()
                .deleteSyncedAuditDataExcludingDate(Operation.getFormattedDate(Calendar.getInstance().getTime()));

        List<ToActivityModel> listTo = TMODatabase.getInstance(getApplicationContext()).getDatasDao().getAllToActivity();
       if (listTo!=null && listTo.size()>0){
           // This adds to the audit count instead of replacing it, so TOTAL covers both groups.
           // The groups below are not counted at all.
           TOTAL+=listTo.size();
           for (ToActivityModel toActivityModel: listTo){
               toActivityModel.setUserToken(prefManager.getJwtToken());
               sendToData(toActivityModel);
           }
       }

        List<DayStartEndModel> dayStartEndModels=TMODatabase.getInstance(getApplicationContext()).getDatasDao().getStartEndDetails();
       if (dayStartEndModels!=null && dayStartEndModels.size()>0){
           // One timestamp serves the whole batch, so every end record sent now carries the same
           // submission time and the same date for clean-up.
           Date date=Calendar.getInstance().getTime();

           for (DayStartEndModel dayStartEndModel: dayStartEndModels){
                // Only records whose end data was captured but not yet submitted are sent, always
                // as type "end". For example, hasEndData 1 with endDataSubmitted 0 is sent, while
                // endDataSubmitted 1 is skipped.
                if (dayStartEndModel.getHasEndData()==1 && dayStartEndModel.getEndDataSubmitted()==0)
                    sendStartEndData(dayStartEndModel,date,"end");
           }
       }

        List<TmrOtherActivityPostBody> tmrOtherActivityPostBodyList = TMODatabase.getInstance(getApplicationContext())
                .getDatasDao().getDoneTmrOtherActivity("Done");

        if (tmrOtherActivityPostBodyList != null && tmrOtherActivityPostBodyList.size() > 0) {
            for (TmrOtherActivityPostBody tmrOtherActivityPostBody : tmrOtherActivityPostBodyList) {
                sendTmrOtherActivity(tmrOtherActivityPostBody);
            }
        }

        List<OpenedMessage> listOpeneds = TMODatabase.getInstance(getApplicationContext()).getDatasDao().getOpenedMessages();
        if (listOpeneds!=null && listOpeneds.size()>0){
            // All ids go out in one request as strings. One success clears the whole table, and
            // one failure leaves every id for the next run.
            ArrayList<String> messageids=new ArrayList<>();
            for (OpenedMessage om: listOpeneds){
                messageids.add(String.valueOf(om.getMessageId()));
            }
            setMessagesAsOpened(messageids);
        }

        // Clearing here means the next pass starts its tallies from zero.
        resetDataSize();
    }

    protected void setMessagesAsOpened(ArrayList<String> messageids) {

        // This method reads its token from PrefManager, not from an item. A success stores the
        // returned JWT and deletes every local opened-message row.
        Call<ValidUddoktaResponse> request = AppConfig.getInstance().setMessageAsOpened("3.1.1", prefManager.getJwtToken(), messageids);
        try {
            Operation.printLog(TAG+":Message","started");
            Response<ValidUddoktaResponse> response = request.execute();
            if (response.isSuccessful() && response.body() != null) {
                ValidUddoktaResponse validUddoktaResponse = response.body();
                switch (validUddoktaResponse.getStatus()){
                    case "success":
                        prefManager.setJwtToken(validUddoktaResponse.getJwtToken());
                        TMODatabase.getInstance(getApplicationContext()).getDatasDao().deleteOpenedMessages();
                        Operation.printLog("message","success & deleted");
                        break;
                    case "invalid_user_token":
                        // Regeneration is tried only when a user token is stored and it is neither
                        // empty nor "abcd". The new JWT goes into PrefManager because the retry
                        // reads its token from there.
                        if (!prefManager.getUserToken().equals("") && !prefManager.getUserToken().equals("abcd")) {
                            Operation.printLog("message","invalid && retry");
                            String generatedRetrieveToken = Operation.getReGeneratedToken(prefManager.getUserToken());
                            // Either marker string from regeneration ends the attempt and leaves
                            // the rows for the next run.
                            if(generatedRetrieveToken.equals("error") || generatedRetrieveToken.equals("invalid")){
                                return;
                            }
                            else{
                                prefManager.setJwtToken(generatedRetrieveToken);
                                setMessagesAsOpened(messageids);
                            }
                        }
                        break;
                    default:
                        break;
                    }
                }
            } catch (IOException e) {
        }
    }

    // Attempts to send data to the server
    protected void sendData(ServerBody data) {

        try {
            // The token travels inside the body, which getAllSavedShpVisit filled from PrefManager
            // just before this call.
            Call<ShopVisitResponse> shopVisitResponseCall = AppConfigSave.getInstance().sendData(data);
            Response<ShopVisitResponse> currentResponse = shopVisitResponseCall.execute();

            if (currentResponse.isSuccessful() && currentResponse.body() != null) {
                ShopVisitResponse response = currentResponse.body();

                switch (response.getStatus()) {

                    // after sent will save jwt token in SharedPreference
                    case "success":
                        prefManager.setJwtToken(response.getJwtToken());
                        // The row is flagged rather than deleted, so it stays until the date-based
                        // clean-up in getAllSavedShpVisit removes it on a later day.
                        data.setIsSynced(1);
                        TMODatabase.getInstance(getApplicationContext()).getDatasDao().updateServerBody(data);//update synced
                        COMPLETED++;
                        break;
                    case "error":
                        MyUtils.updateTMOvisit(getApplicationContext(),data,response);
                        // The returned token is written both to the app-wide pref instance and to
                        // this worker's PrefManager.
                        MyApplication.getPref().setJwtToken(response.getJwtToken());
                        prefManager.setJwtToken(response.getJwtToken());
                        ERROR++;
                        break;

                    case "invalid_user_token":
                        // With no usable user token, neither COMPLETED nor ERROR changes, so this
                        // item counts toward TOTAL only.
                        if (prefManager.getUserToken().equals("") || prefManager.getUserToken().equals("abcd")) {
                            // no usable user token to regenerate from
                        } else {
                            String generatedRetrieveToken = Operation.getReGeneratedToken(prefManager.getUserToken());
                            switch (generatedRetrieveToken){
                                case "invalid":
                                    ERROR++;
                                    break;
                                case "error":
                                    ERROR++;
                                    break;
                                default:
                                    // The new token is put into the body only, since the body
                                    // carries its own token. If the retry succeeds, the JWT the
                                    // server sends back is then stored.
                                    data.setUserToken(generatedRetrieveToken);
                                    sendData(data);
                                    break;
                            }
                        }
                        break;
                    default:
                        ERROR++;
                        break;
                }
            }else {
                // A failed HTTP status or an empty body counts as one error, the same as an
                // unknown status above.
                ERROR++;
            }
        } catch (Exception exception) {
            // Any exception, including a network failure, counts as one error, and the row stays
            // unsynced.
            ERROR++;
        }
    }

    protected void sendToData(ToActivityModel item) {

        try {
            // Latitude and longitude are parsed from strings. A null or non-numeric value throws
            // here, and the catch below counts it as an error. The token comes from the item, not
            // from PrefManager.
            Call<ValidUddoktaResponse> request = AppConfig.getInstance().sendToActivity("putActivity","3.1.1",item.getUserToken(),item.getDate(), item.getTime(),item.getActivityDetails(),
                    item.getSelfieOne(),item.getSelfieTwo(),Double.parseDouble(item.getLatitude()),Double.parseDouble(item.getLongitude()));
            Response<ValidUddoktaResponse> response = request.execute();
            if (response.isSuccessful() && response.body() != null) {
                ValidUddoktaResponse validUddoktaResponse = response.body();
                switch (validUddoktaResponse.getStatus()){
                    case "success":
                            prefManager.setJwtToken(validUddoktaResponse.getJwtToken());
                            // Sent entries are deleted rather than flagged, so the table holds
                            // only pending ones.
                            TMODatabase.getInstance(getApplicationContext()).getDatasDao().deleteToActivity(item);
                        COMPLETED++;
                        break;
                    case "error":
                            prefManager.setJwtToken(validUddoktaResponse.getJwtToken());
                        ERROR++;
                        break;
                    case "invalid_user_token":
                        if (prefManager.getUserToken().equals("") || prefManager.getUserToken().equals("abcd")) {
                            // no usable user token to regenerate from
                        } else {
                            String generatedRetrieveToken = Operation.getReGeneratedToken(prefManager.getUserToken());
                            switch (generatedRetrieveToken){
                                case "invalid":
                                    ERROR++;
                                    break;
                                case "error":
                                    ERROR++;
                                    break;
                                default:
                                    // Only the item's token is replaced, because that is what the
                                    // retry sends.
                                    item.setUserToken(generatedRetrieveToken);
                                    sendToData(item);
                                    break;
                            }
                        }
                        break;
                    default:
                        ERROR++;
                        break;
                }
            } else
                ERROR++;
        } catch (Exception e) {
            ERROR++;
        }
    }

    protected void sendStartEndData(DayStartEndModel item,Date date,String type) {
        try {
            // The type picks the time sent: "start" uses the start time and anything else the end
            // time. The coordinates are always the end-time ones. The send time is the shared
            // batch date formatted as a time.
            Call<ValidUddoktaResponse> request = AppConfig.getInstance().sendDayStartEndData("putDayStartEndData","3.1.1",
                    prefManager.getJwtToken(),item.getDate(),Operation.getFormattedTime(date),type,
                    (type.equals("start")?item.getStartTime():item.getEndTime()),
                    Double.parseDouble(item.getEndTimeLatitude()), Double.parseDouble(item.getEndTimeLongitude()));
            Response<ValidUddoktaResponse> response = request.execute();
            Operation.printLog("Type: ",type);

            if (response.isSuccessful() && response.body() != null) {
                ValidUddoktaResponse validUddoktaResponse = response.body();
                // No counter is touched in this method, so day-end sends never change the
                // notification outcome. Any other status leaves the record unsubmitted for the
                // next run.
                if("success".equals(validUddoktaResponse.getStatus())) {

                    prefManager.setJwtToken(validUddoktaResponse.getJwtToken());
                    Operation.printLog("status",validUddoktaResponse.getStatus());
                    if (type.equals("start"))
                        item.setStartDataSubmitted(1);
                    else if (type.equals("end"))
                        item.setEndDataSubmitted(1);

                    // Clean-up keyed on the batch date runs before this record is saved as
                    // submitted.
                    TMODatabase.getInstance(getApplicationContext()).getDatasDao().deleteOtherDateStartEnd(Operation.getFormattedDate(date));
                    //update synced data
                    TMODatabase.getInstance(getApplicationContext()).getDatasDao().updateDayStartEndData(item);
                }
               else if (validUddoktaResponse.getStatus().equals("invalid_user_token")) {
                    if (prefManager.getUserToken().equals("") || prefManager.getUserToken().equals("abcd")) {
                        // no usable user token to regenerate from
                    } else {
                        String generatedRetrieveToken = Operation.getReGeneratedToken(prefManager.getUserToken());
                        switch (generatedRetrieveToken){
                            case "invalid":
                            case "error":
                                break;
                            default:
                                // Unlike sendData, the new token is stored in PrefManager, because
                                // this method builds its request from there.
                                prefManager.setJwtToken(generatedRetrieveToken);
                                sendStartEndData(item,date,type);
                                break;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    protected void sendTmrOtherActivity(TmrOtherActivityPostBody tmrOtherActivityPostBody) {
        try {
            // The body's token is overwritten from PrefManager on each call. That way, the retry
            // below picks up the regenerated JWT stored just before it.
            tmrOtherActivityPostBody.setUserToken(prefManager.getJwtToken());
            Call<ValidUddoktaResponse> request = AppConfig.getInstance().putOtherActivity(tmrOtherActivityPostBody);
            Response<ValidUddoktaResponse> response = request.execute();

            if (response.isSuccessful() && response.body() != null) {
                ValidUddoktaResponse validUddoktaResponse = response.body();

                switch (validUddoktaResponse.getStatus()) {
                    case "success":
                        prefManager.setJwtToken(validUddoktaResponse.getJwtToken());
                        // Only a success deletes the local entry. An error reply just stores the
                        // new token, and the entry is sent again on the next run.
                        TMODatabase.getInstance(getApplicationContext()).getDatasDao().deleteTmrOtherActivity(tmrOtherActivityPostBody);
                        break;
                    case "error":
                        prefManager.setJwtToken(validUddoktaResponse.getJwtToken());
                        break;

                    case "invalid_user_token":
                        if (!prefManager.getUserToken().equals("") && !prefManager.getUserToken().equals("abcd")) {
                            String generatedRetrieveToken = Operation.getReGeneratedToken(prefManager.getUserToken());
                            // A retry happens only when regeneration returned a new token.
                            if (!generatedRetrieveToken.equals("invalid") && !generatedRetrieveToken.equals("error")) {
                                prefManager.setJwtToken(generatedRetrieveToken);
                                sendTmrOtherActivity(tmrOtherActivityPostBody);
                            }
                        }
                        break;

                    default:
                        break;
                }
            }
       } catch (IOException e) {
           e.printStackTrace();
        }
    }

    protected void sendTrackingData(final TrackingDataPostModel postModel){
    }

    protected void resetDataSize(){
        COMPLETED = 0;
        ERROR = 0;
        TOTAL = 0;
    }

    protected void  startNotification(){
        // Posts the in-progress notice with id 1, while the result notices in endNotification use
        // id 2.
        NotificationHelper.SendNotification(getApplicationContext(),"প্রিয় ব্যবহারকারি",
                "আপনার প্রদত্ত তথ্যগুলো সার্ভারে পাঠানো হচ্ছে",1,false);
    }

    protected void endNotification() {
        // Nothing is shown when TOTAL is 0. Any error selects the partial-failure text. With no
        // errors, the success text needs COMPLETED to reach TOTAL. For example, TOTAL 3, COMPLETED
        // 2, ERROR 0 still gives the partial-failure text, as happens when one item got
        // invalid_user_token with no usable user token.
        if (TOTAL>0){
            if (ERROR>0){
                NotificationHelper.SendNotification(getApplicationContext(),"প্রিয় ব্যবহারকারি",
                        "আপনার প্রদত্ত তথ্যগুলোর কিছু তথ্য সার্ভারে পাঠানো সম্ভব হয়নি। আমারা আবার চেস্টা করব",2,false);
            }else {
                if (COMPLETED >= TOTAL)
                    NotificationHelper.SendNotification(getApplicationContext(), "প্রিয় ব্যবহারকারি",
                            "আপনার প্রদত্ত তথ্যগুলো সার্ভারে সফলভাবে পাঠানো হয়েছে। ধন্যবাদ", 2, false);
                else
                    NotificationHelper.SendNotification(getApplicationContext(), "প্রিয় ব্যবহারকারি",
                            "আপনার প্রদত্ত তথ্যগুলোর কিছু তথ্য সার্ভারে পাঠানো সম্ভব হয়নি। আমারা আবার চেস্টা করব", 2, false);
            }
        }
    }
}
