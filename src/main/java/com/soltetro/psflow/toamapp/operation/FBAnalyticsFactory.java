/*
 * Lazily builds one shared FirebaseAnalytics holder and tags it at creation with the user name and
 * contact number read from PrefManager.
 */
package com.soltetro.psflow.toamapp.operation;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FBAnalyticsFactory {

    private static FBAnalyticsFactory fbAnalyticsFactory;
    private final FirebaseAnalytics analytics;

    private FBAnalyticsFactory(Context context){
        PrefManager prefManager = new PrefManager(context);
        analytics = FirebaseAnalytics.getInstance(context);
        // The user id joins the two values with a colon and a space, e.g. name A and number 1 give
        // "A: 1".
        analytics.setUserId(prefManager.getUserName()+": "+prefManager.getContactNumber());
        analytics.setUserProperty("userName", prefManager.getUserName());
        analytics.setUserProperty("contactNumber", prefManager.getContactNumber());
    }

    public static FBAnalyticsFactory getInstance(Context context){
        // Only the first call builds the instance; later calls ignore their context, so user data
        // saved after that point is never applied.
        if (fbAnalyticsFactory == null){
            fbAnalyticsFactory = new FBAnalyticsFactory(context);
        }
        return fbAnalyticsFactory;
    }

    public FirebaseAnalytics getAnalytics() {
        return analytics;
    }
}
