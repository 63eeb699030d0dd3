/*
 * Drives the DSO tracker screens under Robolectric against the server replacement. Before each
 * test, setUp resets the seed state. openTracker signs a seed user in, starts the tracker from the
 * home page, and keeps its controller in the static screen field for recreation. list and layout
 * force a measure and layout pass so RecyclerView cards exist, and tap clicks the card whose texts
 * contain a name. Audits are seeded by audit, which signs the DSO in and sends a form record
 * through post; the tracker page shows them as map markers and a path, or as a list.
 */
package com.soltetro.psflow.toamapp.dso_tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.dso_tracker.ui.DsoTrackerActivity;
import com.soltetro.psflow.toamapp.dso_tracker.ui.dso_tracker_page.DsoTrackerFragment;
import com.soltetro.psflow.toamapp.host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import stubs.server.StubServer;

/** The DSO tracker jobs, each run from the launcher against the server replacement's seed users. */
@RunWith(RobolectricTestRunner.class)
public class DsoTrackerJobsTest {

    /**
     * Runs before each test, so audits seeded by one test never reach the next.
     */
    @Before
    public void setUp() {
        Host.useServer();
        Host.grantPermissions();
    }

    /** The tracker screen that openTracker started. */
    private static ActivityController<? extends Activity> screen;

    /** Signs in and opens the DSO tracker from the home page's entry. */
    private static FragmentActivity openTracker(String userName) {
        // Seed passwords are the user name followed by "pass".
        Host.signIn(Host.startLauncher(), userName, userName + "pass");
        // The home page's tracker entry only queues an intent; the next started activity is taken
        // and run through to resume.
        Host.startNext().findViewById(R.id.tvDsoTracker).performClick();
        // Kept in the static field so a test can recreate the same activity later.
        screen = Host.startNextController();
        Activity tracker = screen.get();
        assertTrue(tracker instanceof DsoTrackerActivity);
        return (FragmentActivity) tracker;
    }

    /** The list once it holds the given count of items, laid out so its cards exist. */
    private static RecyclerView list(View parent, int id, int count) {
        // A one-element array lets the lambda hand the list it found back out.
        RecyclerView[] list = new RecyclerView[1];
        Host.idleUntil(() -> {
            // Looked up on every pass, since the view may be replaced while data loads.
            list[0] = layout(parent.findViewById(id));
            // Exact count, so a partial or still-unfiltered list keeps waiting, up to Host's
            // 15-second timeout.
            return list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == count;
        });
        return list[0];
    }

    private static RecyclerView layout(RecyclerView list) {
        // Without a manual measure and layout at 480 by 4000 pixels, nothing places the
        // RecyclerView, so it would have no child views for getChildAt or texts to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    /** Taps the DSO card showing the name. */
    private static void tap(RecyclerView dsos, String name) {
        // Laid out again first, since an earlier tap or search may have rebound the cards.
        layout(dsos);
        // Only laid-out children are searched; a name with no card fails with an error naming it.
        for (int i = 0; i < dsos.getChildCount(); i++)
            if (Host.texts(dsos.getChildAt(i)).contains(name)) {
                // The click goes to the card view inside the item, not to the item's root.
                dsos.getChildAt(i).findViewById(R.id.card).performClick();
                Host.idle();
                return;
            }
        throw new AssertionError("no card " + name);
    }

    @Test
    public void thePickerListsTheUsersDsosNarrowsBySearchAndTakesAtMostThree() {
        FragmentActivity activity = openTracker("to1");
        View landing = activity.findViewById(R.id.frame);
        // to1's picker lists four DSOs.
        RecyclerView dsos = list(landing, R.id.dsoRecycler, 4);
        assertTrue(Host.texts(dsos).contains("Name: Sumon Das") && Host.texts(dsos).contains("DH: Pahartali"));

        // Next with nothing selected shows a toast and stays on the picker.
        landing.findViewById(R.id.next).performClick();
        assertEquals("Please select at least 1 DSO", ShadowToast.getTextOfLatestToast());
        ((EditText) landing.findViewById(R.id.search)).setText("nasrin");
        landing.findViewById(R.id.done).performClick();
        tap(list(landing, R.id.dsoRecycler, 1), "Nasrin Akter");
        ((EditText) landing.findViewById(R.id.search)).setText("");
        landing.findViewById(R.id.done).performClick();
        dsos = list(landing, R.id.dsoRecycler, 4);
        tap(dsos, "Rafiq Islam");
        tap(dsos, "Sumon Das");
        tap(dsos, "Jamal Uddin");
        assertEquals("You can't select more than 3 dso once!", ShadowToast.getTextOfLatestToast());

        landing.findViewById(R.id.next).performClick();
        Host.idle();
        // Next swaps the tracker page into the content container, with one visit tab per chosen
        // DSO.
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(page instanceof DsoTrackerFragment);
        assertEquals(3, ((DsoTrackerFragment) page).getDsoList().size());
        TabLayout tabs = page.requireView().findViewById(R.id.tab);
        Host.idleUntil(() -> tabs.getTabCount() == 3);

        // Re-created with the page and its visit tabs on screen, the tracker opens on its picker.
        FragmentActivity again = (FragmentActivity) screen.recreate().get();
        Host.idle();
        list(again.findViewById(R.id.frame), R.id.dsoRecycler, 4);
    }

    @Test
    public void theTrackerPageShowsTheChosenDsosAuditsAndVisitsForTodayAndAPickedDate() {
        // Audit dates are relative to the run day: two today by dso1, and two three days back by
        // dso1 and dso4.
        LocalDate today = LocalDate.now();
        LocalDate before = today.minusDays(3);
        audit("dso1", "01811000001", today, "09:15:00", "22.3569", "91.7832");
        audit("dso1", "01811000002", today, "10:40:00", "22.3612", "91.7901");
        audit("dso1", "01811000003", before, "11:05:00", "22.3400", "91.8000");
        audit("dso4", "01811000003", before, "12:30:00", "22.3300", "91.8100");
        // dh1's picker lists three DSOs.
        FragmentActivity activity = openTracker("dh1");
        RecyclerView dsos = list(activity.findViewById(R.id.frame), R.id.dsoRecycler, 3);
        tap(dsos, "Nasrin Akter");
        tap(dsos, "Rafiq Islam");
        activity.findViewById(R.id.next).performClick();
        Host.idle();
        View page = activity.getSupportFragmentManager().findFragmentById(R.id.content).requireView();
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) page.findViewById(R.id.mapView)).getMapAsync(m -> map[0] = m);
        TabLayout tabs = page.findViewById(R.id.tab);
        // Waits for both one tab per chosen DSO and the map, since either may arrive later.
        Host.idleUntil(() -> tabs.getTabCount() == 2 && map[0] != null);

        assertEquals("Nasrin Akter", tabs.getTabAt(0).getText().toString());
        // Today's two audits for the first tab become two markers joined by one polyline of two
        // points; the first marker's title carries the shop name.
        assertEquals(2, map[0].getMarkers().size());
        assertTrue(map[0].getMarkers().get(0).getTitle().contains("Rahim Store"));
        assertEquals(1, map[0].getPolylines().size());
        assertEquals(2, map[0].getPolylines().get(0).getPoints().size());
        // The audit list has no adapter until the map switch first turns it on.
        assertNull(((RecyclerView) page.findViewById(R.id.uddokta_list)).getAdapter());
        // Selecting the second tab must move the camera exactly once, measured against the moves
        // counted so far.
        int moves = map[0].getCameraMoves().size();
        tabs.getTabAt(1).select();
        Host.idle();
        assertEquals(moves + 1, map[0].getCameraMoves().size());
        assertTrue(Host.texts(page.findViewById(R.id.pager)).contains("Rafiq Islam"));
        ((Switch) page.findViewById(R.id.mapSwitch)).setChecked(true);
        assertEquals(View.GONE, page.findViewById(R.id.mapView).getVisibility());
        RecyclerView uddoktas = list(page, R.id.uddokta_list, 2);
        assertEquals(View.VISIBLE, uddoktas.getVisibility());
        assertTrue(Host.texts(uddoktas.getChildAt(0)).contains("Audit Time : 09:15 AM"));
        assertTrue(Host.texts(uddoktas.getChildAt(1)).contains("Name: Karim Telecom"));
        ((Switch) page.findViewById(R.id.mapSwitch)).setChecked(false);
        assertEquals(View.GONE, uddoktas.getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.mapView).getVisibility());

        // Picking the date three days back reloads the page; one of that day's audits belongs to
        // the selected DSO, so one marker remains.
        page.findViewById(R.id.datePicker).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so LocalDate's month value is reduced by one;
        // March (3) is passed as 2.
        picker.updateDate(before.getYear(), before.getMonthValue() - 1, before.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idleUntil(() -> map[0].getMarkers().size() == 1 && tabs.getTabCount() == 2);
        assertTrue(map[0].getMarkers().get(0).getTitle().contains("Salma Pharmacy"));

        // A date without audits: choosing a DSO leaves the camera off the earlier date's path.
        LocalDate empty = before.minusDays(1);
        page.findViewById(R.id.datePicker).performClick();
        picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(empty.getYear(), empty.getMonthValue() - 1, empty.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // auditEmpty becoming visible marks the reload as finished for a day with no audits.
        Host.idleUntil(() -> page.findViewById(R.id.auditEmpty).getVisibility() == View.VISIBLE && tabs.getTabCount() == 2);
        // Baseline taken after the reload; tabs 0, 1 and 0 are then selected in turn, and the
        // camera count must not change.
        moves = map[0].getCameraMoves().size();
        for (int tab : new int[]{0, 1, 0}) {
            tabs.getTabAt(tab).select();
            Host.idle();
        }
        assertEquals(moves, map[0].getCameraMoves().size());
    }

    /** A DSO's uddokta audit, sent as the audit form sends it (api/saveUddoktaFormData). */
    private static void audit(String dso, String wallet, LocalDate date, String time, String lat, String lng) {
        // The inner record is sent as a JSON string under auditData, not as a nested object.
        JsonObject auditData = new JsonObject();
        auditData.addProperty("UddoktaWalletNo", wallet);
        // The auditor number is the seed user's contact number, which ties the audit to that DSO.
        auditData.addProperty("AuditorMobileNo", StubServer.user(dso).contactNumber);
        auditData.addProperty("NagadBranding", "Yes");
        JsonObject audit = new JsonObject();
        audit.addProperty("API", "save_data");
        audit.addProperty("APP_VERSION", "3.1.1");
        // Each audit signs the DSO in first and sends its jwt as userToken in the body, not as a
        // header.
        audit.addProperty("userToken", post("/api/login", "application/x-www-form-urlencoded",
                "userName=" + dso + "&userPassword=" + dso + "pass").get("jwt").getAsString());
        // dataId joins the DSO, date and time, e.g. dso1 with today's date and 09:15:00, so every
        // seeded audit gets a distinct id.
        audit.addProperty("dataId", dso + date + time);
        audit.addProperty("agentPhone", wallet);
        audit.addProperty("lattitude", lat);
        audit.addProperty("longitude", lng);
        // LocalDate.toString gives ISO yyyy-MM-dd, the form create_date is sent in.
        audit.addProperty("create_date", date.toString());
        audit.addProperty("create_time", time);
        audit.addProperty("visitStartTime", time);
        audit.addProperty("visitEndTime", time);
        audit.addProperty("auditType", "Uddokta-dso");
        audit.addProperty("auditData", auditData.toString());
        // The server must answer with status "success", or seeding fails the test.
        assertEquals("success", post("/api/saveUddoktaFormData", "application/json", audit.toString())
                .get("status").getAsString());
    }

    private static JsonObject post(String path, String type, String body) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(StubServer.origin() + path).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            // The caller chooses the content type: form-encoded for login, JSON for the audit.
            http.setRequestProperty("Content-Type", type);
            http.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
            // An error status makes getInputStream throw an IOException, which fails the test
            // below; otherwise the reply must parse as a JSON object.
            return JsonParser.parseString(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
