/*
 * Fetches the user's new messages with a synchronous Retrofit call on the WorkManager thread and
 * saves them through the DAO. doWork starts fetchMessages with renewal allowed, and a rejected
 * token leads to one regenerated-token attempt through a recursive call with renewal off. Network
 * errors and unusable replies ask WorkManager to retry, while a refused token or an unknown status
 * ends the run as failed.
 */
package com.soltetro.psflow.toamapp.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.soltetro.psflow.toamapp.apiwork.AppConfig;
import com.soltetro.psflow.toamapp.offlinework.TMODatabase;
import com.soltetro.psflow.toamapp.operation.MyApplication;
import com.soltetro.psflow.toamapp.operation.Operation;
import com.soltetro.psflow.toamapp.response.MessageResponse;

import java.io.IOException;

import retrofit2.Response;

/**
 * Periodic work (tag "getMessage", scheduled by the home pages): fetches the user's new messages
 * into tbl_message, where the notification screen shows them. An expired token is renewed once.
 */
public class MessageRetrieveWorker extends Worker {

    public MessageRetrieveWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        return fetchMessages(true);
    }

    private Result fetchMessages(boolean renewToken) {
        try {
            // send_all "0": only the messages not yet delivered to this user.
            Response<MessageResponse> response = AppConfig.getInstance()
                    .getMyMessages("3.1.1", MyApplication.getPref().getJwtToken(), "0").execute();
            MessageResponse body = response.body();
            // A non-2xx code, an empty body or a missing status means the reply cannot be judged,
            // so the run is retried later.
            if (!response.isSuccessful() || body == null || body.getStatus() == null) return Result.retry();
            switch (body.getStatus()) {
                case "success":
                    MyApplication.getPref().setJwtToken(body.getJwt());
                    if (body.getData() != null && body.getData().size() > 0) {
                        TMODatabase.getInstance(getApplicationContext()).getDatasDao().insertMyMessages(body.getData());
                    }
                    return Result.success();
                case "invalid_user_token":
                    String token = Operation.getReGeneratedToken(MyApplication.getPref().getUserToken());
                    // Passing false on the nested call stops a second "invalid_user_token" from
                    // recursing again. The nested call reads the token from the prefs anew.
                    if (renewToken && !token.equals("invalid") && !token.equals("error")) return fetchMessages(false);
                    return Result.failure();
                default:
                    return Result.failure();
            }
        } catch (IOException e) {
            return Result.retry();
        }
    }
}
