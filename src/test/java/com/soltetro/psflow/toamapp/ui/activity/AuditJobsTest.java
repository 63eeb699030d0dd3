/*
 * Runs the market-visit audit flows of TO, DSO and BP users under Robolectric against the stub
 * server. Each test signs in, starts the day at a GPS fix, opens a form from the market visit menu
 * and fills its rows through their view holders. Replies from the number-check screen, the camera
 * and the QR scanner are fed back with receiveResult, as the system would. The saved visit is then
 * read from Room. After a sync worker run or a sync action, the record the stub server stored is
 * checked too. setUp and tearDown pair a time-zone shift with its restore, so each test starts on
 * a fresh database and a new ServerBody.
 */
package com.soltetro.psflow.toamapp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.form.viewholder.ActionViewHolder;
import com.soltetro.psflow.toamapp.form.viewholder.ComboBoxViewHolder;
import com.soltetro.psflow.toamapp.form.viewholder.DatePickerViewHolder;
import com.soltetro.psflow.toamapp.form.viewholder.InputViewHolder;
import com.soltetro.psflow.toamapp.form.viewholder.QRDialogInputViewHolder;
import com.soltetro.psflow.toamapp.form.viewholder.QRInputViewHolder;
import com.soltetro.psflow.toamapp.form.viewholder.RadioViewHolder;
import com.soltetro.psflow.toamapp.host.Host;
import com.soltetro.psflow.toamapp.host.ShadowFusedLocationClient;
import com.soltetro.psflow.toamapp.model.MarketVisitTrack;
import com.soltetro.psflow.toamapp.offlinework.DataDAO;
import com.soltetro.psflow.toamapp.offlinework.TMODatabase;
import com.soltetro.psflow.toamapp.offlinework.TODHAuditDataSyncWorker;
import com.soltetro.psflow.toamapp.offlinework.TOUddoktaAuditDataSyncWorker;
import com.soltetro.psflow.toamapp.operation.Constants;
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
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

import stubs.server.StubServer;

/**
 * The market visit and audit jobs (TO/DSO and BP), each run from the launcher with a seed user and
 * the day started on the day-start screen, against the server replacement. GPS fixes come from the
 * host's LocationManager (through the host's fused-client shadow), photos and the scanned code
 * as the camera app and the scanner view hand them back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp", shadows = ShadowFusedLocationClient.class)
public class AuditJobsTest {

    /** The stored point of seed uddokta 01811000001. */
    private static final double SHOP_LAT = 22.3245, SHOP_LON = 91.8123;

    /** The app's background thread for the tests' database reads and sync runs. */
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();

    @Before
    public void setUp() throws Exception {
        Host.useServer();
        Host.grantPermissions();
        // A new device: no database or visit body left from an earlier test in this process.
        Host.freshDatabase();
        ServerBody.setInstance(new ServerBody());
        // tearDown undoes this shift. It must run after every test so later tests' dates are not
        // skewed.
        Host.middayTimeZone();
        // GPS must be enabled on the shadow LocationManager, because fixes reach the app from it
        // through the fused-client shadow.
        shadowOf((LocationManager) Host.app().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The device has a camera app.
        Host.installCamera();
    }

    @After
    public void tearDown() {
        Host.restoreTimeZone();
    }

    /** Runs the query off the main thread, as Room requires, and returns its result. */
    private static <T> T db(Function<DataDAO, T> query) {
        try {
            // Every query runs on the single BACKGROUND thread, so reads and worker runs never
            // overlap. get() waits for the result, and any failure is wrapped in
            // IllegalStateException.
            return BACKGROUND.submit(() -> query.apply(TMODatabase.getInstance(Host.app()).getDatasDao())).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs in and starts the day on the day-start screen at the given GPS fix; returns the home page. */
    private static Activity signInWithDayStarted(String userName, double latitude, double longitude) {
        Host.signIn(Host.startLauncher(), userName, userName + "pass");
        Activity home = Host.startNext();
        // The day-start confirmation must be accepted before the GPS fix is fed. The day screen
        // finishing marks that the day has started.
        home.findViewById(R.id.dayStartEndTime).performClick();
        Activity day = Host.startNext();
        day.findViewById(R.id.btnStartDay).performClick();
        dialog().okButton.performClick();
        Host.gpsFix(latitude, longitude);
        Host.idleUntil(day::isFinishing);
        return home;
    }

    /** From the home page's market visit entry, taps the given entry of the market visit menu. */
    private static Activity openFromMarketVisit(Activity home, int entry) {
        home.findViewById(R.id.tv_marketVisitReport).performClick();
        Activity menu = Host.startNext();
        // Checking the menu's type makes a wrong navigation fail here instead of at a later row
        // lookup.
        assertTrue(menu instanceof TOMarketVisitActivity);
        menu.findViewById(entry).performClick();
        Activity form = Host.startNext();
        settle();
        return form;
    }

    /** Lets the form's delayed row loaders and its redraws run. */
    private static void settle() {
        // Advances the main looper's clock by 1500 ms and runs every post that comes due in that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    @SuppressWarnings("unchecked")
    private static <T extends RecyclerView.ViewHolder> T row(Activity form, int position) {
        RecyclerView list = form.findViewById(R.id.formItemContainer);
        // findViewHolderForAdapterPosition returns null for positions not laid out, so the wait
        // ends only once the row is laid out. The class's tall screen qualifier lets lower rows be
        // laid out as well.
        Host.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        // The holder type is the caller's choice and is unchecked, so a wrong type fails with a
        // ClassCastException where the caller uses it.
        return (T) list.findViewHolderForAdapterPosition(position);
    }

    /** Hands the form the result of the activity it started for one, as the system would. */
    private static void answer(Activity form, Intent started, int resultCode, Intent data) {
        // receiveResult delivers the result for the given intent, so that intent must be the one
        // the form actually started.
        shadowOf(form).receiveResult(started, resultCode, data);
        settle();
    }

    /** The number check the wallet row started, and the intent that started it. */
    private static Intent checkIntent;

    private static Activity startCheck() {
        // Keeps the started intent in checkIntent so returnCheck answers that same intent.
        // startCheck must therefore run before returnCheck.
        checkIntent = Host.nextIntent();
        assertEquals(TOFormUddoktaNumber.class.getName(), checkIntent.getComponent().getClassName());
        return Host.start(checkIntent).get();
    }

    /** The dialog the screen shows once it waits for the user (not the "please wait" one). */
    private static PSDialogMsg dialog() {
        // Waiting for a visible OK button skips a progress dialog of the same class that shows
        // none.
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof PSDialogMsg
                && ((PSDialogMsg) ShadowDialog.getLatestDialog()).okButton.isShown());
        return (PSDialogMsg) ShadowDialog.getLatestDialog();
    }

    /** Waits for the number check to finish and hands its result back to the form. */
    private static void returnCheck(Activity form, Activity check) {
        // The check's result code and intent are read only once it is finishing, when they are
        // final, and are then handed to the form.
        Host.idleUntil(check::isFinishing);
        answer(form, checkIntent, shadowOf(check).getResultCode(), shadowOf(check).getResultIntent());
    }

    /** Runs a number check that accepts the number without asking anything. */
    private static void checkNumber(Activity form) {
        returnCheck(form, startCheck());
    }

    /** Types a wallet whose point is away from the auditor; the auditor goes ahead at the check's dialog. */
    private static void checkOffSpot(Activity form, String wallet) {
        typeWallet(form, wallet);
        Activity check = startCheck();
        dialog().okButton.performClick();
        returnCheck(form, check);
    }

    /** A number check that stops at a dialog: taps its OK and returns the result; the dialog's text. */
    private static String refusedNumber(Activity form) {
        Activity check = startCheck();
        PSDialogMsg refusal = dialog();
        // The text is read from the whole dialog window before OK dismisses it.
        String text = Host.texts(refusal.getWindow().getDecorView());
        refusal.okButton.performClick();
        returnCheck(form, check);
        return text;
    }

    /** Takes a photo with the camera app the row opened. */
    private static void takePhoto(Activity form) {
        Intent capture = Host.nextIntent();
        // The reply carries a 64×48 bitmap under the "data" extra, as a camera app returns a
        // thumbnail for ACTION_IMAGE_CAPTURE.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        answer(form, capture, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)));
    }

    private static void choose(Activity form, int position, int option) {
        // The option'th child of the group is clicked, so 0 is the first answer and 1 the second.
        RadioGroup group = ((RadioViewHolder) row(form, position)).radioGroupOptions;
        group.getChildAt(option).performClick();
    }

    private static void typeWallet(Activity form, String wallet) {
        ((QRInputViewHolder) row(form, 0)).squarePinField.setText(wallet);
    }

    /**
     * Calls the form's submit handler directly with a null view, so the handler must not use that
     * argument.
     */
    private static void submit(Activity form) {
        ((BaseAuditFormActivity) form).onSubmitAction(null);
    }

    private static void selectOption(Activity form, int position, int options, int option) {
        // The options load after the row appears, so the wait is for exactly the expected count.
        // Selecting earlier would pick from an incomplete list.
        Host.idleUntil(() -> ((ComboBoxViewHolder) row(form, position)).comboBoxOptions.getCount() == options);
        ((ComboBoxViewHolder) row(form, position)).comboBoxOptions.setSelection(option);
        settle();
    }

    /** Runs the sync worker once on a background thread, as WorkManager's periodic run would. */
    private static void runWorker(Class<? extends Worker> worker) {
        // Parameters are built by hand: empty input, no tags, run attempt 0 and BACKGROUND as
        // executor. The remaining null arguments leave the worker without the other runtime
        // helpers, so doWork must not need them.
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, BACKGROUND, null, null, null, null);
        // doWork runs inside db, so it is on the BACKGROUND thread and off the main thread, as
        // Room needs. Its Result is discarded, so success shows only in what the server stored.
        db(dao -> {
            try {
                return worker.getConstructor(Context.class, WorkerParameters.class)
                        .newInstance(Host.app(), parameters).doWork();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    private static List<JsonObject> stored(String kind) {
        return StubServer.records(kind);
    }

    @Test
    public void aTOAuditsAnUddoktaByWalletNumberAndTheAuditReachesTheServer() {
        // to1 starts the day exactly at the shop's stored point, so the audit is expected to be On
        // Spot.
        Activity home = signInWithDayStarted("to1", SHOP_LAT, SHOP_LON);
        Activity form = openFromMarketVisit(home, R.id.uddoktaAudit);

        typeWallet(form, "01811000001");
        // This number passes the check without a dialog, and the field keeps it.
        checkNumber(form);
        assertEquals("01811000001", ((QRInputViewHolder) row(form, 0)).squarePinField.getText().toString());
        ((ActionViewHolder) row(form, 2)).buttonAction.performClick();
        takePhoto(form);
        // Rows 3 and 4 are radio questions. Options 0 and 1 give the two different answer strings
        // checked in auditData.
        choose(form, 3, 0);
        choose(form, 4, 1);
        submit(form);
        // Waiting for the result dialog makes sure the save has finished before Room is read.
        dialog();

        List<ServerBody> saved = db(DataDAO::getAllSavedShopVisit);
        assertEquals(1, saved.size());
        assertEquals("Uddokta", saved.get(0).getAuditType());
        assertEquals("01811000001", saved.get(0).getAgentPhone());
        assertEquals("On Spot", saved.get(0).getDistanceFlug());
        // A market visit track is recorded alongside the saved visit.
        assertEquals(1, db(DataDAO::getAllMarketVisitTrack).size());

        // Only the worker run moves the saved audit to the stub server, where it is stored under
        // uddoktaAudits.
        runWorker(TOUddoktaAuditDataSyncWorker.class);
        assertEquals(1, stored("uddoktaAudits").size());
        JsonObject audit = stored("uddoktaAudits").get(0);
        assertEquals("to1", audit.get("userName").getAsString());
        String data = audit.get("auditData").getAsString();
        // The photo field is checked only by its leading characters, which shows the image was
        // encoded into the audit text.
        assertTrue(data, data.contains("\"NagadBranding\":\"হ্যাঁ\"") && data.contains("\"CashAvailable\":\"না\"")
                && data.contains("\"AuditorMobileNo\":\"01720000001\"") && data.contains("\"ShopOutsideMedia\":\"/9j/"));
    }

    @Test
    public void aDSOScansATaggedWalletTagsItsPointAndTheHistoryShowsAndSyncsTheAudit() {
        Activity home = signInWithDayStarted("dso1", 22.3401, 91.7950);
        Activity form = openFromMarketVisit(home, R.id.uddoktaAudit);

        ((QRDialogInputViewHolder) row(form, 0)).buttonQRAction.performClick();
        // The QR button starts the scanner. handleResult is fed the code as a scan would, and the
        // scanner's own result is handed back to the form.
        Intent scanning = Host.nextIntent();
        Activity scanner = Host.start(scanning).get();
        ((ScanQRCodeActivity) scanner).handleResult(new Result("01811000002", null, null, BarcodeFormat.QR_CODE));
        answer(form, scanning, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // This wallet needs its point tagged. After the first dialog's OK, the new-audit layout
        // appears for visit type, district and thana.
        Activity check = startCheck();
        dialog().okButton.performClick();
        Host.idleUntil(() -> check.findViewById(R.id.layoutNewAudit).isShown());
        ((RadioGroup) check.findViewById(R.id.rgVisitType)).check(R.id.rbNonMetro);
        Spinner district = check.findViewById(R.id.spinner_district);
        // The spinner is positioned by the district's index in Constants.district, so the test
        // does not depend on that array's order.
        district.setSelection(Arrays.asList(Constants.district).indexOf("Chittagong"));
        ((EditText) check.findViewById(R.id.editThana)).setText("Halishahar");
        check.findViewById(R.id.buttonNext).performClick();
        returnCheck(form, check);
        choose(form, 3, 0);
        choose(form, 4, 0);
        submit(form);
        // The result dialog's OK leads back to the market visit menu, which startNext returns
        // next.
        dialog().okButton.performClick();

        Activity menu = Host.startNext();
        menu.findViewById(R.id.uddoktaAuditHistory).performClick();
        Activity history = Host.startNext();
        RecyclerView daily = history.findViewById(R.id.recyclerDailyAuditHistory);
        Host.idleUntil(() -> daily.findViewHolderForAdapterPosition(0) != null);
        View item = daily.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("01811000002", ((TextView) item.findViewById(R.id.textUddoktaNumber)).getText().toString());
        assertEquals("Karim Telecom", ((TextView) item.findViewById(R.id.textUddoktaName)).getText().toString());
        // The cloud-queue icon marks an audit not yet synced. After Sync now it must change to the
        // cloud-done icon.
        assertEquals(R.drawable.ic_baseline_cloud_queue_24, syncIcon(item));
        assertEquals("3", ((TextView) history.findViewById(R.id.tvTaggedUddoktaCount)).getText().toString());

        history.findViewById(R.id.imageSyncNow).performClick();
        // The audited count turning to 1 is the sign that Sync now has finished posting the audit.
        Host.idleUntil(() -> "1".equals(((TextView) history.findViewById(R.id.tvAuditedUddoktaCount)).getText().toString()));
        assertEquals(R.drawable.ic_baseline_cloud_done_24, syncIcon(daily.findViewHolderForAdapterPosition(0).itemView));
        JsonObject audit = stored("uddoktaAudits").get(0);
        assertEquals("Uddokta-dso", audit.get("auditType").getAsString());
        assertEquals("Non-Metro", audit.get("marketVisitType").getAsString());
        assertEquals("Chittagong", audit.get("district").getAsString());
        // setUddoktaInfo is "1" for an audit that went through the tagging step.
        assertEquals("1", audit.get("setUddoktaInfo").getAsString());

        ((TabLayout) history.findViewById(R.id.tabsUddoktaAuditHistory)).getTabAt(1).select();
        // Selecting the second tab builds its views, so the wait keeps looking up the unique count
        // until that view exists and reads 3.
        Host.idleUntil(() -> {
            TextView unique = history.findViewById(R.id.tvUniqueUddoktaCount);
            return unique != null && "3".equals(unique.getText().toString());
        });
        RecyclerView mtd = history.findViewById(R.id.recyclerMTDAuditHistory);
        // The count is looked up through the MTD list's parent, because a lookup on the activity
        // would find the daily tab's view with the same id first.
        View counted = ((View) mtd.getParent()).findViewById(R.id.tvAuditedUddoktaCount);
        assertEquals("1", ((TextView) counted).getText().toString());
    }

    private static int syncIcon(View item) {
        // Compares icons by the resource id the status image's background was created from.
        return shadowOf(item.findViewById(R.id.imageSyncStatus).getBackground()).getCreatedFromResId();
    }

    @Test
    public void aBPAuditsATimeSlotWithPhotosAndThatSlotIsNotOfferedAgainToday() {
        Activity home = signInWithDayStarted("bp1", SHOP_LAT, SHOP_LON);
        Activity form = openFromMarketVisit(home, R.id.bpAudit);

        // Row 0 is the time slot combo, with 11 slots before any audit today. Index 2 is the slot
        // that comes back as "10 AM - 11 AM" in TimeSlot.
        selectOption(form, 0, 11, 2);
        ((InputViewHolder) row(form, 1)).editValue.setText("01811000003");
        ((InputViewHolder) row(form, 2)).editValue.setText("12");
        // Rows 3 and 4 each open the camera, and each gets one photo.
        for (int photo = 3; photo <= 4; photo++) {
            ((ActionViewHolder) row(form, photo)).buttonAction.performClick();
            takePhoto(form);
        }
        submit(form);

        // A BP submit goes straight back to the menu with no result dialog, and the audit reaches
        // the server with no worker run, so the test waits for the stored record.
        Activity menu = Host.startNext();
        assertTrue(menu instanceof TOMarketVisitActivity);
        Host.idleUntil(() -> stored("uddoktaAudits").size() == 1);
        JsonObject audit = stored("uddoktaAudits").get(0);
        assertEquals("bp1", audit.get("userName").getAsString());
        assertEquals("Uddokta-bp", audit.get("auditType").getAsString());
        JsonObject data = JsonParser.parseString(audit.get("auditData").getAsString()).getAsJsonObject();
        assertEquals("10 AM - 11 AM", data.get("TimeSlot").getAsString());
        assertEquals(3, data.getAsJsonArray("OtherMedia").size());
        assertTrue(data.getAsJsonArray("OtherMedia").get(1).getAsJsonObject().has("base64ImageString"));
        // Waits until no Uddokta-bp audit is left unsynced in Room before reopening the form.
        Host.idleUntil(() -> db(dao -> dao.getAllUnsyncedAuditDataByType("Uddokta-bp")).isEmpty());

        menu.findViewById(R.id.bpAudit).performClick();
        Activity again = Host.startNext();
        settle();
        Spinner slots = ((ComboBoxViewHolder) row(again, 0)).comboBoxOptions;
        // The slot list now has 10 options, one fewer than the 11 before, and none of them is the
        // slot just audited.
        Host.idleUntil(() -> slots.getCount() == 10);
        for (int i = 0; i < slots.getCount(); i++)
            assertNotEquals("10 AM - 11 AM", slots.getItemAtPosition(i));
    }

    @Test
    public void aTOAuditsOneOfTheirDistributionHousesWithNoneOfAnEarlierUddoktaChecksFields() throws Exception {
        // At the DH office the uddokta form checks 01811000001 (off its point) and is left unsent.
        Activity home = signInWithDayStarted("to1", SHOP_LAT + 0.01, SHOP_LON);
        checkOffSpot(openFromMarketVisit(home, R.id.uddoktaAudit), "01811000001");

        home.findViewById(R.id.dhAudit).performClick();
        Activity form = Host.startNext();
        assertTrue(form instanceof TODHAuditFormActivity);
        settle();

        // Row 0 lists three houses. Index 1 is the Halishahar house, whose code 5001 is what
        // DHouseName carries.
        selectOption(form, 0, 3, 1);
        assertEquals("Halishahar Distribution House",
                ((ComboBoxViewHolder) row(form, 0)).comboBoxOptions.getSelectedItem());
        ((DatePickerViewHolder) row(form, 2)).buttonAction.performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        choose(form, 3, 0);
        choose(form, 4, 1);
        submit(form);
        dialog();
        assertEquals("DH", db(DataDAO::getAllSavedShopVisit).get(0).getAuditType());

        // The DH worker posts to dhAudits. That record must carry none of the uddokta fields the
        // earlier check filled.
        runWorker(TODHAuditDataSyncWorker.class);
        assertEquals(1, stored("dhAudits").size());
        JsonObject data = JsonParser.parseString(stored("dhAudits").get(0).get("auditData").getAsString()).getAsJsonObject();
        assertEquals("5001", data.get("DHouseName").getAsString());
        assertEquals("01720000001", data.get("AuditorMobileNo").getAsString());
        assertEquals("না", data.get("DsoPresent").getAsString());
        assertTrue(data.has("AuditDate"));
        assertFalse(stored("dhAudits").get(0).has("agentPhone"));
        assertFalse(stored("dhAudits").get(0).has("setUddoktaInfo"));
        // The stub server's uddokta list is private and is read by reflection. It shows that the
        // off-spot check left 01811000001's stored latitude at SHOP_LAT rather than moving it to
        // the auditor's position.
        Method uddoktas = StubServer.class.getDeclaredMethod("uddoktas");
        uddoktas.setAccessible(true);
        for (Object uddokta : (List<?>) uddoktas.invoke(null))
            if (((JsonObject) uddokta).get("agent_MOBILE_NO").getAsString().equals("01811000001"))
                assertEquals(String.valueOf(SHOP_LAT), ((JsonObject) uddokta).getAsJsonObject("uddoktaInfo").get("latitude").getAsString());
    }

    @Test
    public void numbersTheCheckRefusesLeaveTheRequiredWalletRowEmpty() {
        Activity home = signInWithDayStarted("to1", SHOP_LAT, SHOP_LON);
        // Two tracks for this uddokta dated last Saturday count as two visits this week. That is
        // the count the third refusal's message reports.
        String lastSaturday = Operation.getLastSaturday(Calendar.getInstance());
        for (int visit = 0; visit < 2; visit++)
            db(dao -> {
                dao.insertNewMarketVisitTrack(new MarketVisitTrack("01811000001", lastSaturday, 0));
                return null;
            });
        Activity form = openFromMarketVisit(home, R.id.uddoktaAudit);

        // Three refusals in turn: a number the check rejects as invalid, one no uddokta has, and
        // one already visited twice this week. Each refusal leaves the wallet row empty.
        typeWallet(form, "12345678901");
        assertTrue(refusedNumber(form).contains("উদ্দোক্তা নাম্বারটি সঠিক নয়"));
        typeWallet(form, "01899999999");
        assertTrue(refusedNumber(form).contains("No uddokta has this wallet number"));
        typeWallet(form, "01811000001");
        assertTrue(refusedNumber(form).contains("চলতি সপ্তাহে 2 বার"));
        choose(form, 3, 0);
        choose(form, 4, 0);
        // Submitting with the wallet row still empty stops at a toast about the first row, and
        // nothing is saved.
        submit(form);

        assertEquals("1 no. ঘর আবশ্যই দিতে হবে", ShadowToast.getTextOfLatestToast());
        assertTrue(db(DataDAO::getAllSavedShopVisit).isEmpty());
    }

    @Test
    public void anAuditAwayFromTheUddoktasPointIsOffSpotOnceTheAuditorGoesAhead() {
        // 0.01° of latitude north of the shop is about 1.1 km, so the stored distance must exceed
        // 1000 m.
        Activity home = signInWithDayStarted("to1", SHOP_LAT + 0.01, SHOP_LON);
        Activity form = openFromMarketVisit(home, R.id.uddoktaAudit);

        checkOffSpot(form, "01811000001");
        choose(form, 3, 0);
        choose(form, 4, 0);
        submit(form);
        dialog();

        ServerBody saved = db(DataDAO::getAllSavedShopVisit).get(0);
        assertEquals("Off Spot", saved.getDistanceFlug());
        assertEquals("1", saved.getSetUddoktaInfo());
        assertTrue(Float.parseFloat(saved.getDistanceFromUddoktaPoint()) > 1000);
    }

    @Test
    public void aDSOCannotAuditAnUntaggedUddoktaNorOneItAuditedToday() {
        Activity home = signInWithDayStarted("dso1", SHOP_LAT, SHOP_LON);
        // A visit stored with today's date under the DSO audit type is what makes 01811000001
        // count as already audited today.
        ServerBody earlier = new ServerBody();
        earlier.setAuditType("Uddokta-dso");
        earlier.setCreate_date(Operation.getFormattedDate(new Date()));
        earlier.setAgentPhone("01811000001");
        db(dao -> dao.serverBodyInsert(earlier));
        Activity form = openFromMarketVisit(home, R.id.uddoktaAudit);

        ((QRDialogInputViewHolder) row(form, 0)).squarePinField.setText("01811000004");
        assertTrue(refusedNumber(form).contains("ট্যাগ করা নেই"));
        ((QRDialogInputViewHolder) row(form, 0)).squarePinField.setText("01811000001");
        assertTrue(refusedNumber(form).contains("আজকে অডিট করে ফেলেছেন"));
    }
}
