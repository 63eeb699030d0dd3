/*
 * Drives the home page's GPS- and camera-bound jobs end to end under Robolectric. Each test signs
 * in a seed user, clicks through the screens Host starts, confirms the app's PSDialogMsg prompts,
 * feeds a fix with Host.gpsFix and waits with Host.idleUntil until the screen finishes. Results
 * are checked on both sides: records(kind) reads what StubServer stored, while todaysRow and
 * savedActivity read Room through onWorker. setUp gives every test a fresh database, an enabled
 * GPS provider, a camera and the midday time zone, which tearDown restores. The GeocodingService
 * shadow lets a test choose the addresses that any reverse geocode returns.
 */
package com.soltetro.psflow.toamapp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.host.Host;
import com.soltetro.psflow.toamapp.host.ShadowFusedLocationClient;
import com.soltetro.psflow.toamapp.model.DayStartEndModel;
import com.soltetro.psflow.toamapp.offlinework.TMODatabase;
import com.soltetro.psflow.toamapp.operation.MyApplication;
import com.soltetro.psflow.toamapp.operation.Operation;
import com.soltetro.psflow.toamapp.operation.PSDialogMsg;
import com.soltetro.psflow.toamapp.post_body.TmrOtherActivityPostBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import stubs.server.StubServer;

/**
 * The home-page jobs with GPS and camera (day start/end, home location, other activity / meeting),
 * each run from the launcher with a seed user against the server replacement. GPS fixes come from
 * the host's LocationManager, photos as the camera app's result file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowFusedLocationClient.class, HomeJobsTest.GeocodingService.class})
public class HomeJobsTest {

    /** The device's shared storage, one for the whole run as FileProvider keeps its first root. */
    private static Path storage;

    // Runs before each test. The storage directory is created only on the first run and reused
    // afterwards, because the field is static and is set only while it is null.
    @Before
    public void setUp() {
        Host.useServer();
        Host.grantPermissions();
        Host.middayTimeZone();
        try {
            storage = storage != null ? storage : Files.createTempDirectory("external-storage");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // The shared storage is registered before the database and camera are prepared, so every
        // test sees the same public directory.
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        Host.freshDatabase();
        // The GPS provider is switched on so the day and activity screens can request a fix, which
        // the tests then deliver with Host.gpsFix.
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Host.installCamera();
    }

    @After
    public void tearDown() {
        // Pairs with Host.middayTimeZone in setUp, so the time-zone change made for a test does
        // not carry into the next one.
        Host.restoreTimeZone();
    }

    // Walks one day through three openings of the day screen (start, end, then reset of the end)
    // and checks the StubServer records and today's Room row after each step.
    @Test
    public void aTmoStartsEndsAndResetsTheDay() {
        HomePageActivity home = (HomePageActivity) Host.signIn("tmo1");

        home.dayStartEndTime(null);
        Activity day = Host.startNext();
        assertTrue(day.findViewById(R.id.btnStartDay).isEnabled());
        day.findViewById(R.id.btnStartDay).performClick();
        // The start is confirmed first and the fix is given only afterwards. The recorded latitude
        // "23.78" shows that the coordinates of this fix are the ones sent.
        confirm();
        Host.gpsFix(23.78, 90.41);
        // The screen finishing marks the end of the save, so the records are read only after it.
        Host.idleUntil(day::isFinishing);
        JsonObject start = records("dayStartEnd").get(0);
        assertEquals("start", start.get("type").getAsString());
        assertEquals("tmo1", start.get("userName").getAsString());
        assertEquals("23.78", start.get("latitude").getAsString());
        DayStartEndModel row = todaysRow();
        assertEquals(1, row.getHasStartData());
        // The Room row must hold the same time string the server received, because the next
        // opening of the screen formats its start time from that row.
        assertEquals(start.get("time").getAsString(), row.getStartTime());

        home.dayStartEndTime(null);
        day = Host.startNext();
        Activity shown = day;
        // Waits until the shown start time equals the Room start time in AM/PM form, which means
        // the screen has loaded it from Room.
        Host.idleUntil(() -> text(shown, R.id.tvDayStartTime).equals(Operation.getAmPmTime(todaysRow().getStartTime())));
        // The device clock reads 12:xx, which is after noon.
        assertTrue(text(shown, R.id.tvDayStartTime).endsWith(" PM"));
        day.findViewById(R.id.btnEndDay).performClick();
        confirm();
        // No reset is offered before the end is recorded.
        assertEquals(View.GONE, day.findViewById(R.id.buttonResetDayEnd).getVisibility());
        Host.gpsFix(23.79, 90.42);
        Host.idleUntil(day::isFinishing);
        // The end is appended as the second record, after the start at index 0.
        assertEquals("end", records("dayStartEnd").get(1).get("type").getAsString());
        assertEquals(1, todaysRow().getHasEndData());

        home.dayStartEndTime(null);
        Activity ended = Host.startNext();
        Host.idleUntil(() -> !text(ended, R.id.tvDayEndTime).isEmpty());
        assertFalse(ended.findViewById(R.id.btnEndDay).isEnabled());
        ended.findViewById(R.id.buttonResetDayEnd).performClick();
        confirm();
        Host.idleUntil(() -> ended.findViewById(R.id.btnEndDay).isEnabled());
        assertEquals("", text(ended, R.id.tvDayEndTime));
        // After the reset only the start record is left on StubServer. The Room end flag is
        // polled, because it clears after the screen has already updated.
        assertEquals(1, records("dayStartEnd").size());
        Host.idleUntil(() -> todaysRow().getHasEndData() == 0);
    }

    // Checks that the day-gated entries refuse to open before a day is started, and that they open
    // once a day has started. It then wipes Room so the device looks newly installed, and checks
    // that the day screen rebuilds the started day from StubServer and can still end it.
    @Test
    public void aToOpensDayGatedEntriesOnlyOnAStartedDayAndANewInstallGetsTheDayFromTheServer() {
        Activity home = Host.signIn("to1");

        home.findViewById(R.id.tv_marketVisitReport).performClick();
        // Market visit shows the day_start_not_found message while no day has started; that dialog
        // is only cancelled.
        assertTrue(Host.texts(latestDialog().getWindow().getDecorView()).contains(home.getString(R.string.day_start_not_found)));
        latestDialog().cancel();
        home.findViewById(R.id.dailyActivity).performClick();
        PSDialogMsg notStarted = latestDialog();
        assertTrue(Host.texts(notStarted.getWindow().getDecorView()).contains(home.getString(R.string.day_start_not_found)));
        // From the daily-activity refusal, OK leads straight to the day screen, so a day can be
        // started from the blocked entry.
        notStarted.okButton.performClick();
        Activity day = Host.startNext();
        assertTrue(day instanceof DayStartEndActivity);
        day.findViewById(R.id.btnStartDay).performClick();
        confirm();
        Host.gpsFix(22.33, 91.81);
        Host.idleUntil(day::isFinishing);

        home.findViewById(R.id.dailyActivity).performClick();
        // With a started day, both entries go directly to their screens; only the target class of
        // the next intent is checked.
        assertEquals(ToDashboardActivity.class.getName(), Host.nextIntent().getComponent().getClassName());
        home.findViewById(R.id.tv_marketVisitReport).performClick();
        assertEquals(TOMarketVisitActivity.class.getName(), Host.nextIntent().getComponent().getClassName());

        // Clearing every Room table removes the local day row while StubServer still holds the
        // started day, as after a new install.
        onWorker(() -> {
            TMODatabase.getInstance(Host.app()).clearAllTables();
            return null;
        });
        ((TOHomePageActivity) home).dayStartEndTime(null);
        Activity fresh = Host.startNext();
        Host.idleUntil(() -> !text(fresh, R.id.tvDayStartTime).isEmpty());
        // The start button is off and the end button on, although Room was empty, because the
        // screen took the day from StubServer. The row is then written back to Room.
        assertFalse(fresh.findViewById(R.id.btnStartDay).isEnabled());
        assertTrue(fresh.findViewById(R.id.btnEndDay).isEnabled());
        Host.idleUntil(() -> todaysRow() != null && todaysRow().getHasStartData() == 1);

        // The day loaded from the server ends on that same screen, in Room as on the server.
        fresh.findViewById(R.id.btnEndDay).performClick();
        confirm();
        Host.gpsFix(22.34, 91.82);
        Host.idleUntil(fresh::isFinishing);
        assertEquals(1, todaysRow().getHasEndData());
        ((TOHomePageActivity) home).dayStartEndTime(null);
        Activity ended = Host.startNext();
        Host.idleUntil(() -> !text(ended, R.id.tvDayEndTime).isEmpty());
        assertFalse(ended.findViewById(R.id.btnEndDay).isEnabled());
    }

    // Starts and ends a day, checks that daily activity then shows end_data_available, and checks
    // that at 23:00 the reset button for the ended day stays hidden.
    @Test
    public void aDoneDayClosesTheGatedEntriesAndAfterTenPastTenTheEndCannotBeReset() {
        Activity home = Host.signIn("to1");
        ((TOHomePageActivity) home).dayStartEndTime(null);
        Activity day = Host.startNext();
        day.findViewById(R.id.btnStartDay).performClick();
        confirm();
        Host.gpsFix(22.33, 91.81);
        Host.idleUntil(day::isFinishing);
        ((TOHomePageActivity) home).dayStartEndTime(null);
        Activity started = Host.startNext();
        Host.idleUntil(() -> started.findViewById(R.id.btnEndDay).isEnabled());
        started.findViewById(R.id.btnEndDay).performClick();
        confirm();
        Host.gpsFix(22.34, 91.82);
        Host.idleUntil(started::isFinishing);

        home.findViewById(R.id.dailyActivity).performClick();
        // Once the day has both a start and an end, the gated entry answers with
        // end_data_available instead of opening.
        assertTrue(Host.texts(latestDialog().getWindow().getDecorView()).contains(home.getString(R.string.end_data_available)));

        // 23:00 lies after the reset cut-off named by the test, so the reopened screen offers no
        // reset.
        Host.deviceClockAt(23);
        ((TOHomePageActivity) home).dayStartEndTime(null);
        Activity late = Host.startNext();
        Host.idleUntil(() -> !text(late, R.id.tvDayEndTime).isEmpty());
        assertEquals(View.GONE, late.findViewById(R.id.buttonResetDayEnd).getVisibility());
    }

    // At 23:00 the other-activity entry refuses with its own time-limit message instead of opening
    // the screen.
    @Test
    public void anOtherActivityOutsideEightToTenPastTenIsRefusedWithItsOwnMessage() {
        HomePageActivity tmoHome = (HomePageActivity) Host.signIn("tmo1");
        Host.deviceClockAt(23);

        tmoHome.otherActivity(null);
        PSDialogMsg closed = latestDialog();
        assertTrue(Host.texts(closed.getWindow().getDecorView()).contains("রিপোর্ট করার সময়সীমা"));
        // No activity was started, so the refusal stays on the home page.
        assertNull(shadowOf(Host.app()).getNextStartedActivity());
    }

    // Sets the home location from a fix: the geocoded address is stored in prefs, sent to
    // StubServer and shown when the screen is reopened.
    @Test
    public void aTmoSetsTheHomeLocationFromAFix() {
        HomePageActivity home = (HomePageActivity) Host.signIn("tmo1");
        Address address = new Address(Locale.US);
        address.setAddressLine(0, "House 12, Road 5");
        address.setLocality("Mirpur");
        address.setAdminArea("Dhaka");
        // Every reverse geocode in this test returns this one address. The field is static, so it
        // stays set for later tests in the same run unless they replace it.
        GeocodingService.addresses = Collections.singletonList(address);

        home.setHomeLocation(null);
        Activity screen = Host.startNext();
        // Before any new fix, the screen shows the home location that tmo1 already has, not the
        // geocoded one.
        assertEquals("Mirpur 10, Dhaka", text(screen, R.id.tvCurrentHomeLocation));
        ((HomeLocationActivity) screen).setHomeLocation(null);
        Host.gpsFix(23.80, 90.36);
        // StubServer receives the location only after the fix has been geocoded, so waiting on its
        // records covers the whole chain.
        Host.idleUntil(() -> !records("homeLocations").isEmpty());

        // The address line, locality and admin area joined by ", ": "House 12, Road 5" + "Mirpur"
        // + "Dhaka".
        String expected = "House 12, Road 5, Mirpur, Dhaka";
        assertEquals(expected, MyApplication.getPref().getHomeLocation());
        assertEquals(expected, records("homeLocations").get(0).get("text").getAsString());
        assertEquals(expected, StubServer.user("tmo1").homeLocationText);
        home.setHomeLocation(null);
        assertEquals(expected, text(Host.startNext(), R.id.tvCurrentHomeLocation));
    }

    // dso2 has no home location, so the screen leaves the field empty and reports it with a toast.
    @Test
    public void withNoHomeLocationYetTheScreenSaysSo() {
        Activity home = Host.signIn("dso2");

        home.findViewById(R.id.setHomeLocation).performClick();
        Activity screen = Host.startNext();

        assertEquals("", text(screen, R.id.tvCurrentHomeLocation));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("বাড়ির অবস্থান পাওয়া যায়নি"));
    }

    // Runs one other activity from start to end: the start is kept in Room as Running, and the end
    // sends the whole activity to StubServer and clears both Room rows.
    @Test
    public void aTmoRunsAnOtherActivityFromStartPhotoToTheServer() {
        HomePageActivity home = (HomePageActivity) Host.signIn("tmo1");

        home.otherActivity(null);
        Activity other = Host.startNext();
        // No dialog is left showing once the screen has opened.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Room holds three TMR activity types, so the spinner has entries to choose from.
        assertEquals(3, onWorker(() -> TMODatabase.getInstance(Host.app()).getDatasDao().getTmrOtherActTypeCount()).intValue());
        Spinner types = other.findViewById(R.id.spnrSelectActivityType);
        Host.idleUntil(() -> types.getAdapter() != null);
        // Spinner position 1 is saved as activity type "2", as the Running row shows.
        types.setSelection(1);
        Host.takePhoto(other, R.id.iv_activityStartImage);
        other.findViewById(R.id.btnStartDay).performClick();
        Host.gpsFix(23.70, 90.40);
        Host.idleUntil(other::isFinishing);
        // Until the end is sent, the start is kept in Room with status Running.
        TmrOtherActivityPostBody running = savedActivity("Running");
        assertEquals("2", running.getActivityType());
        assertNotNull(running.getStartPhotoString());

        home.otherActivity(null);
        Activity ending = Host.startNext();
        Host.idleUntil(() -> ending.findViewById(R.id.btnEndDay).getVisibility() == View.VISIBLE);
        // The ending screen shows the running activity's type name in tvDayEndTime.
        assertEquals("Training", text(ending, R.id.tvDayEndTime));
        ((EditText) ending.findViewById(R.id.comments)).setText("too short");
        // "too short" has 9 characters and the counter reports 1 more needed, so at least 10 are
        // required before the end button is enabled. "Met the DH team" has 15 and enables it.
        assertFalse(ending.findViewById(R.id.btnEndDay).isEnabled());
        assertEquals(ending.getString(R.string.activity_comments_remain, "1"), text(ending, R.id.commentsSizeTV));
        ((EditText) ending.findViewById(R.id.comments)).setText("Met the DH team");
        assertTrue(ending.findViewById(R.id.btnEndDay).isEnabled());
        Host.takePhoto(ending, R.id.iv_activityEndImage);
        ending.findViewById(R.id.btnEndDay).performClick();
        Host.gpsFix(23.71, 90.41);
        Host.idleUntil(ending::isFinishing);

        JsonObject sent = records("otherActivities").get(0);
        assertEquals("tmo1", sent.get("userName").getAsString());
        assertEquals("2", sent.get("activityType").getAsString());
        assertEquals("Met the DH team", sent.get("comment").getAsString());
        assertEquals("Done", sent.get("activityStatus").getAsString());
        // 23.70 as a number prints as "23.7", so the start latitude is compared without the
        // trailing zero.
        assertEquals("23.7", sent.get("startLatitude").getAsString());
        assertEquals("23.71", sent.get("endLatitude").getAsString());
        assertFalse(sent.get("endPhotoString").getAsString().isEmpty());
        // After a successful send, neither the Done row nor the Running row is left in Room.
        assertNull(savedActivity("Done"));
        assertNull(savedActivity("Running"));
    }

    // A TO meeting started online and ended without a network is kept in Room as Done and is not
    // sent to StubServer.
    @Test
    public void aToMeetingFinishedOfflineStaysInRoomForTheSyncWorker() {
        Activity home = Host.signIn("to1");

        home.findViewById(R.id.meetingActivity).performClick();
        Activity meeting = Host.startNext();
        assertTrue(meeting instanceof OtherActivity);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The TO reads its three types through getTmOtherActTypeCount, not the TMR count used
        // above.
        assertEquals(3, onWorker(() -> TMODatabase.getInstance(Host.app()).getDatasDao().getTmOtherActTypeCount()).intValue());
        Host.idleUntil(() -> ((Spinner) meeting.findViewById(R.id.spnrSelectActivityType)).getAdapter() != null);
        Host.takePhoto(meeting, R.id.iv_activityStartImage);
        meeting.findViewById(R.id.btnStartDay).performClick();
        Host.gpsFix(22.30, 91.80);
        Host.idleUntil(meeting::isFinishing);

        // With no active network the end cannot be sent, so it stays in Room for later sync.
        shadowOf((ConnectivityManager) Host.app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        home.findViewById(R.id.meetingActivity).performClick();
        Activity ending = Host.startNext();
        Host.idleUntil(() -> ending.findViewById(R.id.btnEndDay).getVisibility() == View.VISIBLE);
        ((EditText) ending.findViewById(R.id.comments)).setText("Area meeting with DSOs");
        Host.takePhoto(ending, R.id.iv_activityEndImage);
        ending.findViewById(R.id.btnEndDay).performClick();
        Host.gpsFix(22.31, 91.81);
        Host.idleUntil(ending::isFinishing);

        TmrOtherActivityPostBody done = savedActivity("Done");
        assertEquals("Area meeting with DSOs", done.getComment());
        assertEquals("1", done.getActivityType());
        // StubServer received nothing, so the Done row is the only copy of the meeting.
        assertTrue(records("otherActivities").isEmpty());
    }

    // ---- the host around the jobs ----

    private static LocationManager locationManager() {
        return (LocationManager) Host.app().getSystemService(Context.LOCATION_SERVICE);
    }

    // Presses OK on the showing PSDialogMsg, then lets the main looper run the work that the press
    // posts.
    private static void confirm() {
        latestDialog().okButton.performClick();
        Host.idle();
    }

    private static PSDialogMsg latestDialog() {
        // Dialogs open from posted work, so this waits until the latest dialog is a PSDialogMsg
        // and is showing before returning it.
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof PSDialogMsg && ShadowDialog.getLatestDialog().isShowing());
        return (PSDialogMsg) ShadowDialog.getLatestDialog();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static DayStartEndModel todaysRow() {
        // Today's row is keyed by the formatted current date and the signed-in user's token, so it
        // follows the device clock and the user.
        return onWorker(() -> TMODatabase.getInstance(Host.app()).getDatasDao()
                .getStartEndDetails(Operation.getFormattedDate(new Date()), MyApplication.getPref().getUserToken()));
    }

    private static TmrOtherActivityPostBody savedActivity(String status) {
        return onWorker(() -> TMODatabase.getInstance(Host.app()).getDatasDao().getTmrOtherActivity(status));
    }

    /** Room refuses the main thread: runs the query on another one. */
    private static <T> T onWorker(Callable<T> query) {
        // join blocks until the query has run, so the result is set before it is read.
        AtomicReference<T> result = new AtomicReference<>();
        Thread worker = new Thread(() -> {
            try {
                result.set(query.call());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        worker.start();
        try {
            worker.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return result.get();
    }

    /** The server replacement's stored records of a kind. */
    @SuppressWarnings("unchecked")
    private static List<JsonObject> records(String kind) {
        try {
            // records is looked up as a declared method and invoked with a null receiver, so it is
            // static on StubServer.
            Method records = StubServer.class.getDeclaredMethod("records", String.class);
            records.setAccessible(true);
            return (List<JsonObject>) records.invoke(null, kind);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stand-in for the device's geocoding service: the addresses found at any fix. */
    @Implements(Geocoder.class)
    public static class GeocodingService {
        static List<Address> addresses = Collections.emptyList();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return addresses;
        }
    }
}
