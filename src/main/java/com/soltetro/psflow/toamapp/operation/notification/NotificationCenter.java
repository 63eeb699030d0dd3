package com.soltetro.psflow.toamapp.operation.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.HashMap;
import java.util.Map;

/**
 * In-app observer registry over LocalBroadcastManager: a notification name is the broadcast
 * action, and observers are kept per (context, name), so each screen removes only its own.
 */
public class NotificationCenter {

    /**
     * Called on the main thread for each notification posted under the observed name.
     */
    public interface NotificationHandler {
        void apply(Context context, Intent intent);
    }

    private static final Map<String, BroadcastReceiver> observers = new HashMap<>();

    private static String key(Context context, String name) {
        return System.identityHashCode(context) + ":" + name;
    }

    /**
     * Registers the handler for name; an earlier handler of the same context and name is
     * replaced.
     */
    public static synchronized void addObserver(Context context, String name, NotificationHandler handler) {
        removeObserver(context, name);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                handler.apply(ctx, intent);
            }
        };
        observers.put(key(context, name), receiver);
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(name));
    }

    public static synchronized void removeObserver(Context context, String name) {
        BroadcastReceiver receiver = observers.remove(key(context, name));
        if (receiver != null) LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    /**
     * Posts name to every observer. Each data entry travels as a String extra (String.valueOf of
     * the value); data may be null.
     */
    public static void postNotification(Context context, String name, Map<String, ?> data) {
        Intent intent = new Intent(name);
        if (data != null) {
            for (Map.Entry<String, ?> entry : data.entrySet()) {
                intent.putExtra(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
