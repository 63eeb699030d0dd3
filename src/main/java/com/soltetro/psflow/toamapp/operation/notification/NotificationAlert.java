package com.soltetro.psflow.toamapp.operation.notification;

import android.app.Notification;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.soltetro.psflow.toamapp.R;

import java.lang.ref.WeakReference;

/**
 * Posts a single app notification through a weakly held Context, so holding an alert does not keep
 * that Context alive.
 */
public class NotificationAlert {

    protected SystemNotificationTray mSystemNotificationTray;
    /**
     * A fixed ID means each new message replaces the previous notification instead of adding
     * another one.
     */
    private static final int VERIFICATION_NOTIFICATION_ID = 675;
    private WeakReference<Context> weakContext;


    protected WeakReference<Context> getWeakContext(){
        return weakContext;
    }


    public NotificationAlert(Context context){
        weakContext = new WeakReference<>(context);
    }


    public void publishMessage(String message){

        if(getWeakContext()==null){
            // if weak context is null, we need to discard here
            return;
        }
        Context currentContext = getWeakContext().get();
        if(currentContext==null){
            return;
        }
        // The title is the app name in upper case.
        String appName = currentContext.getResources().getString(R.string.app_name).toUpperCase();
        mSystemNotificationTray = new SystemNotificationTray(currentContext);
        mSystemNotificationTray.getManager().notify(VERIFICATION_NOTIFICATION_ID,
                (makeNotification(appName, message))
                        .build());
    }

    /**
     * Helper to build the notification object.
     * @param title             String that will be the title of the notification
     * @param message           String that will be the main body of the notification
     * @return the configured builder, or null if there is no context reference
     */
    protected final Notification.Builder makeNotification(String title,
                                                                  String message){
        // Subclasses may call this but cannot override it.
        if(weakContext==null){
            return null;
        }
        Context currentContext = weakContext.get();
        final Notification.Builder builder;

        // Android O and later require a channel ID. Older versions use the constructor that takes
        // no channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(currentContext, SystemNotificationTray.CHANNEL_ID);
        } else {
            builder = new Notification.Builder(currentContext);
        }

        builder.setContentTitle(title)  //Set the title
                .setContentText(message) //Set the message
                .setSmallIcon(android.R.drawable.stat_notify_chat)  //Set the icon
                .setLargeIcon(BitmapFactory.decodeResource(currentContext.getResources(), R.mipmap.ic_launcher))
                .setAutoCancel(true);
                 /* Dismiss the notification when it is tapped*/
        return builder;
    }
}
