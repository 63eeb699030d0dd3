/*
 * Static helpers that check Google Play services on the device and log when Firebase Messaging
 * auto-init is off.
 */
package com.soltetro.psflow.toamapp.operation;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.messaging.FirebaseMessaging;

public class FCMessagingActivator {
    private static final String TAG = "FCMessagingActivator";
    /**
     * Request code the activity receives back after the Play services fix dialog closes.
     */
    private static final Integer PLAY_SERVICES_RESOLUTION_REQUEST = 2404;

    public static boolean checkPlayServices(Activity context) {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(context);
        // Any non-success code returns false; a dialog is shown only when the user can resolve the
        // problem.
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(context, result, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                Log.i(TAG, "This device is not supported.");
            }
            return false;
        }
        return true;
    }

    public static void activateFCMessaging(){
        // Only logs; the auto-init setting itself is left unchanged.
        if (!FirebaseMessaging.getInstance().isAutoInitEnabled()) {
            Log.d(TAG, "activateFCMessaging: IS Disable");
        }
    }
}
