/*
 * Deprecated one-shot worker that takes a single location fix. If the user has started the day but
 * not yet ended it, the fix is saved as a tracking record and the worker makes sure the tracking
 * service is running. startWork sets up the calendar, preferences and location manager, then
 * returns a future. That future is completed from the location callback, or immediately when
 * permission or both providers are missing. The callback stops further updates after its first
 * result and moves the database lookup and save onto a new thread. Every completer.set call in the
 * code reports success, whether or not a point was saved.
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
public class LocationWith15Delay extends ListenableWorker {

    private static final String TAG = "LocationWith15Delay";
    FusedLocationProviderClient fusedLocationProviderClient;
    private LocationManager locationManager;
    /**
     * Created in startWork and read later from the background thread for the user token and the
     * assisted-GPS value.
     */
    PrefManager prefManager;

    /**
     * Set in startWork to pick today's day record. saveTrackingData replaces it with a fresh
     * instance to stamp the saved record.
     */
    Calendar calendar;

    public LocationWith15Delay(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        Operation.printLog("LocationWith15Delay", "Started");
        calendar = Calendar.getInstance();
        prefManager = new PrefManager(getApplicationContext());
        locationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        // The value the resolver returns serves only as the future's debug label. The work result
        // comes from completer.set.
        return CallbackToFutureAdapter.getFuture(completer -> {
            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(getApplicationContext());
            // Requires coarse-location permission and at least one of the GPS or network providers
            // to be enabled.
            if (hasLocationPermission() && isGpsEnabled()) {
                return fusedLocationProviderClient.requestLocationUpdates(Operation.getLocationRequest(), new LocationCallback() {
                    @Override
                    public void onLocationResult(LocationResult locationResult) {
                        super.onLocationResult(locationResult);
                        // Removing the callback straight away makes this a single-fix request, so
                        // no later results arrive.
                        fusedLocationProviderClient.removeLocationUpdates(this);
                        if (locationResult != null && locationResult.getLocations().size() > 0) {
                            // Only the first location in the batch is used.
                            Location location = locationResult.getLocations().get(0);
                            if (location != null) {
                                Operation.printLog("LocationWith15Delay", "Locaion paisi");
                                // The database lookup and the save run on their own thread instead
                                // of the callback's thread.
                                Thread thread = new Thread(() -> {
                                    // The day record is looked up by today's formatted date and
                                    // the stored user token. A missing record, a start flag other
                                    // than 1, or an end flag of 1 each skip saving.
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
                                                // Saving comes before restarting, and the future is
                                                // completed only after both have returned.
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
     * reports that the service is not running. Any exception is ignored, so the worker still
     * reports success.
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
     * Stamps the record with the current date and time rather than the time of the fix. It stores
     * the user token, the coordinates as strings and the assisted-GPS preference. Any exception
     * during the save is ignored.
     */
    final void saveTrackingData(Location loc) {
        //save to db
        try {
            Operation.printLog("LocationWith15Delay", "Locaion saved");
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
     * True when either the GPS or the network provider is enabled, so a device with only network
     * location still passes.
     */
    private boolean isGpsEnabled() {
        return (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /**
     * Checks only coarse-location permission; fine permission is not part of this check.
     */
    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

}
