package com.soltetro.psflow.toamapp.operation.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Access to the system notification manager, with the app's notification channel created on
 * Android O and later.
 */
public class SystemNotificationTray {

    public static final String CHANNEL_ID = "app_notification";
    private final NotificationManager manager;

    public SystemNotificationTray(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public NotificationManager getManager() {
        return manager;
    }
}
