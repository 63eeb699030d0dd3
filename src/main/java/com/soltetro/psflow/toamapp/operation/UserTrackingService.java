/*
 * Runs a foreground service that samples the device location every 20 minutes and stores points in
 * the local database. onStartCommand shows an ongoing notification and posts locationRunnable.
 * That runnable calls requestLocation, which asks MyLocationHelper for an update only when a
 * provider is enabled and coarse permission is granted. The helper answers through
 * onLocationReceived or onLocationTimeout, and both post the next run. A fix is saved only if it
 * is the first one or lies more than 6 metres from the last saved one.
 */
package com.soltetro.psflow.toamapp.operation;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.model.ToTmoTrackingModel;
import com.soltetro.psflow.toamapp.offlinework.TMODatabase;

import java.util.Calendar;

import timber.log.Timber;

public class UserTrackingService extends Service implements MyLocationHelper.LocationTimeout {

    private final String CHANNEL_ID = "user_tracking";
    /**
     * 1000 * 60 * 20 = 1,200,000 ms, so 20 minutes pass between location requests.
     */
    private final int SEND_LOCATION_DELAY = 1000*60*20;

    private MyLocationHelper myLocationHelper;
    private LocationManager locationManager;
    private PrefManager prefManager;

    /**
     * Holds the last saved fix, not the last received one, so the 6 metre check always measures
     * from a stored point.
     */
    private Location lastLocation = null;

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the service, so
     * locationRunnable runs there.
     */
    private Handler handler = new Handler();
    private Runnable locationRunnable = new Runnable() {
        @Override
        public void run() {
            requestLocation();
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        // The channel must exist before startForeground uses CHANNEL_ID on API 26 and above; any
        // exception here is ignored.
        try {
            createNotificationChannel();
            myLocationHelper = new MyLocationHelper(this, this);
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            prefManager = new PrefManager(this);
        }catch (Exception e){

        }
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Id 10 identifies the ongoing notification; START_STICKY asks the system to restart the
        // service if it is killed.
        startForeground(10, getNotification());
        // The first request comes only after the full delay, not at start.
        requestToHandler();
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(handler!=null){
            // Removes every pending post of locationRunnable, so no new request is scheduled after
            // destruction.
            handler.removeCallbacks(locationRunnable);
        }
    }

    private Notification getNotification(){
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(getString(R.string.notification_tray_title))
                .setContentText(getString(R.string.notification_tray_subtitle))
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setOngoing(true)
                .build();
    }

    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                NotificationChannel serviceChannel = new NotificationChannel(
                        CHANNEL_ID,
                        "Example Service Channel",
                        NotificationManager.IMPORTANCE_DEFAULT
                );
                NotificationManager manager = getSystemService(NotificationManager.class);
                if (manager != null) {
                    manager.createNotificationChannel(serviceChannel);
                }
            }catch (Exception e){

            }
        }
    }

    /**
     * Date and time are taken when the point is saved, not from the fix; the token and
     * assisted-GPS value come from PrefManager.
     */
    private void saveTrackingData(Location location){
        try{
            Calendar calendar = Calendar.getInstance();
            String date = Operation.getFormattedDate(calendar.getTime());
            String time = Operation.getFormattedTime(calendar.getTime());
            String tOaMToken = prefManager.getUserToken();

            ToTmoTrackingModel toTmoTrackingModel = new ToTmoTrackingModel(date,tOaMToken,time,String.valueOf(location.getLatitude()),String.valueOf(location.getLongitude()),prefManager.getAssistedGPS());
            // Each save starts its own thread so the database write stays off the calling thread.
            new Thread(() -> {
                TMODatabase.getInstance(this).getDatasDao().saveToTmoTrackingData(toTmoTrackingModel);
            }).start();

        }catch(Exception e){

        }
    }

    @Override
    public void onLocationReceived(Location thisLocation) {
        try{
            // Rescheduling comes first, so polling continues even if logging or saving below
            // throws.
            requestToHandler();
            if(lastLocation==null){
                lastLocation=thisLocation;
                Timber.e("user tracking service - last location: "+"lat/"+lastLocation.getLatitude() +" lon/"+lastLocation.getLongitude());
                saveTrackingData(thisLocation);
            }else{
                // distanceTo returns metres; for example, a fix 4.2 m away is dropped and
                // lastLocation is kept, so slow drift is saved once it totals more than 6 m.
                double movement = lastLocation.distanceTo(thisLocation);
                Timber.e("user tracking service - movement: "+movement);
                // only store a new point once the user has moved more than 6 metres
                if(movement>6){
                    lastLocation=thisLocation;
                    saveTrackingData(thisLocation);
                }
            }
        }catch (Exception e){

        }

    }

    @Override
    public void onLocationTimeout() {
        requestToHandler();
    }

    private void requestLocation(){
        if(myLocationHelper!=null){
            // If no provider is enabled or permission is missing, nothing is requested and the
            // runnable is reposted below, so polling continues.
            if(isGpsEnabled()){
                if(hasLocationPermission()) {
                    myLocationHelper.mRequestLocUpdate(5000);
                }
            }
        }else{
            // Rebuilds the helper when its creation in onCreate failed.
            myLocationHelper = new MyLocationHelper(this, this);
            if(isGpsEnabled()){
                if(hasLocationPermission()) {
                    myLocationHelper.mRequestLocUpdate(5000);
                }
            }
        }
        // When a request was issued this is skipped, and the next cycle depends on the helper
        // calling back.
        if(!isGpsEnabled() || !hasLocationPermission()){
            requestToHandler();
        }
    }

    private void requestToHandler(){
        if(handler==null){
            handler = new Handler();
        }
        // Each call adds another pending post; removeCallbacks in onDestroy clears them all.
        handler.postDelayed(locationRunnable, SEND_LOCATION_DELAY);
    }

    private boolean isGpsEnabled(){
        // True if either GPS or the network provider is enabled.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)||locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    private boolean hasLocationPermission() {
        // Only coarse location permission is checked.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

}
