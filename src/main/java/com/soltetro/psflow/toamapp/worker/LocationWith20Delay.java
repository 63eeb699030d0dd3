/*
 * Deprecated worker that requests one location fix. It stores the fix as a tracking record only
 * while today's day record shows a start and no end. In that case it also starts the tracking
 * service if it is not already running. startWork prepares its fields and returns a future that is
 * completed either at once, when permission or both providers are missing, or later from the
 * location callback. The callback cancels further updates on its first call and hands the database
 * work to a new thread, which completes the future. Every completer.set call in the code sets
 * success, so the outcome does not show whether a point was saved.
 */
package com.soltetro.psflow.toamapp.worker;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.annotation.NonNull;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.content.ContextCompat;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.common.util.concurrent.ListenableFuture;
import com.soltetro.psflow.toamapp.model.DayStartEndModel;
import com.soltetro.psflow.toamapp.model.ToTmoTrackingModel;
import com.soltetro.psflow.toamapp.offlinework.TMODatabase;
import com.soltetro.psflow.toamapp.operation.Operation;
import com.soltetro.psflow.toamapp.operation.PrefManager;
import com.soltetro.psflow.toamapp.operation.UserTrackingService;

import java.util.Calendar;

@Deprecated
public class LocationWith20Delay extends ListenableWorker {
    private static final String TAG = "LocationWith20Delay";
    FusedLocationProviderClient fusedLocationProviderClient;
    private LocationManager locationManager;
    /**
     * Created in startWork; the background thread reads the user token and the assisted-GPS value
     * from it.
     */
    PrefManager prefManager;

    /**
     * Set in startWork to choose today's day record, then replaced in saveTrackingData to stamp
     * the saved record.
     */
    Calendar calendar;

    public LocationWith20Delay(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        Operation.printLog("LocationWith20Delay", "Started");
        calendar = Calendar.getInstance();
        prefManager = new PrefManager(getApplicationContext());
        locationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        // The resolver's return value only labels the future for debugging; the result is
        // delivered through completer.set.
        return CallbackToFutureAdapter.getFuture(completer -> {
            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(getApplicationContext());
            // Both a coarse-location grant and at least one enabled provider are needed before any
            // update is requested.
            if (hasLocationPermission() && isGpsEnabled()) {
                return fusedLocationProviderClient.requestLocationUpdates(Operation.getLocationRequest(), new LocationCallback() {
                    @Override
                    public void onLocationResult(LocationResult locationResult) {
                        super.onLocationResult(locationResult);
                        // Unregistering the callback on its first call turns the update request
                        // into a single fix.
                        fusedLocationProviderClient.removeLocationUpdates(this);
                        if (locationResult != null && locationResult.getLocations().size() > 0) {
                            // Only the first location in the batch is used.
                            Location location = locationResult.getLocations().get(0);
                            if (location != null) {
                                Operation.printLog("LocationWith20Delay", "Locaion paisi");
                                // The lookup and the save run on a separate thread rather than on
                                // the callback's thread.
                                Thread thread = new Thread(() -> {
                                    // The day record is found by today's formatted date and the
                                    // user token. A saved point needs a record whose start flag is
                                    // 1 and whose end flag is not 1.
                                    DayStartEndModel dayStartEndModel = TMODatabase.getInstance(getApplicationContext()).getDatasDao().getStartEndDetails(Operation.getFormattedDate(calendar.getTime()), prefManager.getUserToken());
                                    if (dayStartEndModel == null) {
                                        //don't send location data
                                        completer.set(Result.success());
                                    } else {
                                        //person started the day
                                        if (dayStartEndModel.getHasStartData() == 1) {
                                            //person ended the day
                                            if (dayStartEndModel.getHasEndData() == 1) {
                                                //don't send location data
                                                completer.set(Result.success());
                                            } else {

                                                //save location data and restart tracking service

                                                saveTrackingData(location);
                                                // The future is completed only after the save and
                                                // the restart attempt have both returned.
                                                restartTracking();
                                                completer.set(Result.success());
                                            }

                                        } else {
                                            //always dont send location
                                            completer.set(Result.success());
                                        }
                                    }
                                });
                                thread.start();
                            }
                        } else {
                            completer.set(Result.success());
                        }
                    }
                }, null);
            } else {
                return completer.set(Result.success());
            }

        });
    }

    /**
     * Starts the tracking service in the foreground and resets its alarm only when Operation
     * reports that it is not running. Exceptions are ignored so that success is still reported.
     */
    final void restartTracking() {
        try {
            if (!Operation.isServiceRunning(getApplicationContext())) {
                Intent serviceIntent = new Intent(getApplicationContext(), UserTrackingService.class);
                ContextCompat.startForegroundService(getApplicationContext(), serviceIntent);
                Operation.setResetTrackingAlarm(getApplicationContext());
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Uses the current date and time, not the fix time, together with the user token, the
     * coordinates as strings and the assisted-GPS preference. Any exception during the save is
     * ignored.
     */
    final void saveTrackingData(Location loc) {
        //save to db
        try {
            Operation.printLog("LocationWith20Delay", "Locaion saved");
            calendar = Calendar.getInstance();
            String today = Operation.getFormattedDate(calendar.getTime());
            String time = Operation.getFormattedTime(calendar.getTime());
            String uddoktaJsonString = prefManager.getUserToken();
            ToTmoTrackingModel model = new ToTmoTrackingModel(today, uddoktaJsonString, time, String.valueOf(loc.getLatitude()), String.valueOf(loc.getLongitude()), prefManager.getAssistedGPS());
            TMODatabase.getInstance(getApplicationContext()).getDatasDao().saveToTmoTrackingData(model);
        } catch (Exception ex) {

        }
    }

    /**
     * Returns true when either the GPS or the network provider is enabled.
     */
    private boolean isGpsEnabled() {
        return (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /**
     * Only coarse-location permission is checked here.
     */
    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

}
