/*
 * Drives the tracking service and the WorkManager jobs from sign-in onward. It switches the
 * network and StubServer on and off to check what is kept in Room while offline and what is sent
 * once online. The helpers share static state: storage holds a temp directory kept once created,
 * and port holds the server's port saved by goOffline so goOnline and tearDown can restart it on
 * the same origin. network() changes both the reported NetworkInfo and NetworkCapabilities and
 * calls the registered callbacks, which is how WorkManager's network constraint sees the change.
 * dao() runs Room calls on a worker thread and waits for them.
 */
package com.soltetro.psflow.toamapp.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.work.impl.background.systemjob.SystemJobService;

import com.google.gson.JsonObject;
import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.host.Host;
import com.soltetro.psflow.toamapp.host.ShadowFusedLocationClient;
import com.soltetro.psflow.toamapp.model.DayStartEndModel;
import com.soltetro.psflow.toamapp.model.ToTmoTrackingModel;
import com.soltetro.psflow.toamapp.model.Uddokta;
import com.soltetro.psflow.toamapp.offlinework.DataDAO;
import com.soltetro.psflow.toamapp.offlinework.TMODatabase;
import com.soltetro.psflow.toamapp.operation.MyApplication;
import com.soltetro.psflow.toamapp.operation.PSDialogMsg;
import com.soltetro.psflow.toamapp.operation.UserTrackingService;
import com.soltetro.psflow.toamapp.ui.activity.HomePageActivity;
import com.soltetro.psflow.toamapp.ui.activity.TOHomePageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.Function;

import stubs.server.StubServer;

/**
 * The background jobs: the tracking service and the workers the home pages and the login enqueue,
 * each run as the app runs them against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFusedLocationClient.class)
public class BackgroundWorkJobsTest {

    /**
     * Once set, the null check in setUp reuses this directory instead of creating a new one.
     */
    private static Path storage;

    @Before
    public void setUp() throws IOException {
        Host.useServer();
        Host.grantPermissions();
        // restoreTimeZone in tearDown undoes this.
        Host.middayTimeZone();
        storage = storage != null ? storage : Files.createTempDirectory("external-storage");
        // Points the public external storage directory at the temp directory, so files the app
        // writes there land in it.
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        Host.freshDatabase();
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Host.freshFileProvider();
        Host.installCamera();
    }

    @After
    public void tearDown() throws IOException {
        Host.restoreTimeZone();
        // A test that stopped the server and never reached goOnline, for example by failing
        // midway, would leave it stopped. Restarting it on the saved port keeps later tests
        // working.
        if (!StubServer.isRunning())
            StubServer.restart(port);
    }

    /** Signs in, then the network drops before the home page opens (and enqueues its workers). */
    private static void signInThenGoOffline(String userName) {
        // The password is the user name plus "pass", matching the seed users such as
        // tmo1/tmo1pass.
        Host.signIn(Host.startLauncher(), userName, userName + "pass");
        // The home intent is read but not yet started, so the network drops before the home page
        // runs and enqueues its workers.
        Intent home = Host.nextIntent();
        network(false);
        Host.start(home);
    }

    @Test
    public void theServiceRecordsFixesOfflineAndTheSyncWorkerSendsThemOnceOnline() {
        signInThenGoOffline("tmo1");
        // Depends on signInThenGoOffline having started the home page, which asked for the
        // service.
        startService();

        fixAfterTwentyMinutes(23.8103, 90.4125);
        // This fix is about 3 m east of the first (0.00003° of longitude at 23.8° latitude), so it
        // is not recorded as a move. The third fix is about 1.1 km north, so two rows are
        // expected.
        fixAfterTwentyMinutes(23.8103, 90.41253); // 3 m on: not a move
        fixAfterTwentyMinutes(23.8203, 90.4125);
        Host.idleUntil(() -> tracking().size() == 2);
        // While offline, nothing reaches the server.
        assertEquals(0, records("tracking").size());

        // Going online meets the sync worker's network constraint; the wait below ends only once
        // the worker has emptied the tracking table.
        network(true);
        Host.idleUntil(() -> tracking().isEmpty());
        List<JsonObject> sent = records("tracking");
        assertEquals(2, sent.size());
        Set<String> latitudes = new HashSet<>();
        for (JsonObject fix : sent) {
            assertEquals("tmo1", fix.get("userName").getAsString());
            latitudes.add(fix.get("latitude").getAsString());
        }
        // A set is used because the order of sending is not asserted.
        assertEquals(Set.of("23.8103", "23.8203"), latitudes);
    }

    @Test
    public void aTrackingSyncWithAnEndedSessionRenewsItAndSends() {
        signInThenGoOffline("to1");
        startService();
        fixAfterTwentyMinutes(23.8103, 90.4125);
        Host.idleUntil(() -> tracking().size() == 1);
        // Revoking all of to1's sessions invalidates the stored JWT before the sync runs. The JWT
        // held afterwards must be valid, so the sync obtained a new one.
        StubServer.revokeAll("to1");

        network(true);
        Host.idleUntil(() -> tracking().isEmpty());
        assertEquals(1, records("tracking").size());
        assertTrue(StubServer.isSessionValid(MyApplication.getPref().getJwtToken()));
    }

    @Test
    public void aDayEndAndAnOtherActivitySavedOfflineReachTheServerWhenTheSyncRunsOnline() throws IOException {
        // tmo1 signs in online, so the day start and the start of the other activity reach the
        // server directly.
        HomePageActivity home = (HomePageActivity) Host.signIn("tmo1");
        home.dayStartEndTime(null);
        Activity start = Host.startNext();
        start.findViewById(R.id.btnStartDay).performClick();
        confirm();
        Host.gpsFix(23.78, 90.41);
        Host.idleUntil(start::isFinishing);
        home.otherActivity(null);
        Activity other = Host.startNext();
        Host.idleUntil(() -> ((Spinner) other.findViewById(R.id.spnrSelectActivityType)).getAdapter() != null);
        Host.takePhoto(other, R.id.iv_activityStartImage);
        other.findViewById(R.id.btnStartDay).performClick();
        Host.gpsFix(23.70, 90.40);
        Host.idleUntil(other::isFinishing);

        // The server stops here, so the end of the other activity and the day end stay local.
        goOffline();
        home.otherActivity(null);
        Activity ending = Host.startNext();
        // The same screen shows its End button once an other activity has been started.
        Host.idleUntil(() -> ending.findViewById(R.id.btnEndDay).getVisibility() == View.VISIBLE);
        ((EditText) ending.findViewById(R.id.comments)).setText("Met the DH team");
        Host.takePhoto(ending, R.id.iv_activityEndImage);
        ending.findViewById(R.id.btnEndDay).performClick();
        Host.gpsFix(23.71, 90.41);
        Host.idleUntil(ending::isFinishing);
        home.dayStartEndTime(null);
        Activity end = Host.startNext();
        Host.idleUntil(() -> end.findViewById(R.id.btnEndDay).isEnabled());
        end.findViewById(R.id.btnEndDay).performClick();
        confirm();
        Host.gpsFix(23.79, 90.42);
        Host.idleUntil(end::isFinishing);
        // hasEndData is 1 while endDataSubmitted is 0: the day end is saved but not sent.
        Host.idleUntil(() -> dayRow().getHasEndData() == 1);
        assertEquals(0, dayRow().getEndDataSubmitted());
        assertEquals(1, dao(dao -> dao.getDoneTmrOtherActivity("Done")).size());

        goOnline();
        home.marketVisit(null);
        // The market-visit screen's sync button triggers the upload of the saved rows.
        Host.startNext().findViewById(R.id.sync).performClick();
        Host.idleUntil(() -> records("dayStartEnd").size() == 2 && records("otherActivities").size() == 1);
        // Index 1 is the day end, because the day start reached the server first, at index 0.
        JsonObject dayEnd = records("dayStartEnd").get(1);
        assertEquals("end", dayEnd.get("type").getAsString());
        assertEquals("23.79", dayEnd.get("latitude").getAsString());
        assertEquals("Met the DH team", records("otherActivities").get(0).get("comment").getAsString());
        // The local flags change only after the upload succeeds, so the test waits for them.
        Host.idleUntil(() -> dayRow().getEndDataSubmitted() == 1
                && dao(dao -> dao.getDoneTmrOtherActivity("Done")).isEmpty());
    }

    @Test
    public void aToActivitySavedOfflineReachesTheServerWhenTheToSyncRunsOnline() throws Exception {
        TOHomePageActivity home = (TOHomePageActivity) Host.signIn("to1");
        home.dayStartEndTime(null);
        Activity start = Host.startNext();
        start.findViewById(R.id.btnStartDay).performClick();
        confirm();
        Host.gpsFix(22.33, 91.81);
        Host.idleUntil(start::isFinishing);

        goOffline();
        home.findViewById(R.id.dailyActivity).performClick();
        Host.startNext().findViewById(R.id.floatingActionButton2).performClick();
        Activity form = Host.startNext();
        Host.takeSelfie(form, R.id.ivSelfieOne);
        Host.takeSelfie(form, R.id.ivSelfieTwo);
        ((EditText) form.findViewById(R.id.etCompetitorDetails)).setText("Uthan boithok");
        form.findViewById(R.id.submit).performClick();
        Host.gpsFix(22.34, 91.82);
        // Waits until the form has saved its entry to Room.
        Host.idleUntil(() -> dao(DataDAO::getAllToActivity).size() == 1);

        goOnline();
        // Needed because WorkManager's in-process scheduler does not run a delayed first period.
        // It is done after goOnline so that the constraints hold.
        jobSchedulerRunsPendingJobs();
        Host.idleUntil(() -> records("activities").size() == 1 && dao(DataDAO::getAllToActivity).isEmpty());
        assertEquals("Uthan boithok", records("activities").get(0).get("comment").getAsString());
        assertEquals("to1", records("activities").get(0).get("userName").getAsString());
    }

    private static DayStartEndModel dayRow() {
        // Takes the first start/end row; these tests create only one day.
        return dao(dao -> dao.getStartEndDetails().get(0));
    }

    @Test
    public void signingInFillsRoomWithTheUddoktasOfTheUsersArea() {
        // dso2 is routed to the TO home, and sign-in stores the uddoktas of its area in Room.
        assertTrue(Host.signIn("dso2") instanceof TOHomePageActivity);

        assertEquals(List.of("01811000004"), uddoktaNumbers());
        assertEquals("লগিন সফলভাবে সম্পন্য হয়েছে", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReturningUserWithoutTheListGetsItBeforeTheirHome() {
        Host.signIn("tmo1");
        dao(dao -> {
            dao.deleteAllUddokta();
            return null;
        });
        // Clearing both the Room rows and the flag makes the launcher fetch the list again before
        // routing.
        MyApplication.getPref().setHasUddoktas(false);

        Host.startLauncher();

        assertEquals(HomePageActivity.class.getName(), Host.nextIntent().getComponent().getClassName());
        // tmo1's area has four uddoktas.
        assertEquals(4, uddoktaNumbers().size());
        assertEquals("উদ্যোক্তা তথ্য সরবরাহ সফল হয়েছে", ShadowToast.getTextOfLatestToast());
    }

    private static List<String> uddoktaNumbers() {
        List<String> numbers = new ArrayList<>();
        for (Uddokta uddokta : dao(DataDAO::getMyUddoktas))
            numbers.add(uddokta.getNumber());
        return numbers;
    }

    /**
     * The device's network: online is connected and validated (the state WorkManager's network
     * constraint waits for), offline is disconnected; the system's network callbacks hear of it.
     */
    private static void network(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) Host.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (online) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        // The network is reported as WIFI, with its connected flag equal to online.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                online ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, online));
        // Attaches the capabilities to the active network, so queries for it report INTERNET and
        // VALIDATED when online.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        // The callbacks are called by hand: online sends onCapabilitiesChanged, offline sends
        // onLost.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks())
            if (online)
                callback.onCapabilitiesChanged(manager.getActiveNetwork(), capabilities);
            else
                callback.onLost(manager.getActiveNetwork());
        // Lets listeners react before the caller continues.
        Host.idle();
    }

    /** Starts the service the home page asked for, as the system does. */
    private static void startService() {
        Intent intent = shadowOf(Host.app()).getNextStartedService();
        assertEquals(UserTrackingService.class.getName(), intent.getComponent().getClassName());
        // Flags 0 and start id 1 run onStartCommand as the system does for a first start.
        Robolectric.buildService(UserTrackingService.class, intent).create().startCommand(0, 1);
    }

    /** Lets the service's 20-minute wait pass, then the GPS reports a fix. */
    private static void fixAfterTwentyMinutes(double latitude, double longitude) {
        // Advancing the main looper by 20 minutes lets the service's delayed step run before the
        // fix arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(20));
        Host.gpsFix(latitude, longitude);
    }

    private static LocationManager locationManager() {
        return (LocationManager) Host.app().getSystemService(Context.LOCATION_SERVICE);
    }

    /** Taps the OK of the confirmation the screen shows. */
    private static void confirm() {
        // Waits until the dialog is showing, since a tap before that would find no dialog.
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof PSDialogMsg && ShadowDialog.getLatestDialog().isShowing());
        ((PSDialogMsg) ShadowDialog.getLatestDialog()).okButton.performClick();
        Host.idle();
    }

    /**
     * The system's JobScheduler starts WorkManager's pending jobs through its SystemJobService, as
     * it does once their delay and constraints are met (WorkManager's in-process scheduler never
     * runs the first period of periodic work with an initial delay).
     */
    private static void jobSchedulerRunsPendingJobs() {
        SystemJobService service = Robolectric.setupService(SystemJobService.class);
        for (JobInfo job : Host.app().getSystemService(JobScheduler.class).getAllPendingJobs())
            service.onStartJob(new JobParameters(null, null, job.getId(), job.getExtras(), job.getTransientExtras(),
                    null, 0, false, false, false, null, null, null));
        Host.idle();
    }

    /**
     * Set by goOffline and read by goOnline and tearDown; it is 0 until goOffline runs.
     */
    private static int port;

    /** The device loses its network: the system says so, and no request reaches the server. */
    private static void goOffline() {
        network(false);
        // The greedy pattern drops everything up to the last colon, so an origin ending in ":8080"
        // gives 8080.
        port = Integer.parseInt(StubServer.origin().replaceAll(".*:", ""));
        StubServer.stop();
    }

    /** The network is back: requests reach the server again, which kept its state. */
    private static void goOnline() throws IOException {
        StubServer.restart(port);
        network(true);
    }

    /** A copy of the records of a kind the server replacement holds. */
    private static List<JsonObject> records(String kind) {
        // The copy is taken under the class lock, so the caller iterates a snapshot rather than
        // the live list.
        synchronized (StubServer.class) {
            return new ArrayList<>(StubServer.records(kind));
        }
    }

    private static List<ToTmoTrackingModel> tracking() {
        return dao(DataDAO::getAllTrackingData);
    }

    /** Runs a DAO call off the main thread, as Room requires. */
    private static <T> T dao(Function<DataDAO, T> call) {
        // Each call uses a new single-thread executor, and get blocks until the call returns. Any
        // failure, including one thrown by the call, becomes an AssertionError that fails the
        // test.
        try {
            return Executors.newSingleThreadExecutor().submit((Callable<T>) () ->
                    call.apply(TMODatabase.getInstance(Host.app()).getDatasDao())).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
