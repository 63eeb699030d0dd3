/*
 * Drives the TMO leave flow end to end. tmo1 signs in, opens the leave report from the home page,
 * opens the new-leave form from its floating button, fills the dates through the real
 * DatePickerDialog and submits. Assertions then check the record StubServer stored, the row the
 * report list shows, and the totals the next form loads. Dates are taken relative to today, so
 * each run uses future dates.
 */
package com.soltetro.psflow.toamapp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import stubs.server.StubServer;

/** The TMO leave jobs, run from the launcher against the server replacement's seed users. */
@RunWith(RobolectricTestRunner.class)
public class TmoLeaveJobsTest {

    @Before
    public void setUp() {
        Host.useServer();
        Host.grantPermissions();
    }

    /** Signs tmo1 in and opens the leave report from the home page. */
    private static Activity openReport() {
        Host.signIn(Host.startLauncher(), "tmo1", "tmo1pass");
        // Each startNext launches the activity the previous step asked for, so the order of clicks
        // here is the order of screens.
        Host.startNext().findViewById(R.id.tvTmoLeaveReport).performClick();
        return Host.startNext();
    }

    /**
     * Takes the report screen and returns the blank leave form opened by its floating button.
     */
    private static Activity openNewLeave(Activity report) {
        report.findViewById(R.id.floatingActionButton4).performClick();
        return Host.startNext();
    }

    /** Taps a date button and sets the date in the picker it opens. */
    private static void pick(Activity form, int button, LocalDate date) {
        form.findViewById(button).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based while LocalDate's are one-based. For example, March is
        // 3 in LocalDate and 2 in the picker.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        // The positive button fires the form's date listener; idle lets the resulting toast or
        // button label update land.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
    }

    private static String text(Activity activity, int id) {
        // The date and day-count fields are Buttons, so their labels carry the values.
        return ((Button) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void anApplicationIsSubmittedThenListedAndCountedInTheStats() {
        // Two days after from gives an inclusive span of three days (from, from+1, from+2), which
        // is why "3 Days" is expected.
        LocalDate from = LocalDate.now().plusDays(3);
        LocalDate till = from.plusDays(2);
        Activity form = openNewLeave(openReport());

        pick(form, R.id.btnFromDate, from);
        pick(form, R.id.btnToDate, till);
        assertEquals("3 Days", text(form, R.id.btnNumberOfDays));
        ((EditText) form.findViewById(R.id.etLeaveDetails)).setText("পারিবারিক অনুষ্ঠান");
        ((TMOLeaveActivity) form).submit(null);

        Activity report = Host.startNext();
        assertTrue(report instanceof TMOLeaveReportActivity);
        // Stored dates must equal LocalDate.toString, the ISO yyyy-MM-dd form.
        JsonObject stored = StubServer.records("tmoLeaves").get(0);
        assertEquals(from.toString(), stored.get("from_date").getAsString());
        assertEquals(till.toString(), stored.get("till_date").getAsString());
        assertEquals("tmo1", stored.get("userName").getAsString());
        ListView list = report.findViewById(R.id.lvLeaveReport);
        // The list fills from an asynchronous fetch, so the test waits for exactly one row.
        Host.idleUntil(() -> list.getChildCount() == 1);
        String row = Host.texts(list.getChildAt(0));
        // The row text joins the texts of the row's views; the day count and its unit sit on
        // separate lines.
        assertTrue(row, row.contains("পারিবারিক অনুষ্ঠান") && row.contains("3\nদিন") && row.contains("PENDING"));

        Activity next = openNewLeave(report);
        // The new form loads the last leave date and the running total asynchronously, so the test
        // waits on the date before reading the total.
        Host.idleUntil(() -> text(next, R.id.btnlastDayLeaveDate).equals(till.toString()));
        assertEquals("3", text(next, R.id.btnTotalLeaveDaysTillDate));
    }

    @Test
    public void aToDateBeforeTheFromDateIsRefusedAndASingleDayCountsOne() {
        LocalDate from = LocalDate.now().plusDays(10);
        Activity form = openNewLeave(openReport());
        pick(form, R.id.btnFromDate, from);

        // A to-date one day before the from-date is refused. A toast is shown and the button's tag
        // goes back to "notSet", which submit treats as unset, so nothing is stored.
        pick(form, R.id.btnToDate, from.minusDays(1));
        assertEquals("সঠিক তারিখ দিন", ShadowToast.getTextOfLatestToast());
        assertEquals("notSet", form.findViewById(R.id.btnToDate).getTag());
        ((TMOLeaveActivity) form).submit(null);
        assertTrue(StubServer.records("tmoLeaves").isEmpty());

        // Equal from and to dates count inclusively as one day.
        pick(form, R.id.btnToDate, from);
        assertEquals("1 Days", text(form, R.id.btnNumberOfDays));
    }
}
