package com.soltetro.psflow.toamapp.helper;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.soltetro.psflow.toamapp.operation.notification.SystemNotificationTray;

/**
 * Posts the sync workers' progress and result notifications.
 */
public class NotificationHelper {

    /**
     * Shows (or replaces, for the same id) a notification; an ongoing one cannot be swiped away.
     */
    public static void SendNotification(Context context, String title, String message, int id, boolean ongoing) {
        SystemNotificationTray tray = new SystemNotificationTray(context);
        tray.getManager().notify(id, new NotificationCompat.Builder(context, SystemNotificationTray.CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(message)
                .setSmallIcon(android.R.drawable.stat_notify_sync)
                .setOngoing(ongoing)
                .setAutoCancel(!ongoing)
                .build());
    }
}
