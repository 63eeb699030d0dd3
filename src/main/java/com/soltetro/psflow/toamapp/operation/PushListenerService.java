/*
 * Handles Firebase Cloud Messaging events. Each new device token is registered with a backend
 * through an asynchronous Retrofit call, and each incoming message is rebroadcast inside the app
 * through NotificationCenter as ACTION_PUSH_NOTIFICATION. A message is copied into a string map,
 * its notification title and body are added under the keys declared here, and the map is
 * serialized to JSON with Jackson and posted under "data". The static helpers parse that JSON back
 * out of a receiver's Bundle. While the service exists it observes FORCE_SIGN_OUT and removes that
 * observer in onDestroy.
 */
package com.soltetro.psflow.toamapp.operation;

import android.os.Bundle;
import android.util.Log;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.soltetro.psflow.toamapp.apiwork.AppConfigNotification;
import com.soltetro.psflow.toamapp.model.NPushToken;
import com.soltetro.psflow.toamapp.operation.notification.NotificationCenter;
import com.soltetro.psflow.toamapp.operation.notification.NotificationType;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PushListenerService extends FirebaseMessagingService {

    public static final String INTENT_SNS_NOTIFICATION_FROM = "from";
    public static final String INTENT_SNS_NOTIFICATION_DATA = "data";

    /**
     * Keys under which a notification's body and title are merged into the data map; the static
     * getters read them back.
     */
    public static final String INTENT_SNS_NOTIFICATION_PAYLOAD = "pinpoint.notification.body";
    public static final String INTENT_SNS_NOTIFICATION_TITLE = "pinpoint.notification.title";
    public static final String INTENT_SNS_NOTIFICATION_SILENT_PUSH = "pinpoint.notification.silentPush";
    public static final String INTENT_SNS_NOTIFICATION_OPEN_APP = "pinpoint.openApp";
    public static final String TAG = "PushListenerService";

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered here and removed by name in onDestroy, so it listens only while this service
        // instance is alive.
        NotificationCenter.addObserver(this, NotificationType.FORCE_SIGN_OUT.name(), (context, intent) -> {
            Log.d(TAG, "Logout Intercepted");
            try {
                // Deleting the instance ID invalidates the current token, and disabling auto-init
                // keeps a new one from being generated automatically. If the delete throws,
                // auto-init is left unchanged.
                FirebaseInstanceId.getInstance().deleteInstanceId();
                FirebaseMessaging.getInstance().setAutoInitEnabled(false);
            } catch (IOException ex) {
                Log.d(TAG, ex.getMessage(), ex);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NotificationCenter.removeObserver(this, NotificationType.FORCE_SIGN_OUT.name());
    }

    @Override
    public void onNewToken(String deviceToken){
        super.onNewToken(deviceToken);
        Log.d(TAG, "Registering Push Token: " + deviceToken);
        // Before any login, the PrefManager defaults apply, so this sends an empty contact number
        // and the token "abcd".
        NPushToken token = new NPushToken()
                .setDeviceToken(deviceToken)
                .setUserName(MyApplication.getPref().getContactNumber())
                .setUserToken(MyApplication.getPref().getUserToken());
        Call<ResponseBody> call = AppConfigNotification.getInstance().registerToken(token);
        // The call runs asynchronously; success, an error response and a failure are only logged,
        // with no retry.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response != null) {
                    if (response.isSuccessful())
                        Log.d(TAG, response.toString());
                    else
                        Log.d(TAG, response.toString());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d(TAG, t.getMessage());
            }
        });
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        // The copy lets title and body be added without touching the message's own data map.
        HashMap<String, String> data = new HashMap<>(message.getData());
        Log.d(TAG, "Message Data: " + message.getData());
        // Only messages with a notification part carry a title and body; data-only messages pass
        // through with just their data entries.
        if (message.getNotification() != null) {
            data.put(INTENT_SNS_NOTIFICATION_TITLE, message.getNotification().getTitle());
            data.put(INTENT_SNS_NOTIFICATION_PAYLOAD, message.getNotification().getBody());
        }
        broadcast(message.getFrom(), data);
    }

    private void broadcast(final String from, final HashMap<String, String> data) {
        Map<String, Object> broadCastData = new HashMap<>();
        broadCastData.put(INTENT_SNS_NOTIFICATION_FROM, from);
        try {
            // If serialization fails, the exception is dropped and the broadcast carries only
            // "from", with no "data" entry.
            broadCastData.put(INTENT_SNS_NOTIFICATION_DATA, new ObjectMapper().writeValueAsString(data));
        } catch (JsonProcessingException e) {
        }
        NotificationCenter.postNotification(this, NotificationType.ACTION_PUSH_NOTIFICATION.name(), broadCastData);
    }

    // Parses the JSON carried under the "data" key of a broadcast bundle
    public static Map<String, Object> getMessage(Bundle data) {
        Map<String, Object> message = new HashMap<>();
        // The bundle must contain a "data" entry; its string form is what gets parsed.
        String msg = data.get(INTENT_SNS_NOTIFICATION_DATA).toString();
        if (!msg.isEmpty()) {
            // Only text that starts with "{" is parsed. Empty or other text, or a Jackson parse
            // failure, gives an empty map.
            if (msg.startsWith("{")) {
                try {
                    message = new ObjectMapper().readValue(msg, new TypeReference<Map<String, Object>>() {
                    });
                } catch (IOException e) {
                }
            }
        }
        return message;
    }

    public static String getNotificationPayload(Bundle data) {
        // Returns the value stored under INTENT_SNS_NOTIFICATION_PAYLOAD as a string, or null when
        // the message has none.
        Map<String, Object> msg = getMessage(data);
        if (msg != null) {
            Object payload = msg.get(PushListenerService.INTENT_SNS_NOTIFICATION_PAYLOAD);
            if (payload != null)
                return payload.toString();
        }
        return null;
    }

    public static String getNotificationTitle(Bundle data) {
        // Same lookup as getNotificationPayload, but for the INTENT_SNS_NOTIFICATION_TITLE key.
        Map<String, Object> msg = getMessage(data);
        if (msg != null) {
            Object payload = msg.get(PushListenerService.INTENT_SNS_NOTIFICATION_TITLE);
            if (payload != null)
                return payload.toString();
        }
        return null;
    }
}
