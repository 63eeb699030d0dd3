/*
 * Fetches one location fix within a time limit and reports it through LocationTimeout.
 * mRequestLocUpdate registers singleLocationCallback on the main looper and posts runnable to fire
 * after the timeout. The callback cancels the runnable, reports its first location or a timeout,
 * and unregisters itself. The runnable unregisters the callback and falls back to the last known
 * location. checkLocationSettings runs the device settings check first, then calls
 * mRequestLocUpdate on success or opens the resolution dialog. The handler, callback and runnable
 * are fields shared by every call on one instance.
 */
package com.soltetro.psflow.toamapp.operation;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;

public class MyLocationHelper {

    public static final int REQUEST_LOCATION = 202;
    /**
     * One request object drives both the settings check and the updates, so the check covers the
     * same settings the updates use.
     */
    private LocationRequest locationRequest = Operation.getLocationRequest();
    private LocationTimeout locationTimeout;
    private FusedLocationProviderClient locationProviderClient;
    /**
     * A main-looper handler, so the timeout runnable and the location callback run on the same
     * thread and cannot interleave.
     */
    private Handler handler =  new Handler(Looper.getMainLooper());

    public MyLocationHelper(Activity activity, LocationTimeout locationTimeout){
        this.locationProviderClient = LocationServices.getFusedLocationProviderClient(activity);
        this.locationTimeout = locationTimeout;
    }

    public MyLocationHelper(Context context, LocationTimeout locationTimeout){
        this.locationProviderClient = LocationServices.getFusedLocationProviderClient(context);
        this.locationTimeout = locationTimeout;
    }

    /**
     * mTimeOut is in milliseconds: 30000 allows 30 seconds for a live fix before the last-known
     * fallback runs. A null client does nothing, and no callback follows.
     */
    public void mRequestLocUpdate(long mTimeOut){
        if (locationProviderClient != null){
            locationProviderClient.requestLocationUpdates(locationRequest, singleLocationCallback, Looper.getMainLooper());
            handler.postDelayed(runnable, mTimeOut);
        }
    }

    private void mRemoveLocUpdate(){
        if (locationProviderClient != null){
            locationProviderClient.removeLocationUpdates(singleLocationCallback);
        }
    }

    public void checkLocationSettings(Activity activity, long mTimeOut){
        LocationSettingsRequest.Builder builder =
                new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        SettingsClient mSettingsClient = LocationServices.getSettingsClient(activity);
        Task<LocationSettingsResponse> task =
                mSettingsClient.checkLocationSettings(builder.build());
        task.addOnSuccessListener(locationSettingsResponse -> mRequestLocUpdate(mTimeOut));
        task.addOnFailureListener(e -> {
            // Non-resolvable failures, and a failed resolution intent, end with no LocationTimeout
            // call.
            if (e instanceof ResolvableApiException) {
                try {
                    ResolvableApiException resolvable = (ResolvableApiException) e;
                    // The result comes back to the activity with REQUEST_LOCATION; updates are not
                    // started from here, so the caller has to request them after the user fixes
                    // the settings.
                    resolvable.startResolutionForResult(activity, REQUEST_LOCATION);
                } catch (IntentSender.SendIntentException sendEx) {    }
            }
        });
    }

    private LocationCallback singleLocationCallback =
            new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    super.onLocationResult(locationResult);
                    // Cancels the pending timeout first so the fallback does not report a second
                    // time.
                    handler.removeCallbacks(runnable);
                    if (locationResult != null && locationResult.getLocations().size() > 0){
                        // Only the first location in the batch is used.
                        Location location = locationResult.getLocations().get(0);
                        if (location != null){
                            locationTimeout.onLocationReceived(location);
                        }else{
                            locationTimeout.onLocationTimeout();
                        }
                    }else{
                        locationTimeout.onLocationTimeout();
                    }
                    mRemoveLocUpdate();
                }
            };

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Stops the live request before falling back to the cached location.
            mRemoveLocUpdate();

            if (locationProviderClient != null){
                locationProviderClient.getLastLocation()
                        .addOnSuccessListener(location -> {
                            // getLastLocation succeeds with null when no location is cached, which
                            // is reported as a timeout.
                            if (location != null){
                                locationTimeout.onLocationReceived(location);
                            }else{
                                locationTimeout.onLocationTimeout();
                            }
                        })
                        .addOnFailureListener(e -> {
                            locationTimeout.onLocationTimeout();
                        });
            }else{
                locationTimeout.onLocationTimeout();
            }
        }
    };

    /**
     * Receives either a location or a timeout signal, delivered on the main thread.
     */
    public interface LocationTimeout{
        void onLocationReceived(Location location);
        void onLocationTimeout();
    }
}
