/*
 * Drives the leave screens as seed users (to1, am1 and dso1) would, from the launcher onward,
 * against the StubServer. Data owned by other users is set up by HTTP calls straight to the
 * server, using a JWT from its login endpoint, so the app only ever sees it through its own
 * requests. The helpers share one rule: after any action, poll with Host.idleUntil while advancing
 * the main looper's clock, until the list or text under test reaches the expected state. screen
 * keeps the controller of the last leave screen opened, so a test can re-create that screen.
 */
package com.soltetro.psflow.toamapp.leave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.host.Host;
import com.soltetro.psflow.toamapp.leave.ui.LeaveApplicationActivity;
import com.soltetro.psflow.toamapp.leave.ui.submitted.SubmittedLeaveFragment;
import com.soltetro.psflow.toamapp.operation.AuthOperation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

import stubs.server.StubServer;

/** The leave jobs, each run from the launcher with seed users against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class LeaveJobsTest {

    /**
     * Milliseconds in one day. apply adds (days - 1) of these to the start, so a 2-day leave ends
     * one day after it starts and a 1-day leave ends on the same day.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Before
    public void setUp() {
        // This setup has no database reset, so each test's assertions rest on server records and
        // on lists that the screens load from the server.
        Host.useServer();
        Host.grantPermissions();
    }

    /** The leave screen that openLeave started. */
    private static ActivityController<? extends Activity> screen;

    /** Signs in from the launcher and opens the home page's leave entry. */
    private static FragmentActivity openLeave(String userName) {
        Host.signIn(Host.startLauncher(), userName, userName + "pass");
        Activity home = Host.startNext();
        home.findViewById(R.id.tvLeaveApplication).performClick();
        // The controller is kept, not just the activity, so that
        // theApproversHistoryShowsTheirOwnDecision can re-create the same screen.
        screen = Host.startNextController();
        Activity leave = screen.get();
        assertTrue(leave instanceof LeaveApplicationActivity);
        return (FragmentActivity) leave;
    }

    /** The list of the page shown at the given tab, once it has the given number of rows. */
    private static RecyclerView tab(FragmentActivity leave, int position, int recyclerId, int rows) {
        ViewPager2 pager = leave.findViewById(R.id.pagerLeaveApplication);
        // Switching without smooth scrolling moves the pager straight to the page; rows then waits
        // for that page's list to load.
        pager.setCurrentItem(position, false);
        return rows(leave, recyclerId, rows);
    }

    private static RecyclerView rows(FragmentActivity leave, int recyclerId, int rows) {
        // A one-element array lets the polling lambda hand the view back out. The wait needs the
        // adapter count to match exactly, and for a non-empty list at least one laid-out child, so
        // callers can use getChildAt(0).
        RecyclerView[] list = new RecyclerView[1];
        Host.idleUntil(() -> {
            frames();
            list[0] = leave.findViewById(recyclerId);
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == rows
                    && (rows == 0 || list[0].getChildCount() > 0);
        });
        return list[0];
    }

    /** Lets the main looper's clock run on, so the screen draws its frames (layout, pager pages, list rows). */
    private static void frames() {
        // The pager pages and list rows are laid out only as frames are drawn, so every poll moves
        // the clock on by 50 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Picks a date in the picker a date button opens, as a user would, and confirms it. */
    private static void pickDate(Activity activity, int buttonId, Calendar date) {
        activity.findViewById(buttonId).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based, which is the form updateDate expects, so the month is
        // passed through unchanged.
        picker.getDatePicker().updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
    }

    private static Calendar daysFromToday(int days) {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DATE, days);
        return date;
    }

    private static String dayOf(long time) {
        // Compares only the calendar day, so a minimum date in the picker matches however far into
        // the day it was set.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(time);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Sends a request to the server replacement as the signed-in user would (setup of other users' data). */
    private static String call(String jwt, String pathAndQuery, String body) {
        try {
            // POST to the stub's origin. Without a JWT the body is form-encoded, as login needs;
            // otherwise it is sent as JSON with a Bearer token. An error status makes
            // getInputStream throw, which becomes an IllegalStateException.
            HttpURLConnection http = (HttpURLConnection) new URL(StubServer.origin() + pathAndQuery).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            if (jwt != null)
                http.setRequestProperty("Authorization", "Bearer " + jwt);
            http.setRequestProperty("Content-Type", jwt == null ? "application/x-www-form-urlencoded" : "application/json");
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            return new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String jwt(String userName) {
        // Logs in with the seed password (the user name followed by "pass") and returns the jwt
        // field of the reply.
        return JsonParser.parseString(call(null, "/api/login", "userName=" + userName + "&userPassword=" + userName + "pass"))
                .getAsJsonObject().get("jwt").getAsString();
    }

    /** An application of the user (from today, the given days) stored through the server; returns its uuid. */
    private static String apply(String userName, String type, int days) throws Exception {
        StubServer.User user = StubServer.user(userName);
        // Example: with days = 3, from is now and to is from + 2 * DAY, which the form would count
        // as 3 days. The description is URL-encoded because it goes in the query string, and the
        // body stays empty.
        long from = daysFromToday(0).getTimeInMillis();
        String json = call(jwt(userName), "/api/v1/leave/create?userID=" + user.userID + "&role=" + user.role
                + "&leaveType=" + type + "&from=" + from + "&to=" + (from + (days - 1) * DAY)
                + "&description=" + URLEncoder.encode("জ্বর", "UTF-8"), "");
        return JsonParser.parseString(json).getAsJsonObject().get("uuid").getAsString();
    }

    /** The row whose texts hold the given text. */
    private static View row(RecyclerView list, String text) {
        View[] row = new View[1];
        int[] next = {0};
        Host.idleUntil(() -> {
            // Rows below the screen are brought in one after another, as a user scrolls.
            list.scrollToPosition(next[0]++ % list.getAdapter().getItemCount());
            frames();
            for (int i = 0; i < list.getChildCount(); i++)
                if (Host.texts(list.getChildAt(i)).contains(text))
                    row[0] = list.getChildAt(i);
            return row[0] != null;
        });
        return row[0];
    }

    private static AlertDialog openRow(RecyclerView list, String text) {
        row(list, text).performClick();
        Host.idle();
        // Clicking a row is expected to open an AlertDialog, and the latest dialog is cast to that
        // type.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** A decision on an application, sent to the server as the approver's app sends it. */
    private static void decide(String approver, String uuid, String status) {
        // Always sent with role AM and a reason left empty; the status string is put into the JSON
        // body unescaped.
        call(jwt(approver), "/api/v1/leave/update?userID=" + StubServer.user(approver).userID + "&role=AM&applicationID=" + uuid,
                "{\"statusName\":\"" + status + "\",\"reason\":\"\"}");
    }

    @Test
    public void aToAppliesAndTheSubmittedListAndTheSummaryShowIt() {
        FragmentActivity leave = openLeave("to1");
        rows(leave, R.id.recyclerMySubmission, 0);
        leave.findViewById(R.id.fabAddLeaveRequest).performClick();
        Host.idle();

        // From two days ago through today counts as 3 days inclusively, which is the text the
        // assertion expects.
        pickDate(leave, R.id.buttonFromDate, daysFromToday(-2));
        pickDate(leave, R.id.buttonToDate, daysFromToday(0));
        assertEquals("3 দিন", text(leave, R.id.textTotalCount));
        ((RadioButton) leave.findViewById(R.id.radioSickLeave)).setChecked(true);
        ((EditText) leave.findViewById(R.id.editLeaveReason)).setText("জ্বর");
        leave.findViewById(R.id.buttonSubmit).performClick();

        RecyclerView submitted = rows(leave, R.id.recyclerMySubmission, 1);
        String row = Host.texts(submitted.getChildAt(0));
        assertTrue(row, row.contains("3\nদিন") && row.contains("অ্যাপ্লায়েড"));
        // This test created the only leave application, so get(0) is it. It must go to am1 as the
        // next approver.
        JsonObject stored = StubServer.records("leaveApplications").get(0);
        assertEquals("SICK_LEAVE", stored.get("eventTypeName").getAsString());
        assertEquals(StubServer.user("am1").userID, stored.get("nextApproverID").getAsString());

        leave.findViewById(R.id.fabAddLeaveRequest).performClick();
        // Opening the form again shows the running total, which now includes the 3 days just
        // applied.
        Host.idleUntil(() -> "3 দিন".equals(text(leave, R.id.textTotalLeaveTillDate)));
    }

    @Test
    public void theApproverApprovesOrRejectsWithRemarksAndTheApplicantSeesTheStatus() throws Exception {
        apply("to1", "SICK_LEAVE", 2);
        apply("to1", "CASUAL_LEAVE", 1);
        FragmentActivity leave = openLeave("am1");
        // Tab 1 lists the applications that am1 must decide on, two of them here.
        RecyclerView requested = tab(leave, 1, R.id.recyclerRequireApproval, 2);

        AlertDialog casual = openRow(requested, leave.getString(R.string.casual_leave));
        casual.findViewById(R.id.buttonRejectApplication).performClick();
        // Rejecting without remarks only shows a toast; the same dialog is used again once remarks
        // are entered.
        assertEquals("বাতিল করার জন্যে অবশ্যই মন্তব্য দিতে হবে", ShadowToast.getTextOfLatestToast());
        ((EditText) casual.findViewById(R.id.editRemarks)).setText("কাজের চাপ");
        casual.findViewById(R.id.buttonRejectApplication).performClick();
        // Each decision removes its row from the list: 2 rows, then 1, then 0.
        requested = rows(leave, R.id.recyclerRequireApproval, 1);
        openRow(requested, leave.getString(R.string.sick_leave)).findViewById(R.id.buttonApproveApplication).performClick();
        rows(leave, R.id.recyclerRequireApproval, 0);

        AuthOperation.Companion.logOut(leave);
        // logOut starts an activity too; clearing the queued activities lets openLeave follow only
        // the screens of the new sign-in.
        shadowOf(Host.app()).clearNextStartedActivities();
        RecyclerView submitted = rows(openLeave("to1"), R.id.recyclerMySubmission, 2);
        assertTrue(Host.texts(row(submitted, leave.getString(R.string.casual_leave))).contains("ক্যানসেলড"));
        assertTrue(Host.texts(row(submitted, leave.getString(R.string.sick_leave))).contains("অ্যাপ্রুভড"));
    }

    @Test
    public void theApproversHistoryShowsTheirOwnDecision() throws Exception {
        // One application is decided and one is left pending, so the history tab must show exactly
        // one row: the decided one.
        decide("am1", apply("to1", "SICK_LEAVE", 2), "APPROVED");
        apply("to1", "CASUAL_LEAVE", 1);

        FragmentActivity leave = openLeave("am1");
        RecyclerView history = tab(leave, 2, R.id.recyclerRequestedLeaveHistory, 1);

        String row = Host.texts(history.getChildAt(0));
        assertTrue(row, row.contains("to1") && row.contains("অ্যাপ্রুভড") && row.contains(leave.getString(R.string.sick_leave)));

        // Re-created, the screen keeps its three pages and the history still shows the decision.
        FragmentActivity again = (FragmentActivity) screen.recreate().get();
        assertEquals(3, ((TabLayout) again.findViewById(R.id.tabsLeaveApplication)).getTabCount());
        assertEquals(row, Host.texts(tab(again, 2, R.id.recyclerRequestedLeaveHistory, 1).getChildAt(0)));
    }

    @Test
    public void theFormKeepsDatesInTheirLimitsAndCountsDaysInclusively() {
        FragmentActivity leave = openLeave("to1");
        rows(leave, R.id.recyclerMySubmission, 0);
        leave.findViewById(R.id.fabAddLeaveRequest).performClick();
        Host.idle();

        leave.findViewById(R.id.buttonFromDate).performClick();
        DatePickerDialog from = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The start-date picker allows dates back to five days before today; cancel closes it
        // without choosing a date.
        assertEquals(dayOf(daysFromToday(-5).getTimeInMillis()), dayOf(from.getDatePicker().getMinDate()));
        from.cancel();

        pickDate(leave, R.id.buttonFromDate, daysFromToday(-2));
        pickDate(leave, R.id.buttonToDate, daysFromToday(-2));
        DatePickerDialog till = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The end-date picker cannot go earlier than the chosen start, and the same start and end
        // day count as 1 day.
        assertEquals(dayOf(daysFromToday(-2).getTimeInMillis()), dayOf(till.getDatePicker().getMinDate()));
        assertEquals("1 দিন", text(leave, R.id.textTotalCount));

        // Moving the start past the chosen end clears the end date back to its prompt and sets the
        // count to 0 days.
        pickDate(leave, R.id.buttonFromDate, daysFromToday(0));
        assertEquals(leave.getString(R.string.select_one), text(leave, R.id.buttonToDate));
        assertEquals("0 দিন", text(leave, R.id.textTotalCount));
    }

    @Test
    public void theSubmittedListLoadsTheNextPageAtItsEnd() throws Exception {
        // Eleven applications: the first load is expected to show ten.
        for (int i = 0; i < 11; i++)
            apply("to1", "CASUAL_LEAVE", 1);
        FragmentActivity leave = openLeave("to1");
        RecyclerView submitted = rows(leave, R.id.recyclerMySubmission, 10);

        // Scrolling to the tenth row, the last one loaded, should fetch the next page and bring
        // the count to eleven.
        submitted.smoothScrollToPosition(9);
        rows(leave, R.id.recyclerMySubmission, 11);
    }

    @Test
    public void aDsoSeesOnlyTheSubmittedList() {
        FragmentActivity leave = openLeave("dso1");

        // A DSO gets the submitted list fragment straight in the container, with no tabs.
        Fragment shown = leave.getSupportFragmentManager().findFragmentById(R.id.layoutLeaveApplicationContainer);
        assertTrue(shown instanceof SubmittedLeaveFragment);
        assertNull(leave.findViewById(R.id.tabsLeaveApplication));
    }
}
