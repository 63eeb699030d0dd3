/*
 * Collects static helpers used across the app: date and time formatting, message and quantity
 * lists, Base64 image encoding and decoding, device and connectivity checks, token refresh, asset
 * reading, and WorkManager scheduling. The data-sync and audit-sync jobs each come in two forms.
 * One is a tagged job enqueued after cancelling that tag. The other is a unique named job enqueued
 * with REPLACE, so repeated start calls leave one copy of each form. All sync jobs repeat every 15
 * minutes and run only with a connected network. stopAllWorkers cancels every sync job by tag or
 * unique name, but not the deprecated location jobs.
 */
package com.soltetro.psflow.toamapp.operation;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.util.Base64;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.google.android.gms.location.LocationRequest;
import com.soltetro.psflow.toamapp.apiwork.AppConfig;
import com.soltetro.psflow.toamapp.model.CompetitorInputData;
import com.soltetro.psflow.toamapp.offlinework.BPSyncWorker;
import com.soltetro.psflow.toamapp.offlinework.DataSyncWorker;
import com.soltetro.psflow.toamapp.offlinework.TODHAuditDataSyncWorker;
import com.soltetro.psflow.toamapp.offlinework.TOUddoktaAuditDataSyncWorker;
import com.soltetro.psflow.toamapp.offlinework.TrackingDataSyncWorker;
import com.soltetro.psflow.toamapp.response.ReAuthResponse;
import com.soltetro.psflow.toamapp.worker.LocationWith15Delay;
import com.soltetro.psflow.toamapp.worker.LocationWith20Delay;
import com.tfb.fbtoast.FBToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

public class Operation {

    /**
     * Steps the passed calendar back one day at a time until it falls on a Saturday, then returns
     * it as yyyy-MM-dd. The caller's calendar is changed in place, and a calendar already on a
     * Saturday is returned unmoved.
     */
    public static String getLastSaturday(Calendar calendar) {
        while (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
            calendar.add(Calendar.DATE, -1);
        }
        return getFormattedDate(calendar.getTime());
    }

    /**
     * Same walk as getLastSaturday but forward to a Thursday. The caller's calendar is also
     * changed in place here.
     */
    public static String getNextThursday(Calendar calendar) {
        while (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.THURSDAY) {
            calendar.add(Calendar.DATE, 1);
        }
        return getFormattedDate(calendar.getTime());
    }

    /**
     * Treats the first entry as a heading followed by a blank line and numbers the rest from 1.
     * For example, ["Errors", "a", "b"] gives "Errors\n\n1. a\n2. b\n", and an empty list gives an
     * empty string.
     */
    public static String getProcessedMultipleMessage(List<String> originalMessage) {

        StringBuilder stringBuilder = new StringBuilder();

        for (int i = 0; i < originalMessage.size(); i++) {
            if (i == 0) {
                stringBuilder.append(originalMessage.get(i)).append("\n\n");
            } else {
                stringBuilder.append(i).append(". ").append(originalMessage.get(i)).append("\n");
            }
        }

        return stringBuilder.toString();
    }

    /**
     * Decodes the Base64 text, then decodes the bytes as an image. It returns null when decoding
     * throws, as with malformed Base64, and BitmapFactory also returns null when the bytes are not
     * an image.
     */
    public static Bitmap getBitmapFromString(String encodedImage) {

        try {

            byte[] bytes = Base64.decode(encodedImage, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

        } catch (Exception e) {
            return null;
        }

    }

    /**
     * Hands the URL to whatever app handles ACTION_VIEW. The resolveActivity check avoids the
     * exception startActivity throws when no app can handle it, and a fixed warning toast is shown
     * instead.
     */
    public static void openWebPage(String url, Context context) {
        Uri webpage = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            FBToast.warningToast(context, "\u0986\u09aa\u09a8\u09be\u09b0 \u09ae\u09cb\u09ac\u09be\u0987\u09b2\u09c7 \u09aa\u09cd\u09b2\u09c7 \u09b8\u09cd\u099f\u09cb\u09b0 \u0985\u09cd\u09af\u09be\u09aa\u099f\u09bf \u09a8\u09be \u09a5\u09be\u0995\u09be\u09df \u0986\u09aa\u09a1\u09c7\u099f \u09a6\u09c7\u09df\u09be \u09b8\u09ae\u09cd\u09ad\u09ac \u09b9\u099a\u09cd\u099b\u09c7\u09a8\u09be", Toast.LENGTH_LONG);
        }
    }

    /**
     * A new formatter on each call avoids sharing SimpleDateFormat, which is not thread-safe.
     * Locale.US keeps the digits ASCII whatever the device language.
     */
    public static String getFormattedTime(Date date) {

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.US);
        return sdf.format(date);

    }

    /**
     * Converts 24-hour HH:mm:ss text to 12-hour time with a marker and drops the seconds, so
     * 13:05:00 becomes 01:05 PM. Text that fails to parse is returned as given.
     */
    public static String getAmPmTime(String hourTime) {
        try {
            SimpleDateFormat _24HourSDF = new SimpleDateFormat("HH:mm:ss", Locale.US);
            SimpleDateFormat _12HourSDF = new SimpleDateFormat("hh:mm aa", Locale.US);
            Date _24HourDt = _24HourSDF.parse(hourTime);
            return _12HourSDF.format(_24HourDt);
        } catch (ParseException e) {
            e.printStackTrace();

        }
        return hourTime;
    }

    /**
     * Produces yyyy-MM-dd, the form returned by the weekday helpers above.
     */
    public static String getFormattedDate(Date date) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return sdf.format(date);

    }

    /**
     * Rewrites yyyy-MM-dd text as dd-MM-yyyy by parsing and then reformatting it. An unparseable
     * value yields an empty string.
     */
    public static String getNewFormattedDate(String oldDate) {

        // The input parser uses the device default locale, while the output formatter uses
        // Locale.US.
        SimpleDateFormat sdf_in = new SimpleDateFormat("yyyy-MM-dd");

        try {
            SimpleDateFormat sdf_out = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            Date date = sdf_in.parse(oldDate);
            return sdf_out.format(date);
        } catch (ParseException e) {
        }

        return "";
    }

    /**
     * Builds choice labels from 0 up to and including itemAmount, so 3 gives 0, 1, 2, 3. Zero or a
     * negative amount gives just 0.
     */
    public static ArrayList<String> getPosmQtys(int itemAmount) {

        ArrayList<String> posmQtys = new ArrayList<>();

        if (itemAmount <= 0) {
            posmQtys.add("0");
            return posmQtys;
        }

        for (int i = 0; i <= itemAmount; i++) {
            posmQtys.add(String.valueOf(i));
        }

        return posmQtys;
    }

    /**
     * Returns the item amount of the first entry whose competitor name equals a fixed string and
     * whose amount is positive. It returns -1 for a null or empty list, or when no entry matches.
     */
    public static int isDataListHasNagadPosm(List<CompetitorInputData> listCompetitor) {

        int posmCount = -1;

        if (listCompetitor == null || listCompetitor.size() <= 0) {
            return posmCount;
        }

        for (CompetitorInputData data : listCompetitor) {
            if (data.getCompetitorName().equals("\u09a8\u0997\u09a6") && data.getItemAmount() > 0) {
                posmCount = data.getItemAmount();
                break;
            }
        }

        return posmCount;
    }

    /**
     * Counts whole 24-hour periods between the two instants and adds one, so both ends are
     * included. Two dates 48 hours apart give 3, the same instant gives 1, and a partial day is
     * truncated toward zero.
     */
    public static int getDifferenceDays(Date d1, Date d2) {
        long diff = d2.getTime() - d1.getTime();
        // The divisor is 86,400,000 milliseconds per day and fits in int arithmetic.
        long diffDays = diff / (24 * 60 * 60 * 1000);
        return (int) diffDays + 1;
    }

    /**
     * Cancelling the TMOJob tag first matters because plain enqueue does not deduplicate. Without
     * it, each call would add another copy of the periodic job.
     */
    public static void startDataSyncPeriodicRequest(Context context) {

        stopDataSyncPeriodicRequest(context);

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED).build();

        // 15 minutes is the shortest period WorkManager accepts. The job first becomes eligible 10
        // seconds after it is enqueued and runs only on a connected network.
        PeriodicWorkRequest periodicWorkRequest = new PeriodicWorkRequest.Builder(DataSyncWorker.class, 15L, TimeUnit.MINUTES)
                .setInitialDelay(10L, TimeUnit.SECONDS)
                .addTag("TMOJob")
                .setConstraints(constraints)
                .build();

        WorkManager.getInstance(context).enqueue(periodicWorkRequest);
    }

    /**
     * Unique work with REPLACE cancels any earlier Unique_TMOJob and schedules this one in its
     * place. Work tagged TMOJob is left in place.
     */
    public static void startUniqueDataSyncPeriodicRequest(Context context) {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED).build();

        PeriodicWorkRequest periodicWorkRequest = new PeriodicWorkRequest.Builder(DataSyncWorker.class, 15L, TimeUnit.MINUTES)
                .setInitialDelay(10L, TimeUnit.SECONDS)
                .addTag("Unique_TMOJob")
                .setConstraints(constraints)
                .build();
        WorkManager.getInstance(context).
                enqueueUniquePeriodicWork("Unique_TMOJob", ExistingPeriodicWorkPolicy.REPLACE, periodicWorkRequest);
    }


    private static void stopDataSyncPeriodicRequest(Context context) {
        WorkManager.getInstance(context).cancelAllWorkByTag("TMOJob");
    }

    /**
     * Cancels by unique name, matching how startUniqueDataSyncPeriodicRequest enqueues its job.
     */
    private static void stopUniqueDataSyncPeriodicRequest(Context context) {
        WorkManager.getInstance(context).cancelUniqueWork("Unique_TMOJob");
    }

    // bellow is for DH Audit Data Sync periodic request/worker
    public static void startDHAuditDataSyncPeriodicRequest(Context context) {
        stopDHAuditDataSyncPeriodicRequest(context);
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED).build();

        PeriodicWorkRequest periodicWorkRequest =
                new PeriodicWorkRequest.Builder(TODHAuditDataSyncWorker.class, 15L, TimeUnit.MINUTES)
                        .setInitialDelay(10L, TimeUnit.SECONDS)
                        .addTag("TM_DH_Audit_Job")
                        .setConstraints(constraints)
                        .build();
        WorkManager.getInstance(context).enqueue(periodicWorkRequest);
    }

    /**
     * Cancels the tagged DH audit job first, so the tagged and unique DH forms do not both stay
     * queued.
     */
    public static void startUniqueDHAuditDataSyncPeriodicRequest(Context context) {
        stopDHAuditDataSyncPeriodicRequest(context);
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED).build();

        PeriodicWorkRequest periodicWorkRequest =
                new PeriodicWorkRequest.Builder(TODHAuditDataSyncWorker.class, 15L, TimeUnit.MINUTES)
                        .setInitialDelay(10L, TimeUnit.SECONDS)
                        .addTag("Unique_TM_DH_Audit_Job")
                        .setConstraints(constraints)
                        .build();
        WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork("Unique_TM_DH_Audit_Job",
                        ExistingPeriodicWorkPolicy.REPLACE, periodicWorkRequest);
    }

    private static void stopDHAuditDataSyncPeriodicRequest(Context context) {
        WorkManager.getInstance(context).cancelAllWorkByTag("TM_DH_Audit_Job");
    }

    private static void stopUniqueDHAuditDataSyncPeriodicRequest(Context context) {
        WorkManager.getInstance(context).cancelUniqueWork("Unique_TM_DH_Audit_Job");
    }

    // bellow is for Uddokta Audit Data Sync periodic request/worker
    public static void startUddoktaAuditDataSyncPeriodicRequest(Context context) {
        stopUddoktaAuditDataSyncPeriodicRequest(context);
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED).build();

        PeriodicWorkRequest periodicWorkRequest =
                new PeriodicWorkRequest.Builder(TOUddoktaAuditDataSyncWorker.class, 15L, TimeUnit.MINUTES)
                        .setInitialDelay(10L, TimeUnit.SECONDS)
                        .addTag("TM_Uddokta_Audit_Job")
                        .setConstraints(constraints)
                        .build();
        WorkManager.getInstance(context).enqueue(periodicWorkRequest);
    }

    /**
     * Enqueues the Uddokta audit worker as unique work named Unique_Uddokta_Audit_Job with
     * REPLACE. Unlike the DH variant, it leaves the tagged Uddokta job in place.
     */
    public static void startUniqueAuditDataSyncPeriodicRequest(Context context) {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED).build();

        PeriodicWorkRequest periodicWorkRequest =
                new PeriodicWorkRequest.Builder(TOUddoktaAuditDataSyncWorker.class, 15L, TimeUnit.MINUTES)
                        .setInitialDelay(10L, TimeUnit.SECONDS)
                        .addTag("Unique_Uddokta_Audit_Job")
                        .setConstraints(constraints)
                        .build();
        WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork("Unique_Uddokta_Audit_Job",
                        ExistingPeriodicWorkPolicy.REPLACE, periodicWorkRequest);
    }

    private static void stopUddoktaAuditDataSyncPeriodicRequest(Context context) {
        WorkManager.getInstance(context).cancelAllWorkByTag("TM_Uddokta_Audit_Job");
    }

    private static void stopUniqueAuditDataSyncPeriodicRequest(Context context) {
        WorkManager.getInstance(context).cancelUniqueWork("Unique_Uddokta_Audit_Job");
    }

    /**
     * This deprecated location job sets no constraints, so it runs without network too. It repeats
     * every 20 minutes after a 10-second initial delay.
     */
    @Deprecated
    public static void startLocationWith15Delay(Context context) {
        PeriodicWorkRequest periodicWorkRequest =
                new PeriodicWorkRequest.Builder(LocationWith15Delay.class, 20L, TimeUnit.MINUTES)
                        .setInitialDelay(10L, TimeUnit.SECONDS)
                        .addTag("location_with_15_delay")
                        .build();
        WorkManager.getInstance(context).enqueue(periodicWorkRequest);
    }

    @Deprecated
    public static void stopLocationWith15Delay(Context context) {
        WorkManager.getInstance(context).cancelAllWorkByTag("location_with_15_delay");
    }

    /**
     * Repeats every 18 minutes after a 40-second delay, also with no constraints. Neither location
     * job is cancelled by stopAllWorkers; only their own stop methods remove them.
     */
    @Deprecated
    public static void startLocationWith20Delay(Context context) {
        PeriodicWorkRequest periodicWorkRequest =
                new PeriodicWorkRequest.Builder(LocationWith20Delay.class, 18L, TimeUnit.MINUTES)
                        .setInitialDelay(40L, TimeUnit.SECONDS)
                        .addTag("location_with_20_delay")
                        .build();
        WorkManager.getInstance(context).enqueue(periodicWorkRequest);
    }

    @Deprecated
    public static void stopLocationWith20Delay(Context context) {
        WorkManager.getInstance(context).cancelAllWorkByTag("location_with_20_delay");
    }

    public static void setResetTrackingAlarm(Context context) {

    }

    /**
     * Tracking sync has no initial delay and is enqueued only as unique work with REPLACE. Its tag
     * equals its unique name, so the tag cancel and the unique-name cancel both reach the same
     * job.
     */
    public static void startTrackingDataSyncWorker(Context context) {

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED).build();

        PeriodicWorkRequest periodicWorkRequest = new PeriodicWorkRequest.Builder(TrackingDataSyncWorker.class, 15L, TimeUnit.MINUTES)
                .addTag("Tracking_Sync_Job")
                .setConstraints(constraints)
                .build();

        WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork("Tracking_Sync_Job",
                        ExistingPeriodicWorkPolicy.REPLACE, periodicWorkRequest);
    }

    public static void stopTrackingDataSyncWorker(Context context) {
        WorkManager.getInstance(context).cancelAllWorkByTag("Tracking_Sync_Job");
    }

    private static void stopUniqueTrackingDataSyncWorker(Context context) {
        WorkManager.getInstance(context).cancelUniqueWork("Tracking_Sync_Job");
    }

    /**
     * Asks for high accuracy, with the interval and the fastest interval both set to 60,000 ms.
     * Updates are therefore requested once a minute and are not delivered faster.
     */
    public static LocationRequest getLocationRequest() {
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(60000L);
        locationRequest.setFastestInterval(60000L);
        return locationRequest;
    }


    /**
     * The single button has a null listener, so tapping it just dismisses the dialog.
     */
    public static void showErrorMessage(Context context, String meesage) {
        new AlertDialog.Builder(context)
                .setMessage(meesage)
                .setPositiveButton("\u0993\u0995\u09c7", null)
                .show();
    }

    public static void printLog(String tag, String message) {
    }

    /**
     * True only when an active network exists and reports itself both available and connected.
     * With no active network the result is false.
     */
    public static boolean checkInternetConnection(Context context) {
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return (conMgr.getActiveNetworkInfo() != null && conMgr.getActiveNetworkInfo().isAvailable()
                && conMgr.getActiveNetworkInfo().isConnected());
    }

    /**
     * Scales the image so its longer side equals maxSize while keeping the aspect ratio, then
     * encodes it as JPEG at quality 70 in Base64. For example, 400x200 with maxSize 100 gives
     * ratio 2, so width 100 and height 50; 200x400 gives height 100 and width 50. Square images
     * take the else branch, and smaller images are scaled up. A null image returns the text none
     * instead.
     */
    public static String getResizedBitmap(Bitmap image, int maxSize) {

        if (image == null) {
            return "none";
        }

        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float) width / (float) height;

        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }

        Bitmap newBitmap = Bitmap.createScaledBitmap(image, width, height, true);

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 70, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    /**
     * Reports whether a GPS provider exists on the device, not whether it is enabled. A missing
     * LocationManager or provider list yields false.
     */
    public static boolean hasGPSDevice(Context context) {
        final LocationManager mgr = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);

        if (mgr == null) return false;

        final List<String> providers = mgr.getAllProviders();

        if (providers == null) return false;

        return providers.contains(LocationManager.GPS_PROVIDER);
    }

    /**
     * Builds the epoch milliseconds, a dash, then the phone number. A number that is empty or
     * equals the none sentinel is replaced by 0, and a null argument throws.
     */
    public static String generateUid(String userPhoneNumber) {

        String timestamp =
                new Timestamp(System.currentTimeMillis()).getTime() + "-";

        return (!userPhoneNumber.equals("") && !userPhoneNumber.equals("none"))
                ? timestamp + userPhoneNumber : timestamp + "0";
    }

    /**
     * Scans the running services for an exact match on the fully qualified name of
     * UserTrackingService in this package.
     */
    public static boolean isServiceRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                if ("com.soltetro.psflow.toamapp.operation.UserTrackingService".equals(service.service.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Calls the re-authentication endpoint synchronously with execute, so it blocks and must run
     * off the main thread. If the HTTP call succeeds with a body whose status is success, it saves
     * the new JWT to preferences and returns it. Any other status returns invalid; an unsuccessful
     * response, a null body or an IOException returns error.
     */
    public static String getReGeneratedToken(String refreshToken) {

        try {

            Response<ReAuthResponse> response = AppConfig.getInstance().reAuthentication(refreshToken).execute();

            if (response.isSuccessful() && response.body() != null) {
                ReAuthResponse reAuthResponse = response.body();

                if (reAuthResponse.getStatus().equals("success")) {
                    MyApplication.getPref().setJwtToken(reAuthResponse.getJwtToken());
                    return reAuthResponse.getJwtToken();
                } else {
                    return "invalid";
                }
            }

        } catch (IOException e) {
        }

        return "error";
    }

    /**
     * Reads the whole asset into a buffer sized by available() and decodes it as UTF-8. On
     * IOException the stack trace is printed and an empty string is returned. The finally block
     * closes the stream even when opening succeeds but reading fails.
     */
    public static String readJsonFileFromAsset(Context context, String fileName) {

        String json = "";
        InputStream inputStream = null;

        try {
            inputStream = context.getAssets().open(fileName);

            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            json = new String(buffer, "UTF-8");

        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {

                }
            }
        }
        return json;
    }

    /**
     * Cancels both the tagged and the unique form of each sync job, plus BP sync. The calls are
     * independent, so their order does not matter.
     */
    public static void stopAllWorkers(Context context) {
        stopTrackingDataSyncWorker(context);
        stopDataSyncPeriodicRequest(context);
        stopUddoktaAuditDataSyncPeriodicRequest(context);
        stopDHAuditDataSyncPeriodicRequest(context);
        stopUniqueTrackingDataSyncWorker(context);
        stopUniqueDataSyncPeriodicRequest(context);
        stopUniqueAuditDataSyncPeriodicRequest(context);
        stopUniqueDHAuditDataSyncPeriodicRequest(context);
        stopUniqueBPSyncPeriodicWork(context);
    }

    /**
     * BP sync exists only as unique work with REPLACE. It uses the same 15-minute period,
     * 10-second delay and network constraint as the other sync jobs.
     */
    public static void startUniqueBPSyncPeriodicWorker(Context context) {

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED).build();

        PeriodicWorkRequest periodicWorkRequest = new PeriodicWorkRequest.Builder(BPSyncWorker.class, 15L, TimeUnit.MINUTES)
                .setInitialDelay(10L, TimeUnit.SECONDS)
                .addTag("Unique_BP_info_update_Job")
                .setConstraints(constraints)
                .build();

        WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork("Unique_BP_info_update_Job",
                        ExistingPeriodicWorkPolicy.REPLACE, periodicWorkRequest);

    }

    /**
     * Cancels by tag. The tag equals the unique name, so this reaches the job that
     * startUniqueBPSyncPeriodicWorker enqueued.
     */
    private static void stopUniqueBPSyncPeriodicWork(Context context) {
        WorkManager.getInstance(context).cancelAllWorkByTag("Unique_BP_info_update_Job");
    }

}
