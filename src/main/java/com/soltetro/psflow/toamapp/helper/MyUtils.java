package com.soltetro.psflow.toamapp.helper;

import android.content.Context;

import com.soltetro.psflow.toamapp.model.ErrorInfo;
import com.soltetro.psflow.toamapp.offlinework.TMODatabase;
import com.soltetro.psflow.toamapp.operation.Operation;
import com.soltetro.psflow.toamapp.post_body.ServerBody;
import com.soltetro.psflow.toamapp.response.ShopVisitResponse;

/**
 * Shared steps of the audit uploads.
 */
public class MyUtils {

    /**
     * The server refused a saved visit ("error"): the visit is marked finished (isSynced 2), so it
     * is not sent again, and the server's message is kept in tbl_error_info for the error-visits
     * screen. Runs off the main thread, like every caller.
     */
    public static void updateTMOvisit(Context context, ServerBody serverBody, ShopVisitResponse response) {
        serverBody.setIsSynced(2);
        TMODatabase.getInstance(context).getDatasDao().updateServerBody(serverBody);
        ErrorInfo errorInfo = new ErrorInfo();
        errorInfo.setForm_id(serverBody.getId());
        errorInfo.setError(Operation.getProcessedMultipleMessage(response.getMsg()));
        errorInfo.setCreated_date(serverBody.getCreate_date());
        errorInfo.setCreated_time(serverBody.getCreate_time());
        TMODatabase.getInstance(context).getDatasDao().saveError(errorInfo);
    }
}
