/*
 * Covers the TO daily activity flow. to1 signs in and a Room day-start row is written directly, so
 * the dashboard treats the day as started. The activity form is then filled with two selfies and
 * details and submitted with a simulated GPS fix. Online, the entry reaches StubServer and the
 * form resets; offline, it stays in Room and no record reaches the server. Either way the
 * dashboard's today/total counts read 1/1 on reopening. The shadow in @Config replaces the fused
 * location client, and instrumentedPackages has Robolectric instrument that package.
 */
package com.soltetro.psflow.toamapp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.host.Host;
import com.soltetro.psflow.toamapp.host.ShadowFusedLocationClient;
import com.soltetro.psflow.toamapp.model.DayStartEndModel;
import com.soltetro.psflow.toamapp.model.ToActivityModel;
import com.soltetro.psflow.toamapp.offlinework.TMODatabase;
import com.soltetro.psflow.toamapp.operation.MyApplication;
import com.soltetro.psflow.toamapp.operation.Operation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import stubs.server.StubServer;

/** The TO daily activity jobs, run from the launcher against the server replacement's seed users. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFusedLocationClient.class,
        instrumentedPackages = "com.google.android.gms.location")
public class ToDailyActivityJobsTest {

    @Before
    public void setUp() throws Exception {
        Host.useServer();
        Host.grantPermissions();
        // The camera and file provider let takeSelfie produce images the form can attach.
        Host.installCamera();
        // GPS is enabled so the form's location request can be served by the simulated fix in
        // createActivity.
        shadowOf(ShadowFusedLocationClient.manager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // A fresh database means no Room rows carry over from an earlier test.
        Host.freshDatabase();
        Host.freshFileProvider();
    }

    /** Runs a Room call off the main thread, as the app does, and waits for it. */
    private static void inBackground(Runnable work) throws InterruptedException {
        // Room rejects queries on the main thread by default. join blocks until the work ends, so
        // its results are visible to the caller afterwards.
        Thread thread = new Thread(work);
        thread.start();
        thread.join();
    }

    /** Signs to1 in, starts the day (today's Room row, as the day start screen leaves it) and opens the dashboard. */
    private static Activity openDashboard() throws Exception {
        Host.signIn(Host.startLauncher(), "to1", "to1pass");
        Activity home = Host.startNext();
        DayStartEndModel day = new DayStartEndModel();
        // The date uses the app's own formatter, so it is written in the same form the app uses
        // for today's date.
        day.setDate(Operation.getFormattedDate(new Date()));
        day.setUserToken(MyApplication.getPref().getUserToken());
        // A hasStartData of 1 marks the day as started.
        day.setHasStartData(1);
        inBackground(() -> TMODatabase.getInstance(home).getDatasDao().saveDayStartEndData(day));
        return reopenDashboard(home);
    }

    private static Activity reopenDashboard(Activity home) {
        home.findViewById(R.id.dailyActivity).performClick();
        Activity dashboard = Host.startNext();
        // The progress view turning GONE signals that the counts have loaded.
        Host.idleUntil(() -> dashboard.findViewById(R.id.progressDaily).getVisibility() == View.GONE);
        return dashboard;
    }

    private static String counts(Activity dashboard) {
        // Gives "today/total", for example "0/0" on a fresh day.
        return text(dashboard, R.id.tvTodaysEntry) + "/" + text(dashboard, R.id.tvTotalEntry);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Fills the form from the dashboard's button, submits it and hands in the GPS fix. */
    private static Activity createActivity(Activity dashboard, String details) throws Exception {
        dashboard.findViewById(R.id.floatingActionButton2).performClick();
        Activity form = Host.startNext();
        Host.takeSelfie(form, R.id.ivSelfieOne);
        Host.takeSelfie(form, R.id.ivSelfieTwo);
        ((EditText) form.findViewById(R.id.etCompetitorDetails)).setText(details);
        // Submit asks for a location, and the form goes on once the simulated fix below is
        // delivered. The fix carries the current time.
        form.findViewById(R.id.submit).performClick();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.33);
        fix.setLongitude(91.81);
        fix.setTime(System.currentTimeMillis());
        shadowOf(ShadowFusedLocationClient.manager()).simulateLocation(fix);
        Host.idle();
        return form;
    }

    /** Back to the TO home from the form's toolbar. */
    private static Activity home(Activity form) {
        form.findViewById(R.id.imageView3).performClick();
        return Host.startNext();
    }

    @Test
    public void anActivityWithTwoSelfiesIsSentAndTheDashboardCountsGoUp() throws Exception {
        Activity dashboard = openDashboard();
        assertEquals("0/0", counts(dashboard));

        Activity form = createActivity(dashboard, "বাজার পরিদর্শন ও উদ্যোক্তা সভা");
        // The upload is asynchronous, so the test waits until exactly one record has arrived.
        Host.idleUntil(() -> StubServer.records("activities").size() == 1);
        JsonObject sent = StubServer.records("activities").get(0);
        assertEquals("to1", sent.get("userName").getAsString());
        assertEquals("বাজার পরিদর্শন ও উদ্যোক্তা সভা", sent.get("comment").getAsString());
        // The latitude is compared as the string the JSON holds.
        assertEquals("22.33", sent.get("latitude").getAsString());
        assertFalse(sent.get("image1").getAsString().isEmpty());
        assertFalse(sent.get("image2").getAsString().isEmpty());
        // The selfie's tag returning to "notset" shows the form was reset after a successful send.
        Host.idleUntil(() -> "notset".equals(form.findViewById(R.id.ivSelfieOne).getTag()));

        // Going home and reopening the dashboard makes it load its counts again.
        assertEquals("1/1", counts(reopenDashboard(home(form))));
    }

    @Test
    public void offlineTheActivityIsKeptInRoomAndTheCountsShownGoUp() throws Exception {
        Activity dashboard = openDashboard();
        ConnectivityManager connectivity = (ConnectivityManager) Host.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        Activity home = home(createActivity(dashboard, "অফলাইনে উঠান বৈঠক"));
        List<ToActivityModel> kept = new ArrayList<>();
        // kept is filled on the worker thread and read only after join.
        inBackground(() -> kept.addAll(TMODatabase.getInstance(home).getDatasDao().getAllToActivity()));

        assertEquals(1, kept.size());
        assertEquals("অফলাইনে উঠান বৈঠক", kept.get(0).getActivityDetails());
        assertTrue(StubServer.records("activities").isEmpty());
        // The counts include the row kept offline.
        assertEquals("1/1", counts(reopenDashboard(home)));
    }
}
