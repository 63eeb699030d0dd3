package com.soltetro.psflow.toamapp.host;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.soltetro.psflow.toamapp.R;

import com.soltetro.psflow.toamapp.apiwork.ServerOrigin;
import com.soltetro.psflow.toamapp.offlinework.TMODatabase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/**
 * What the host does around the app in the tests and the start: runs the server replacement and
 * points the app at it, answers the permission requests as a user would, starts activities the way
 * the system does, and lets the main looper run while the app waits for the network.
 */
public final class Host {

    private static final long TIMEOUT_MS = 15_000;

    /** The device's own time zone while a test has shifted it. */
    private static TimeZone deviceZone;

    private Host() {
    }

    /** Starts the server replacement once per process (fresh seed state each call) and sets the app's server setting. */
    public static void useServer() {
        try {
            if (!StubServer.isRunning())
                StubServer.start(0);
            else
                StubServer.reset();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty(ServerOrigin.PROPERTY, StubServer.origin());
    }

    /** Grants what LoginActivity asks for, as a user tapping "allow" would. */
    public static void grantPermissions() {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the manifest's MAIN/LAUNCHER activity. */
    public static Activity startLauncher() {
        return launch().get();
    }

    /** Starts the manifest's MAIN/LAUNCHER activity; the controller drives its later lifecycle. */
    public static ActivityController<? extends Activity> launch() {
        return start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    /** Starts the activity an intent names, through its whole create-start-resume sequence. */
    @SuppressWarnings("unchecked")
    public static ActivityController<? extends Activity> start(Intent intent) {
        try {
            ComponentName component = intent.getComponent();
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            idle();
            return controller;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits for the app to start its next activity and starts it. */
    public static Activity startNext() {
        return startNextController().get();
    }

    public static ActivityController<? extends Activity> startNextController() {
        return start(nextIntent());
    }

    /** Waits for the app to ask for its next activity and returns that intent. */
    public static Intent nextIntent() {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Every text the view and its children show. */
    public static String texts(View view) {
        if (view instanceof TextView)
            return ((TextView) view).getText().toString();
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                all.append(texts(((ViewGroup) view).getChildAt(i))).append('\n');
        return all.toString();
    }

    /** Types a user name and password into the login form and taps its button. */
    public static void signIn(Activity login, String userName, String password) {
        ((EditText) login.findViewById(R.id.etPhoneNo)).setText(userName);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.button).performClick();
    }

    /** Signs a seed user in from the launcher (password: user name + "pass") and starts the next screen. */
    public static Activity signIn(String userName) {
        signIn(startLauncher(), userName, userName + "pass");
        return startNext();
    }

    /** The device's GPS receiver reports a fix. */
    public static void gpsFix(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        idle();
    }

    /** The device has a camera app that answers the app's image-capture intents. */
    public static void installCamera() {
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /** Taps the photo view; the camera app writes its photo to the app's picture file and returns OK. */
    public static void takePhoto(Activity screen, int imageView) {
        screen.findViewById(imageView).performClick();
        Intent camera = shadowOf(app()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        writePhoto(new File(screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES), screen.getString(R.string.image_file_name)));
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        idle();
    }

    /** Taps a selfie; the camera app writes its photo where the intent says and returns OK. */
    public static void takeSelfie(Activity form, int id) {
        form.findViewById(id).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(app()).getNextStartedActivity();
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The FileProvider uri names the file under the app's external Pictures folder.
        writePhoto(new File(form.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment()));
        shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK, null);
        idle();
    }

    private static void writePhoto(File photo) {
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds; fails after the timeout. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            idle();
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out waiting for the app");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A fresh install's empty database: the app's Room singleton outlives a test's app, so drop it. */
    public static void freshDatabase() {
        ReflectionHelpers.setStaticField(TMODatabase.class, "db", null);
    }

    /** FileProvider keeps its roots per process; each test has a new app folder. */
    public static void freshFileProvider() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /** The home pages allow their jobs from 08:00 to 22:10 device time: puts the device at midday. */
    public static void middayTimeZone() {
        deviceClockAt(12);
    }

    /**
     * Sets the device's time zone so that its clock reads about hour:00 now; restoreTimeZone() undoes it.
     * The device's date is the UTC date of six hours ago for every hour asked, so a test that moves the
     * clock (12 to 23) stays on its day, within the offsets that java.time takes.
     */
    public static void deviceClockAt(int hour) {
        if (deviceZone == null)
            deviceZone = TimeZone.getDefault();
        long utcMinutes = (System.currentTimeMillis() / 60_000) % (24 * 60);
        long offset = hour * 60 - utcMinutes - (utcMinutes < 6 * 60 ? 24 * 60 : 0);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.US, "GMT%s%02d:%02d", offset < 0 ? "-" : "+", Math.abs(offset) / 60, Math.abs(offset) % 60)));
    }

    /** Gives the device back its own time zone. */
    public static void restoreTimeZone() {
        if (deviceZone != null)
            TimeZone.setDefault(deviceZone);
        deviceZone = null;
    }
}
