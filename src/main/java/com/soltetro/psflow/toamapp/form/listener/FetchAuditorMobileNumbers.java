/*
 * After a one-second delay on the main thread, fills a row with the user's stored contact number.
 * It then marks the row created and posts UPDATED_AUDIT_FORM_ROW_AT with the row's order so the
 * form redraws it.
 */
package com.soltetro.psflow.toamapp.form.listener;

import android.content.Context;
import android.os.Handler;

import com.soltetro.psflow.toamapp.form.model.AuditFormRow;
import com.soltetro.psflow.toamapp.operation.MyApplication;
import com.soltetro.psflow.toamapp.operation.notification.NotificationCenter;
import com.soltetro.psflow.toamapp.operation.notification.NotificationType;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class FetchAuditorMobileNumbers implements AuditFormRow.OnCreateListener {

    @Override
    public void onCreate(Context context, AuditFormRow row) {
        new Handler(context.getMainLooper()).postDelayed(() -> {
            // The placeholder list holds exactly one entry, and Arrays.asList makes it fixed-size,
            // so nothing can be added to it later.
            row.setPlaceholders(Arrays.asList(MyApplication.getPref().getContactNumber()));
            row.setCreated(true);

            Map<String, Object> dataMap = new HashMap<>();
            dataMap.put("index", row.getOrder());

            NotificationCenter.postNotification(context, NotificationType.UPDATED_AUDIT_FORM_ROW_AT.name(), dataMap);
        }, 1000);
    }
}
