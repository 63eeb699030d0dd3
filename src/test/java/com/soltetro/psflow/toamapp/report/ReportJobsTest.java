/*
 * Drives the Prism report screens end to end under Robolectric against the stub server. Each test
 * signs a seed user in from the launcher and follows the home page's report entry to the dashboard
 * or KPI screen. It then asserts on the rows the list shows. Helpers advance the main looper so
 * loads finish, and rebuild rows by creating and binding view holders straight from the adapter.
 * Other helpers work the filter sheet and its search dialog. Every test relies on setUp running
 * first, pointing the app at the stub server and granting permissions before the launcher starts.
 */
package com.soltetro.psflow.toamapp.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.common.ui.search.SearchDialog;
import com.soltetro.psflow.toamapp.filter.data.dto.SearchableItemDTO;
import com.soltetro.psflow.toamapp.filter.ui.ReportFilterDialog;
import com.soltetro.psflow.toamapp.host.Host;
import com.soltetro.psflow.toamapp.offlinework.TMODatabase;
import com.soltetro.psflow.toamapp.report.dashboard.ui.PrismDashboardActivity;
import com.soltetro.psflow.toamapp.report.kpi.ui.PrismKPIActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Executors;

import stubs.server.StubServer;

/**
 * The Prism report jobs (dashboard, KPI and the report filter), each run from the launcher with a
 * seed user through the home page's report entry, against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportJobsTest {

    @Before
    public void setUp() {
        // Runs before each test's launcher start, so every request the screens make goes to the
        // stub server.
        Host.useServer();
        Host.grantPermissions();
    }

    /** Signs in, opens the home page's report entry and there the given entry (dashboard or kpi). */
    private static FragmentActivity open(String userName, int entry) {
        // Seed users sign in with their user name followed by "pass", so ch1 uses ch1pass.
        Host.signIn(Host.startLauncher(), userName, userName + "pass");
        // Each startNext returns the activity the previous click launched. The three calls must
        // therefore stay in this order: home, report menu, then the chosen report screen.
        Host.startNext().findViewById(R.id.prismReport).performClick();
        Host.startNext().findViewById(entry).performClick();
        return (FragmentActivity) Host.startNext();
    }

    /** Runs the main looper with the clock moving, so layout passes and animations happen. */
    private static void settle() {
        // idleFor moves the paused main looper's clock 300 ms ahead and runs whatever becomes due,
        // including delayed posts that a plain idle would leave waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** The texts of the list's rows as the adapter binds them, one row a line. */
    private static String rows(RecyclerView list) {
        // Settles first so the item count reflects the latest data. Newlines inside a row become
        // spaces, so each row stays one line and split("\n") indexes rows.
        settle();
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            all.append(Host.texts(row(list, i)).replace('\n', ' ')).append('\n');
        return all.toString();
    }

    /** The view the list's adapter binds for the position, with its click handlers. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // A fresh holder is created and bound on every call, so any position works even off
        // screen. Repeated calls return different views, so a test that clicks a row and then
        // inspects it must keep the one view.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static RecyclerView waitForRows(Activity screen, int list, int count) {
        RecyclerView recycler = screen.findViewById(list);
        // The count must match exactly, not reach at least that many, before the list is returned.
        Host.idleUntil(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() == count);
        return recycler;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void dashboardShowsTheUsersRowsByPeriodWithTheirChildren() {
        FragmentActivity dashboard = open("ch1", R.id.dashboard);
        assertTrue(dashboard instanceof PrismDashboardActivity);
        // Waits for the sync label to fill in before checking the exact time the stub server
        // reports.
        Host.idleUntil(() -> text(dashboard, R.id.textLastSynced).startsWith("Last synced"));
        assertEquals("Last synced: 17-Dec-2026 09:30 AM", text(dashboard, R.id.textLastSynced));

        // Target only (on at the start): Bill Pay has no target for the day, so only Cash In shows.
        RecyclerView list = waitForRows(dashboard, R.id.recyclerDashboard, 1);
        String pd = rows(list);
        // 3,100 achieved against a 4,000 target gives 3100 / 4000 = 77.5 %, the percentage the row
        // shows.
        assertTrue(pd, pd.contains("Cash In") && pd.contains("3,100 (77.5 %)") && pd.contains("4,000"));

        // Turning the target-only switch off brings back rows without a target for the day, such
        // as Bill Pay.
        dashboard.findViewById(R.id.switchTarget).performClick();
        assertTrue(rows(list).contains("Bill Pay"));
        // The MTD radio changes the period, and the row figures change with it.
        dashboard.findViewById(R.id.radioMTD).performClick();
        assertTrue(rows(list).contains("64,000 (71.1 %)"));

        // One bound view is kept so the effect of its click, the expanded children, can be read
        // off that same view.
        View cashIn = row(list, 0);
        cashIn.performClick();
        settle();
        View children = cashIn.findViewById(R.id.layoutChildContainer);
        assertEquals(View.VISIBLE, children.getVisibility());
        String child = Host.texts(children);
        // A child row shows the child's name, number and level in parentheses.
        assertTrue(child, child.contains("Rahela Begum") && child.contains("01760000001") && child.contains("(RSM)"));
    }

    @Test
    public void aDsoSeesTheirOwnDashboardWithoutFilterOrChildren() {
        FragmentActivity dashboard = open("dso1", R.id.dashboard);

        RecyclerView list = waitForRows(dashboard, R.id.recyclerDashboard, 1);
        assertTrue(rows(list).contains("62 (77.5 %)"));
        // For a DSO the row's expand indicator and the screen's filter icon are both gone.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.imageExpandIndicator).getVisibility());
        assertEquals(View.GONE, dashboard.findViewById(R.id.imageFilter).getVisibility());
    }

    @Test
    public void kpiListsTheUsersRowsTenAPageAndLoadsMoreOnScroll() {
        FragmentActivity kpi = open("ch1", R.id.kpi);
        assertTrue(kpi instanceof PrismKPIActivity);

        // The first page holds 10 rows. Scrolling to the end loads the rest, 12 in all for ch1.
        RecyclerView list = waitForRows(kpi, R.id.recyclerKPI, 10);
        Host.idleUntil(() -> text(kpi, R.id.textLastSynced).equals("Last synced: 17-Dec-2026 09:30 AM"));
        assertTrue(rows(list).split("\n")[0].contains("Dhaka Cluster Apr"));
        scrollToEnd(list);
        waitForRows(kpi, R.id.recyclerKPI, 12);
        settle();
        // The request count is taken once all 12 rows are in. A second scroll to the end must not
        // raise it, so the list stops asking for pages once it has every row.
        int requests = StubServer.requestCount();

        scrollToEnd(list);
        settle();
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals(requests, StubServer.requestCount());
    }

    @Test
    public void aDsoGetsTheirOwnKpiWithoutFilter() {
        FragmentActivity kpi = open("dso1", R.id.kpi);

        RecyclerView list = waitForRows(kpi, R.id.recyclerKPI, 2);
        String shown = rows(list);
        assertTrue(shown, shown.contains("Delwar Hossain Feb") && shown.contains("Delwar Hossain Jan"));
        assertEquals(View.GONE, kpi.findViewById(R.id.imageFilter).getVisibility());
    }

    @Test
    public void hqAtTheTopOfTheLineGetsTheNationalDashboardAndTheClustersKpi() {
        // Signs in by hand rather than through open, because it keeps the report menu activity to
        // open the KPI screen from it after the dashboard.
        Host.signIn(Host.startLauncher(), "hq1", "hq1pass");
        Host.startNext().findViewById(R.id.prismReport).performClick();
        Activity reports = Host.startNext();
        reports.findViewById(R.id.dashboard).performClick();
        FragmentActivity dashboard = (FragmentActivity) Host.startNext();
        String national = rows(waitForRows(dashboard, R.id.recyclerDashboard, 1));
        assertTrue(national, national.contains("4,650 (77.5 %)"));

        reports.findViewById(R.id.kpi).performClick();
        FragmentActivity kpi = (FragmentActivity) Host.startNext();
        assertTrue(rows(waitForRows(kpi, R.id.recyclerKPI, 10)).contains("Dhaka Cluster"));
    }

    private static void scrollToEnd(RecyclerView list) {
        // Both a jump to the last position and a long scroll of 10,000 px are made, each followed
        // by a settle. A listener that watches either the last visible position or scroll events
        // therefore sees the end.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        list.smoothScrollBy(0, 10_000);
        settle();
    }

    @Test
    public void theFilterDrillsDownFromALevelBelowTheUsersAndClearGoesBack() {
        FragmentActivity dashboard = open("ch1", R.id.dashboard);
        RecyclerView list = waitForRows(dashboard, R.id.recyclerDashboard, 1);

        ReportFilterDialog filter = openFilter(dashboard);
        View sheet = filter.requireView();
        // ch1 cannot pick its own CH level, only levels below it.
        assertFalse(sheet.findViewById(R.id.radioCH).isEnabled());
        sheet.findViewById(R.id.radioRSM).performClick();
        pick("Dhaka North");
        // The RSM list the dialog loaded is read back from Room under the parent key RSM, and its
        // first entry's number is checked.
        assertEquals("01760000001", cached("RSM").get(0).getNumber());

        // Adding the next filter opens another search, where an AM is picked. The banner later
        // names this AM.
        sheet.findViewById(R.id.buttonAddNextFilter).performClick();
        pick("Anisur Rahman");
        sheet.findViewById(R.id.buttonApplyFilter).performClick();
        // Waits for the filtered target of 1,200 to show. 930 / 1,200 = 77.5 %, as asserted after
        // the banner.
        Host.idleUntil(() -> rows(list).contains("1,200"));
        assertEquals("Anisur Rahman (AM)", text(dashboard, R.id.textBanner));
        assertTrue(rows(list).contains("930 (77.5 %)"));

        filter = openFilter(dashboard);
        filter.requireView().findViewById(R.id.buttonClearFilter).performClick();
        // Clearing brings back the user's own 4,000 target and empties the banner.
        Host.idleUntil(() -> rows(list).contains("4,000"));
        assertEquals("", text(dashboard, R.id.textBanner));
    }

    @Test
    public void anRsmFiltersTheKpiByASalesOfficerFoundBySearch() {
        FragmentActivity kpi = open("rsm1", R.id.kpi);
        RecyclerView list = waitForRows(kpi, R.id.recyclerKPI, 3);

        View sheet = openFilter(kpi).requireView();
        // For rsm1, CH and RSM are disabled and AM is enabled, so only levels below the user's own
        // can be chosen.
        assertFalse(sheet.findViewById(R.id.radioCH).isEnabled());
        assertFalse(sheet.findViewById(R.id.radioRSM).isEnabled());
        assertTrue(sheet.findViewById(R.id.radioAM).isEnabled());
        sheet.findViewById(R.id.radioDSO).performClick();
        pick("Delwar Hossain");
        sheet.findViewById(R.id.buttonApplyFilter).performClick();

        waitForRows(kpi, R.id.recyclerKPI, 2);
        assertTrue(rows(list).split("\n")[0].contains("Delwar Hossain Feb"));
        assertEquals("Delwar Hossain (DSO)", text(kpi, R.id.textBanner));
    }

    /** The filter lists cached in Room under the parent, read off the main thread as Room asks. */
    private static List<SearchableItemDTO> cached(String parent) {
        try {
            // Room refuses queries on the main thread, so the read runs on a new single-thread
            // executor and get() blocks until it returns. Any failure becomes an AssertionError.
            return Executors.newSingleThreadExecutor().submit(() ->
                    TMODatabase.getInstance(Host.app()).getDatasDao().getSearchableListByParent(parent)).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static ReportFilterDialog openFilter(FragmentActivity screen) {
        screen.findViewById(R.id.imageFilter).performClick();
        // The filter is a fragment that attaches later. The loop rescans the fragment manager
        // until the filter is there and has a view, since requireView would throw before then.
        Host.idle();
        ReportFilterDialog[] found = new ReportFilterDialog[1];
        Host.idleUntil(() -> {
            for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments())
                if (f instanceof ReportFilterDialog)
                    found[0] = (ReportFilterDialog) f;
            return found[0] != null && found[0].getView() != null;
        });
        return found[0];
    }

    /** Waits for the search dialog to show its list, searches it for the text and taps the row found. */
    private static void pick(String text) {
        // The sheet opens the search dialog after the tap, so the wait lasts until the latest
        // dialog is a SearchDialog that is showing.
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof SearchDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog search = ShadowDialog.getLatestDialog();
        RecyclerView items = search.findViewById(R.id.recyclerSearchableItems);
        ((EditText) search.findViewById(R.id.editSearch)).setText(text);
        // Typing filters the list. The wait needs exactly one row that contains the text, so a
        // search text matching several rows never ends the wait.
        Host.idleUntil(() -> items.getAdapter().getItemCount() == 1 && rows(items).contains(text));
        for (int i = 0; i < items.getAdapter().getItemCount(); i++)
            if (Host.texts(row(items, i)).contains(text)) {
                row(items, i).performClick();
                Host.idle();
                return;
            }
        // Reached only when no row contains the text. The message lists the rows that were shown.
        throw new AssertionError("no row " + text + " in " + rows(items));
    }
}
