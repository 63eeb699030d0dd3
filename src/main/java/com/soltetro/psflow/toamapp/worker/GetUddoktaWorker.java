/*
 * Background job that downloads the user's records from the server and stores them in the local
 * database. WorkManager runs doWork off the main thread, so getMyUddoktas makes a blocking call
 * and returns the job result directly. A success status stores the returned JWT and inserts the
 * data. An invalid token status regenerates the JWT from the stored user token and, if that works,
 * repeats the whole fetch; if it fails, the stored session is reset. Any other outcome returns
 * failure.
 */
package com.soltetro.psflow.toamapp.worker;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.soltetro.psflow.toamapp.apiwork.AppConfig;
import com.soltetro.psflow.toamapp.offlinework.TMODatabase;
import com.soltetro.psflow.toamapp.operation.MyApplication;
import com.soltetro.psflow.toamapp.operation.Operation;
import com.soltetro.psflow.toamapp.response.UddoktaResponse;
import com.tfb.fbtoast.FBToast;

import java.io.IOException;

import retrofit2.Response;

public class GetUddoktaWorker extends Worker {

    private static final String TAG = "GetUddoktaWorker";

    public GetUddoktaWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }
    @NonNull
    @Override
    public Result doWork() {
        Operation.printLog("GetUddoktaWorker:Uddokta","Started");
        return getMyUddoktas();
    }

    /**
     * Each failing exit logs a distinct number (1 to 6), so logs show which path ended the work.
     * Only IOException is caught here; other exceptions leave doWork.
     */
    private Result getMyUddoktas() {
        try {
            // execute blocks until the reply arrives, which is allowed here because this runs on
            // the worker thread.
            Response<UddoktaResponse> uddoktaResponse = AppConfig.getInstance().getMyUddoktas("3.1.1",
                    MyApplication.getPref().getJwtToken()).execute();
            if (uddoktaResponse.isSuccessful() && uddoktaResponse.body()!=null) {
                UddoktaResponse response = uddoktaResponse.body();
                Operation.printLog("mes",response.getStatus()+"  "+response.getMsg().size());
                switch (response.getStatus()) {
                    case "success":
                        // The JWT is stored before the data is checked, so it is kept even when
                        // the list comes back empty.
                        MyApplication.getPref().setJwtToken(response.getJwt());
                        if (response.getData()!=null && response.getData().size()>0) {
                            long[] rowIds = TMODatabase.getInstance(getApplicationContext()).getDatasDao().insertMyUddoktas(response.getData());
                            Operation.printLog("uddokta count", String.valueOf(rowIds.length));
                            // Success needs at least one row id back from the insert; an empty
                            // array counts as failure.
                            if(rowIds.length>0){
                                return Result.success();
                            }else {
                                Operation.printLog("Error","3");
                                return Result.failure();
                            }


                        } else {
                            Operation.printLog("Error","2");
                            return Result.failure();
                        }

                    case "invalid_user_token":
                        // getReGeneratedToken signals failure with the strings invalid or error,
                        // and any other value is taken as the new JWT.
                        String newToken = Operation.getReGeneratedToken(MyApplication.getPref().getUserToken());
                        if (newToken.equals("invalid") || newToken.equals("error")) {
                            // Toasts need a looper thread, so this one is posted to the main
                            // looper instead of being shown from the worker thread.
                            new Handler(Looper.getMainLooper()).post(() -> FBToast.successToast(getApplicationContext(), "new token invalid", 1));
                            // The stored session is reset: the first-launch flag is set, both
                            // tokens are cleared and the home location becomes none.
                            MyApplication.getPref().setFirstTimeLaunch(true);
                            MyApplication.getPref().setUserToken("");
                            MyApplication.getPref().setJwtToken("");
                            MyApplication.getPref().setHomeLocation("none");
                            Operation.printLog("Error","4");
                            return Result.failure();
                        } else {
                            MyApplication.getPref().setJwtToken(newToken);
                            // The new token is saved first because the repeated call reads the JWT
                            // from preferences.
                            return getMyUddoktas();
                        }

                    default:
                        Operation.printLog("Error","5");
                        return Result.failure();
                }
            } else {
                Operation.printLog("Error","1");
                return Result.failure();
            }

        } catch (IOException e) {
            Operation.printLog("Error","6");
            return Result.failure();
        }
    }
}
