package com.soltetro.psflow.toamapp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.gson.JsonObject;
import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.form.viewholder.ActionViewHolder;
import com.soltetro.psflow.toamapp.form.viewholder.QRInputViewHolder;
import com.soltetro.psflow.toamapp.form.viewholder.RadioViewHolder;
import com.soltetro.psflow.toamapp.host.Host;
import com.soltetro.psflow.toamapp.model.DayStartEndModel;
import com.soltetro.psflow.toamapp.offlinework.DataDAO;
import com.soltetro.psflow.toamapp.offlinework.TMODatabase;
import com.soltetro.psflow.toamapp.offlinework.TOUddoktaAuditDataSyncWorker;
import com.soltetro.psflow.toamapp.operation.MyApplication;
import com.soltetro.psflow.toamapp.operation.Operation;
import com.soltetro.psflow.toamapp.operation.PSDialogMsg;
import com.soltetro.psflow.toamapp.post_body.ServerBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.function.Function;

import stubs.server.StubServer;

/**
 * The market visit and audit jobs (TO/DSO and BP), each run from the launcher with a seed user and
 * a started day, against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AuditJobsTest {

    /** The stored point of seed uddokta 01811000001. */
    private static final double SHOP_LAT = 22.3245, SHOP_LON = 91.8123;

    private TimeZone deviceZone;

    @Before
    public void setUp() throws Exception {
        Host.useServer();
        Host.grantPermissions();
        // A new device: no database or visit body left from an earlier test in this process.
        Field db = TMODatabase.class.getDeclaredField("db");
        db.setAccessible(true);
        db.set(null, null);
        ServerBody.setInstance(new ServerBody());
        // The device clock within the audit hours (08:00-22:10), whatever the host's time.
        deviceZone = TimeZone.getDefault();
        int offset = (12 - LocalTime.now(ZoneOffset.UTC).getHour() + 24) % 24;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset > 12 ? offset - 24 : offset)));
        // The device has a camera app.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "device.camera";
        camera.activityInfo.name = "device.camera.Capture";
        shadowOf(Host.app().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(deviceZone);
    }

    /** Runs the query off the main thread, as Room requires, and returns its result. */
    private static <T> T db(Function<DataDAO, T> query) {
        try {
            return Executors.newSingleThreadExecutor()
                    .submit(() -> query.apply(TMODatabase.getInstance(Host.app()).getDatasDao())).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String today() {
        return Operation.getFormattedDate(new Date());
    }

    /** Signs in, saves today's day start as the day-start screen does, and returns the home page. */
    private static Activity signInWithDayStarted(String userName) {
        Host.signIn(Host.startLauncher(), userName, userName + "pass");
        Activity home = Host.startNext();
        DayStartEndModel day = new DayStartEndModel();
        day.setDate(today());
        day.setUserToken(MyApplication.getPref().getUserToken());
        day.setHasStartData(1);
        db(dao -> dao.saveDayStartEndData(day));
        return home;
    }

    /** The GPS fix the device reports. */
    private static void deviceAt(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) Host.app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    /** From the home page's market visit entry, taps the given entry of the market visit menu. */
    private static Activity openFromMarketVisit(Activity home, int entry) {
        home.findViewById(R.id.tv_marketVisitReport).performClick();
        Activity menu = Host.startNext();
        assertTrue(menu instanceof TOMarketVisitActivity);
        menu.findViewById(entry).performClick();
        Activity form = Host.startNext();
        settle();
        return form;
    }

    /** Lets the form's delayed row loaders and its redraws run. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    @SuppressWarnings("unchecked")
    private static <T extends RecyclerView.ViewHolder> T row(Activity form, int position) {
        RecyclerView list = form.findViewById(R.id.formItemContainer);
        Host.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return (T) list.findViewHolderForAdapterPosition(position);
    }

    /** Hands the next activity the form started for a result the given result, as it would. */
    private static void answer(Activity form, Intent started, int resultCode, Intent data) {
        shadowOf(form).receiveResult(started, resultCode, data);
        settle();
    }

    /** Runs the number check the wallet row started and hands its result back to the form. */
    private static Activity checkNumber(Activity form) {
        Intent started = Host.nextIntent();
        assertEquals(TOFormUddoktaNumber.class.getName(), started.getComponent().getClassName());
        Activity check = Host.start(started).get();
        Host.idleUntil(() -> check.isFinishing() || ShadowDialog.getLatestDialog() instanceof PSDialogMsg
                && ((PSDialogMsg) ShadowDialog.getLatestDialog()).okButton.isShown());
        if (check.isFinishing())
            answer(form, started, shadowOf(check).getResultCode(), shadowOf(check).getResultIntent());
        return check;
    }

    /** Takes a photo with the camera app the row opened. */
    private static void takePhoto(Activity form) {
        Intent capture = Host.nextIntent();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        answer(form, capture, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)));
    }

    private static void choose(Activity form, int position, int option) {
        RadioGroup group = ((RadioViewHolder) row(form, position)).radioGroupOptions;
        group.getChildAt(option).performClick();
    }

    private static List<JsonObject> stored(String kind) {
        return StubServer.records(kind);
    }

    @Test
    public void aTOAuditsAnUddoktaByWalletNumberAndTheAuditReachesTheServer() {
        Activity home = signInWithDayStarted("to1");
        deviceAt(SHOP_LAT, SHOP_LON);
        Activity form = openFromMarketVisit(home, R.id.uddoktaAudit);

        ((QRInputViewHolder) row(form, 0)).squarePinField.setText("01811000001");
        checkNumber(form);
        assertEquals("01811000001", ((QRInputViewHolder) row(form, 0)).squarePinField.getText().toString());
        ((ActionViewHolder) row(form, 2)).buttonAction.performClick();
        takePhoto(form);
        choose(form, 3, 0);
        choose(form, 4, 1);
        ((BaseAuditFormActivity) form).onSubmitAction(null);
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof PSDialogMsg
                && ShadowDialog.getLatestDialog().isShowing());

        List<ServerBody> saved = db(DataDAO::getAllSavedShopVisit);
        assertEquals(1, saved.size());
        assertEquals("Uddokta", saved.get(0).getAuditType());
        assertEquals("01811000001", saved.get(0).getAgentPhone());
        assertEquals("On Spot", saved.get(0).getDistanceFlug());
        assertEquals(1, db(DataDAO::getAllMarketVisitTrack).size());

        WorkManager.getInstance(Host.app()).enqueue(OneTimeWorkRequest.from(TOUddoktaAuditDataSyncWorker.class));
        Host.idleUntil(() -> stored("uddoktaAudits").size() == 1);
        JsonObject audit = stored("uddoktaAudits").get(0);
        assertEquals("to1", audit.get("userName").getAsString());
        String data = audit.get("auditData").getAsString();
        assertTrue(data, data.contains("\"NagadBranding\":\"হ্যাঁ\"") && data.contains("\"CashAvailable\":\"না\"")
                && data.contains("\"AuditorMobileNo\":\"01720000001\"") && data.contains("\"ShopOutsideMedia\":\"/9j/"));
    }
}
