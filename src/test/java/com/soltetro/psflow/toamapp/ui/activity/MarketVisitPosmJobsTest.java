/*
 * Drives the TMO's market-visit form chain and the POSM stock, receive and return screens,
 * checking the results in Room, on StubServer and on the dashboard and stock screens. The helpers
 * move through the chain in its fixed order: dashboard, then the per-tab POSM counts, the photo
 * before install, install, replacement, maintenance, the outside and inside photos after install,
 * and last the competitor form. A photo is handed in by writing a JPEG to the file the screen
 * named and returning RESULT_OK. Room is read off the main thread through offMain.
 */
package com.soltetro.psflow.toamapp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.host.Host;
import com.soltetro.psflow.toamapp.offlinework.TMODatabase;
import com.soltetro.psflow.toamapp.operation.MyApplication;
import com.soltetro.psflow.toamapp.operation.PSDialogMsg;
import com.soltetro.psflow.toamapp.post_body.ServerBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.File;
import java.time.LocalDate;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import stubs.server.StubServer;

/**
 * The TMO's market visit and POSM jobs, from the home page as tmo1 (seed-posm.json: tmo1 holds 4
 * Festoon, its DH dh1 holds 40 Festoon, 10 Shop Sign, 25 Dangler).
 */
@RunWith(RobolectricTestRunner.class)
public class MarketVisitPosmJobsTest {

    @Before
    public void setUp() throws Exception {
        Host.useServer();
        Host.grantPermissions();
        Host.middayTimeZone();
        // A fresh app's empty database and visit form, as on a newly installed device.
        Host.freshDatabase();
        Host.freshFileProvider();
        // A new ServerBody replaces the shared visit form, so no field set in an earlier test
        // carries into this one.
        ServerBody.setInstance(new ServerBody());
        Host.installCamera();
    }

    @After
    public void tearDown() {
        Host.restoreTimeZone();
    }

    @Test
    public void aMarketVisitIsSavedSentAndCountsInTheDashboard() throws Exception {
        HomePageActivity home = signInWithPosmList();
        home.marketVisit(null);
        DashboardActivity dashboard = (DashboardActivity) Host.startNext();
        // The counters are read only after the progress view is gone, when the dashboard has
        // finished loading.
        Host.idleUntil(() -> dashboard.findViewById(R.id.visibilityProgress).getVisibility() == View.GONE);
        assertEquals("0", text(dashboard, R.id.tvTodaysEntry));
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.tv_noVisibilityDataFound).getVisibility());

        // নগদ has 2 Festoon in the shop, Company B 1: only Festoon may be replaced or maintained.
        Activity install = countAndPhotograph(dashboard, new int[][]{{2, 0, 0}, {1, 0, 0}, {}});
        // Installs one of row 0's Festoon, out of the 4 that tmo1 holds.
        pick(install, R.id.lv_installedTools, 0, 1);
        ((FormPosmInstall) install).submitForm(null);
        Activity replace = Host.startNext();
        assertEquals("Festoon\n", rows(replace, R.id.rv_replacementPosm));
        pick(replace, R.id.rv_replacementPosm, 0, 1);
        ((FormPosmReplacement) replace).goToForm6(null);
        Activity maintain = Host.startNext();
        assertEquals("Festoon\n", rows(maintain, R.id.lv_FixedTools));
        AddCompetitorActivity competitor = photographAfter(maintain);

        // The competitor spinner is filled in the background, so the test waits for its three
        // entries.
        Host.idleUntil(() -> ((Spinner) competitor.findViewById(R.id.spnrCompetitor)).getCount() == 3);
        competitor.submit(null);
        // The first submit stops at the missing comment. The second stops at the missing photo,
        // and nothing has been saved yet.
        assertEquals("এখানে কমেন্ট দিন", ((EditText) competitor.findViewById(R.id.etCompetitorDetails)).getError().toString());
        ((EditText) competitor.findViewById(R.id.etCompetitorDetails)).setText("New festoon beside ours");
        competitor.submit(null);
        assertEquals("অন্তত একটি ছবি তুলুন", ShadowToast.getTextOfLatestToast());
        assertTrue(visits().isEmpty());
        competitor.findViewById(R.id.ivCompetitorImg1).performClick();
        takePhoto(competitor);
        competitor.submit(null);

        PSDialogMsg saved = savedDialog();
        // getIsSynced turning 1 is the sign that StubServer accepted the visit, even though the
        // dialog shows the saved-offline message.
        Host.idleUntil(() -> !visits().isEmpty() && visits().get(0).getIsSynced() == 1);
        ServerBody visit = visits().get(0);
        assertEquals("2", visit.getCompetitorId());
        assertNotNull(visit.getShopImageBeforeInstallPOSM());
        saved.okButton.performClick();
        DashboardActivity after = (DashboardActivity) Host.startNext();
        Host.idleUntil(() -> after.findViewById(R.id.visibilityProgress).getVisibility() == View.GONE);
        assertEquals("1", text(after, R.id.tvTodaysEntry));
        assertEquals("1", text(after, R.id.tvTotalEntry));
        String shares = Host.texts(after.findViewById(R.id.rv_visibilityShare));
        // Shares come from the counts on the first two tabs, 2 and 1 Festoon out of 3: 2/3 = 66.7%
        // and 1/3 = 33.3%.
        assertTrue(shares, shares.contains("নগদ") && shares.contains("66.7%") && shares.contains("Company B") && shares.contains("33.3%"));
        // Festoon falls from 4 to 2: one used for install and one for replacement.
        assertStock(home, "Festoon 2\n");
    }

    @Test
    public void aVisitTheServerRefusesIsListedAmongTheErrorVisits() throws Exception {
        HomePageActivity home = signIn();
        home.marketVisit(null);
        DashboardActivity dashboard = (DashboardActivity) Host.startNext();
        // A fresh install whose stock screen was never opened: the dashboard loads the form's lists.
        Host.idleUntil(() -> !offMain(() -> TMODatabase.getInstance(Host.app()).getDatasDao().getCompetitors()).isEmpty());
        Host.idleUntil(() -> dashboard.findViewById(R.id.errorLayout).getVisibility() == View.GONE);

        // tmo1 holds no Shop Sign, so installing two is refused.
        Activity install = countAndPhotograph(dashboard, new int[][]{{}, {}, {}});
        // Row 1 with quantity 2 asks for two Shop Signs; tmo1 holds none, so StubServer refuses
        // the visit.
        pick(install, R.id.lv_installedTools, 1, 2);
        ((FormPosmInstall) install).submitForm(null);
        Activity replace = Host.startNext();
        assertEquals(View.VISIBLE, replace.findViewById(R.id.tvNoPosmFound).getVisibility());
        ((FormPosmReplacement) replace).goToForm6(null);
        AddCompetitorActivity competitor = photographAfter(Host.startNext());
        competitor.findViewById(R.id.rbDontHave).performClick();
        competitor.submit(null);

        PSDialogMsg saved = savedDialog();
        // getIsSynced of 2 marks the visit that StubServer refused.
        Host.idleUntil(() -> !visits().isEmpty() && visits().get(0).getIsSynced() == 2);
        saved.okButton.performClick();
        DashboardActivity after = (DashboardActivity) Host.startNext();
        Host.idleUntil(() -> after.findViewById(R.id.errorLayout).getVisibility() == View.VISIBLE);
        assertEquals(after.getString(R.string.dashboard_refused_visits, 1), text(after, R.id.errorStatus));
        after.findViewById(R.id.open).performClick();
        Activity errors = Host.startNext();
        Host.idleUntil(() -> ((RecyclerView) errors.findViewById(R.id.errorRecycler)).getChildCount() == 1);
        assertEquals("Not enough Shop Sign in stock: 0 held, 2 needed",
                Host.texts(errors.findViewById(R.id.errorRecycler)).trim());
        // The refused install takes nothing, so the stock is unchanged at 4 Festoon.
        assertStock(home, "Festoon 4\n");
    }

    @Test
    public void theCompetitorTabComesBackWhenTheFormIsRecreated() {
        HomePageActivity home = signInWithPosmList();
        home.marketVisit(null);
        ((DashboardActivity) Host.startNext()).findViewById(R.id.floatingActionButton2).performClick();
        ActivityController<? extends Activity> form = Host.startNextController();
        Host.idleUntil(() -> form.get().findViewById(R.id.posmRecycler) != null);

        // recreate destroys the form and builds it again from its saved state, the case in which
        // the current tab must be restored.
        Activity again = form.recreate().get();
        Host.idleUntil(() -> again.findViewById(R.id.posmRecycler) != null
                && ((RecyclerView) again.findViewById(R.id.posmRecycler)).getChildCount() == 3);
        assertEquals("নগদ", text(again, R.id.currentTab));
    }

    @Test
    public void onTheNextDayTheDashboardCountsTheVisitsAsTheServerDatesThem() {
        HomePageActivity home = signIn();
        // Three visits made yesterday: the server holds them, the device's counters still say 3.
        LocalDate yesterday = LocalDate.now().minusDays(1);
        for (int i = 0; i < 3; i++) {
            JsonObject visit = new JsonObject();
            visit.addProperty("userName", "tmo1");
            visit.addProperty("create_date", yesterday.toString());
            StubServer.records("visits").add(visit);
        }
        MyApplication.getPref().updateTodaysDataEntry(3);
        MyApplication.getPref().updateThisMonthDataEntry(3);

        home.marketVisit(null);
        DashboardActivity dashboard = (DashboardActivity) Host.startNext();

        // Today's count drops from the stored 3 to 0, because StubServer dates the three visits
        // yesterday.
        Host.idleUntil(() -> text(dashboard, R.id.tvTodaysEntry).equals("0"));
        // The month total stays 3 only when yesterday falls in the current month; on the first day
        // of a month it becomes 0.
        assertEquals(yesterday.getMonth() == LocalDate.now().getMonth() ? "3" : "0", text(dashboard, R.id.tvTotalEntry));
    }

    @Test
    public void receivedPosmShowsInTheStock() {
        HomePageActivity home = signIn();
        home.posmreceivereport(null);
        ActivityController<? extends Activity> stock = Host.startNextController();
        // The stock screen starts with tmo1's 4 Festoon.
        assertEquals("Festoon 4\n", stockRows(stock.get()));

        ((POSMStockActivity) stock.get()).addNewRcvReturn(null);
        POSMReceiveReturnActivity receive = (POSMReceiveReturnActivity) Host.startNext();
        assertEquals("Festoon\nShop Sign\nDangler\n", rows(receive, R.id.lvPosmRcvReturn));
        // The receive list shows the holdings of the DH; its first row is 40 Festoon.
        assertEquals("40", text(((RecyclerView) receive.findViewById(R.id.lvPosmRcvReturn)).getChildAt(0), R.id.tvStockAmount));
        // Row 2 with quantity 3 receives 3 Dangler, which the confirmation names before the
        // request is sent.
        pick(receive, R.id.lvPosmRcvReturn, 2, 3);
        receive.submit(null);
        PSDialogMsg confirm = (PSDialogMsg) ShadowDialog.getLatestDialog();
        assertTrue(Host.texts(confirm.getWindow().getDecorView()).contains("3 টি  Dangler"));
        confirm.okButton.performClick();
        Host.idleUntil(receive::isFinishing);
        assertEquals("Received 3 POSM", ShadowToast.getTextOfLatestToast());

        // The stock screen is cycled as if the user came back to it after the receive screen, and
        // the test then waits for the new Dangler row.
        stock.pause().stop().restart().resume();
        Host.idleUntil(() -> stockRows(stock.get()).contains("Dangler"));
        assertEquals("Festoon 4\nDangler 3\n", stockRows(stock.get()));
    }

    @Test
    public void aReturnOfMoreThanTheTmoHoldsOrOfNothingIsRefusedAndReturningAllEmptiesTheStock() {
        HomePageActivity home = signIn();
        home.posmreceivereport(null);
        ActivityController<? extends Activity> stock = Host.startNextController();
        ((POSMStockActivity) stock.get()).addNewRcvReturn(null);
        POSMReceiveReturnActivity receive = (POSMReceiveReturnActivity) Host.startNext();
        receive.findViewById(R.id.radioBtnPosmReturn).performClick();
        // Called only to wait until the list has loaded; the names it returns are not used.
        rows(receive, R.id.lvPosmRcvReturn);

        // Submitting with no quantity picked shows the nothing-entered dialog, and the request
        // count stays the same.
        int requests = StubServer.requestCount();
        receive.submit(null);
        assertTrue(Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("আপনি কোন পি.ও.এস.এম এর তথ্য প্রদান করেননি"));
        assertEquals(requests, StubServer.requestCount());
        ShadowDialog.getLatestDialog().dismiss();

        // Returning 5 Festoon against 4 held is refused with both counts. The screen stays open
        // and the stock is still 4.
        pick(receive, R.id.lvPosmRcvReturn, 0, 5);
        receive.submit(null);
        ((PSDialogMsg) ShadowDialog.getLatestDialog()).okButton.performClick();
        Host.idleUntil(() -> Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Not enough"));
        assertTrue(Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Not enough Festoon in stock: 4 held, 5 needed"));
        assertFalse(receive.isFinishing());
        assertEquals("Festoon 4\n", stockRows(stock.get()));

        ShadowDialog.getLatestDialog().dismiss();
        // Returning exactly the 4 held empties the stock, so the list is hidden and the no-item
        // text is shown.
        pick(receive, R.id.lvPosmRcvReturn, 0, 4);
        receive.submit(null);
        ((PSDialogMsg) ShadowDialog.getLatestDialog()).okButton.performClick();
        Host.idleUntil(receive::isFinishing);
        stock.pause().stop().restart().resume();
        Host.idleUntil(() -> stock.get().findViewById(R.id.tvNoItemFound).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, stock.get().findViewById(R.id.lvPOSMStock).getVisibility());
    }

    private static HomePageActivity signIn() {
        // Signs in through the launcher's login form with a password, then takes the home page
        // that opens next.
        Host.signIn(Host.startLauncher(), "tmo1", "tmo1pass");
        return (HomePageActivity) Host.startNext();
    }

    /**
     * Signs in and loads the POSM list and the competitors into Room with the stock screen's add
     * button, twice (as on two days: each load replaces the rows, which get new local ids).
     */
    private static HomePageActivity signInWithPosmList() {
        HomePageActivity home = signIn();
        home.posmreceivereport(null);
        POSMStockActivity stock = (POSMStockActivity) Host.startNext();
        for (int day = 0; day < 2; day++) {
            stock.addNewRcvReturn(null);
            assertTrue(Host.startNext() instanceof POSMReceiveReturnActivity);
        }
        return home;
    }

    /**
     * Starts a visit from the dashboard, taps each competitor tab's + per POSM row the given
     * number of times, photographs the shop and returns the install screen.
     */
    private static Activity countAndPhotograph(DashboardActivity dashboard, int[][] counts) {
        dashboard.findViewById(R.id.floatingActionButton2).performClick();
        FormOtherCompanyPosm form = (FormOtherCompanyPosm) Host.startNext();
        // Each inner array is one tab, and its i-th value is the number of + taps on row i.
        // goToForm4 moves to the next tab, and after the last tab it opens the before-install
        // photo screen.
        for (int[] tab : counts) {
            Host.idleUntil(() -> form.findViewById(R.id.posmRecycler) != null
                    && ((RecyclerView) form.findViewById(R.id.posmRecycler)).getChildCount() == 3);
            for (int row = 0; row < tab.length; row++)
                for (int i = 0; i < tab[row]; i++) {
                    ((RecyclerView) form.findViewById(R.id.posmRecycler)).getChildAt(row).findViewById(R.id.increment).performClick();
                    // Idles after each tap so the row's count is updated before the next tap.
                    Host.idle();
                }
            form.goToForm4(null);
            Host.idle();
        }
        FormPhotoBeforeInstallPosm before = (FormPhotoBeforeInstallPosm) Host.startNext();
        photograph(before, R.id.gv_Form2InsideImg);
        before.goToForm3(null);
        return Host.startNext();
    }

    /** From the maintenance screen, the outside and inside photos after install, then the competitor form. */
    private static AddCompetitorActivity photographAfter(Activity maintain) {
        ((FormPosmMaintain) maintain).goToForm5(null);
        FormPhotoOutAfterInstallPosm out = (FormPhotoOutAfterInstallPosm) Host.startNext();
        photograph(out, R.id.gv_Form6InsideImg);
        out.goToForm7(null);
        FormPhotoInAfterInstallPosm in = (FormPhotoInAfterInstallPosm) Host.startNext();
        photograph(in, R.id.gv_Form7InsideImg);
        in.sendData(null);
        return (AddCompetitorActivity) Host.startNext();
    }

    /** Taps the grid's camera tile and hands in a photo. */
    private static void photograph(Activity screen, int grid) {
        ((GridView) screen.findViewById(grid)).performItemClick(null, 0, 0);
        takePhoto(screen);
    }

    /** The camera app writes its photo to the file the screen named and returns RESULT_OK. */
    private static void takePhoto(Activity screen) {
        // The screen must have started the camera for a result; its intent is taken here so that
        // the result can be returned to it.
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The photo goes to the screen's external pictures directory under the image_file_name
        // string, which is where the screen reads it.
        File file = new File(screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES), screen.getString(R.string.image_file_name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 64 by 48 bitmap compressed as a JPEG at quality 90 gives the screen a file it can
            // decode.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        // If the camera intent is also queued on the application, it is removed so that a later
        // Host.startNext does not return it.
        Intent next = shadowOf(Host.app()).peekNextStartedActivity();
        if (next != null && MediaStore.ACTION_IMAGE_CAPTURE.equals(next.getAction()))
            shadowOf(Host.app()).getNextStartedActivity();
        // Returning RESULT_OK with no data makes the screen read the file written above.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
        Host.idle();
    }

    /** Chooses a quantity in a row's spinner of a list once the list shows that row. */
    private static void pick(Activity screen, int list, int row, int qty) {
        RecyclerView rows = screen.findViewById(list);
        // The spinner position is the quantity; for example, position 3 is 3 items.
        Host.idleUntil(() -> rows.getChildCount() > row);
        ((Spinner) rows.getChildAt(row).findViewById(R.id.spnrSelectQty)).setSelection(qty);
        Host.idle();
    }

    /** The POSM names a list of the visit shows once it has loaded, one a line. */
    private static String rows(Activity screen, int list) {
        RecyclerView rows = screen.findViewById(list);
        // Waits for at least one row, so an empty list would hang here rather than return "".
        Host.idleUntil(() -> rows.getChildCount() > 0);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++)
            names.append(text(rows.getChildAt(i), R.id.tv_InstalledItedmName)).append('\n');
        return names.toString();
    }

    /** The stock screen's rows as "name qty" lines. */
    private static String stockRows(Activity stock) {
        ListView list = stock.findViewById(R.id.lvPOSMStock);
        // Rows appear in display order, one "name qty" line each, for example "Festoon 4\n".
        Host.idleUntil(() -> list.getChildCount() > 0);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++)
            rows.append(text(list.getChildAt(i), R.id.tv_InstalledItedmName)).append(' ')
                    .append(text(list.getChildAt(i), R.id.tvNoOfInstalledItem)).append('\n');
        return rows.toString();
    }

    /** The TMO's stock as the stock screen shows it on a fresh visit from the home page. */
    private static void assertStock(HomePageActivity home, String expected) {
        // Opens the stock screen again from the home page so that the stock is loaded afresh.
        home.posmreceivereport(null);
        assertEquals(expected, stockRows(Host.startNext()));
    }

    private static PSDialogMsg savedDialog() {
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof PSDialogMsg && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Checks that the dialog carries the saved-offline message before it is returned for its
        // OK button.
        assertTrue(Host.texts(dialog.getWindow().getDecorView()).contains(dialog.getContext().getString(R.string.shop_visit_saved_offline_message)));
        return (PSDialogMsg) dialog;
    }

    /** The POSM visits stored in Room (read off the main thread, as Room requires). */
    private static List<ServerBody> visits() {
        return offMain(() -> TMODatabase.getInstance(Host.app()).getDatasDao().getAllSavedShopVisit());
    }

    private static <T> T offMain(Callable<T> read) {
        try {
            // Each call uses a new single-thread executor. get blocks until the read is done, and
            // any failure becomes an AssertionError.
            return Executors.newSingleThreadExecutor().submit(read).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String text(Activity screen, int id) {
        // Looks the id up from the window's decor view, so any view on the screen can be found.
        return text(screen.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
