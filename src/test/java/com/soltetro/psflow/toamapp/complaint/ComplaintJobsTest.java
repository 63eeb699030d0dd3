/*
 * Drives the complaint screens end to end under Robolectric. Before each test, setUp resets the
 * server replacement to its seed data and grants permissions. Tests seed complaints over HTTP with
 * file, which gets a session through jwt and sends through post. They then sign a seed user in
 * from the launcher and open the complaint screen with openComplaints, which keeps the controller
 * in the static screen field so a test can recreate it. Tab lists are found by their fragment's
 * complaint type through tabFragment and awaited with tab. Assertions read both the UI (lists,
 * dialogs, toasts, field errors) and the records the server replacement stored.
 */
package com.soltetro.psflow.toamapp.complaint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.complaint.ui.ComplaintActivity;
import com.soltetro.psflow.toamapp.complaint.model.ComplaintModel;
import com.soltetro.psflow.toamapp.complaint.ui.complaint_list.tabs.ComplaintsFragment;
import com.soltetro.psflow.toamapp.complaint.ui.complaint_list.tabs.adapter.ComplaintListAdapter;
import com.soltetro.psflow.toamapp.complaint.ui.complaint_list.tabs.filter.ComplaintFilterDialog;
import com.soltetro.psflow.toamapp.complaint.ui.new_complaint.CreateComplaintFragment;
import com.soltetro.psflow.toamapp.host.Host;
import com.soltetro.psflow.toamapp.ui.activity.TOHomePageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubs.server.StubServer;

/** The complaint jobs, each run from the launcher against the server replacement's seed users. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintJobsTest {

    /** The "sent" toast, as CreateComplaintFragment writes it. */
    private static final String SENT = "\u0986\u09aa\u09a8\u09be\u09b0 \u0985\u09a8\u09c1\u09b8\u09a8\u09cd"
            + "\u09a7\u09be\u09a8 \u09aa\u09be\u09a0\u09be\u09a8\u09cb \u09b9\u09df\u09c7\u099b\u09c7\u0964";

    /**
     * Runs before each test, so every test starts from fresh seed records; useServer also points
     * the app's server setting at the replacement's origin.
     */
    @Before
    public void setUp() {
        Host.useServer();
        Host.grantPermissions();
    }

    /** The complaint screen that openComplaints started. */
    private static ActivityController<? extends Activity> screen;

    /** Signs in and opens the complaint screen from the home page's entry. */
    private static FragmentActivity openComplaints(String userName) {
        // Seed users sign in with their user name followed by "pass", e.g. to1 with to1pass; the
        // home page is the next activity the app asks for.
        Host.signIn(Host.startLauncher(), userName, userName + "pass");
        Activity home = Host.startNext();
        // Tapping the home page's complaint entry only queues an intent; startNextController waits
        // for it and runs the activity through create, start and resume.
        home.findViewById(R.id.tvComplaint).performClick();
        // Kept in the static field so a test can later call recreate on the same controller.
        screen = Host.startNextController();
        Activity complaints = screen.get();
        assertTrue(complaints instanceof ComplaintActivity);
        return (FragmentActivity) complaints;
    }

    /** The list of the tab of the given type once it shows the given count of complaints. */
    private static RecyclerView tab(FragmentActivity activity, String type, int count) {
        ViewPager pager = activity.findViewById(R.id.pager);
        // Tab positions: my_complaints is 0, PENDING is 1, and any other type, such as RESOLVED,
        // is 2.
        pager.setCurrentItem(type.equals("my_complaints") ? 0 : type.equals("PENDING") ? 1 : 2);
        RecyclerView[] list = new RecyclerView[1];
        Host.idleUntil(() -> {
            // Looked up on every pass, because the tab's fragment and its view may not exist yet,
            // or may be replaced, while the pager settles.
            list[0] = tabFragment(activity, type).requireView().findViewById(R.id.complaintRecycler);
            // Measured and laid out by hand at 480 by 4000 pixels because nothing draws the window
            // here; without this the RecyclerView has no child views, and getChildAt(0) in the
            // tests would find nothing.
            list[0].measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list[0].layout(0, 0, 480, 4000);
            // The wait ends only when the adapter holds exactly count items, so a list still
            // loading, or one with extra items, keeps looping until Host's timeout fails the test.
            return list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == count;
        });
        return list[0];
    }

    @Test
    public void aNewComplaintWithAPhotoAppearsFirstInMyComplaints() {
        // Seeds one older complaint, so the new one must be second in storage but first in the
        // list.
        file(jwt("to1"), "Dispute", "an older one", null);
        FragmentActivity activity = openComplaints("to1");
        activity.findViewById(R.id.addNew).performClick();
        Host.idle();
        // The add button swaps the create form into the complaintContaent container.
        Fragment create = activity.getSupportFragmentManager().findFragmentById(R.id.complaintContaent);
        assertTrue(create instanceof CreateComplaintFragment);

        ((Spinner) activity.findViewById(R.id.complaintName)).setSelection(2);
        // This first submit has an empty description, so it must only set the field error and send
        // nothing; the store still holds just the seeded complaint.
        activity.findViewById(R.id.createBtn).performClick();
        Host.idle();
        assertEquals("অনুসন্ধান এর বর্ণনা দিন", ((EditText) activity.findViewById(R.id.complaintDetails)).getError());
        assertEquals(1, StubServer.records("complaints").size());

        ((EditText) activity.findViewById(R.id.complaintDetails)).setText("QR code stand is torn");
        ((EditText) activity.findViewById(R.id.walletNumber)).setText("01811000001");
        // The attach button starts the image picker for a result; the test takes that intent from
        // the shadow and answers it with the content Uri that photo() registered, as the picker
        // would.
        activity.findViewById(R.id.attachPhotoBtn).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo()));
        activity.findViewById(R.id.createBtn).performClick();
        // Waits instead of idling once, since the success toast only appears after the server's
        // reply arrives.
        Host.idleUntil(() -> SENT.equals(ShadowToast.getTextOfLatestToast()));

        List<JsonObject> stored = StubServer.records("complaints");
        assertEquals(2, stored.size());
        // Index 0 is the seeded complaint, so index 1 is the one just filed.
        JsonObject filed = stored.get(1);
        assertEquals("QR code issue", filed.get("complaintType").getAsString());
        assertEquals("to1", filed.get("userName").getAsString());
        // The record carries the filer's name and an approver role of AM, and a non-empty image
        // string shows the picked photo reached the request body.
        assertEquals("AM", filed.get("nextApproverRole").getAsString());
        assertTrue(filed.get("image").getAsString().length() > 0);
        // Two items in My Complaints with the new type at child 0 shows the newest is listed
        // first.
        RecyclerView mine = tab(activity, "my_complaints", 2);
        assertTrue(Host.texts(mine.getChildAt(0)).contains("QR code issue"));
        assertTrue(Host.texts(mine.getChildAt(0)).contains("PENDING"));
    }

    @Test
    public void theListAndItsAddButtonWorkAgainWhenTheScreenIsRecreated() {
        file(jwt("to1"), "Dispute", "an older one", null);
        openComplaints("to1");
        // Recreating through the saved controller destroys and rebuilds the activity, like a
        // configuration change; the list and the add button must still work afterwards.
        FragmentActivity activity = (FragmentActivity) screen.recreate().get();
        Host.idle();

        // The returned list is unused: waiting for one item is itself the check that the rebuilt
        // tab loaded its data.
        tab(activity, "my_complaints", 1);
        activity.findViewById(R.id.addNew).performClick();
        Host.idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.complaintContaent) instanceof CreateComplaintFragment);
    }

    @Test
    public void theTeamTabsListPendingAndResolvedComplaintsPageByPage() {
        String to1 = jwt("to1");
        // Twelve complaints from to1, numbered so that every description is distinct.
        for (int i = 1; i <= 12; i++)
            file(to1, "Dispute", "Dispute " + i, null);
        // Record 0 is the first one filed; AM approving it moves it out of pending, leaving 11
        // pending and 1 resolved.
        String first = StubServer.records("complaints").get(0).get("uuid").getAsString();
        // All parameters travel in the query string; the body is empty and carries am1's bearer.
        post("/api/v1/complaint/update?complaintID=" + first + "&remarks=done&status=APPROVED", jwt("am1"), "");

        FragmentActivity activity = openComplaints("am1");

        RecyclerView pending = tab(activity, "PENDING", 11);
        // Eleven distinct descriptions across all 11 adapter items means no complaint was repeated
        // across pages; distinctDescriptions also asserts they run newest first.
        assertEquals(11, distinctDescriptions(pending, 11));
        assertTrue(Host.texts(pending.getChildAt(0)).contains("Dispute"));
        RecyclerView resolved = tab(activity, "RESOLVED", 1);
        assertTrue(Host.texts(resolved.getChildAt(0)).contains("RESOLVED"));
    }

    @Test
    public void theRoleFilterOffersTheLevelsBelowAndReloadsTheTeamTabs() {
        // One complaint from a TO and one from a DH, so AM's pending tab starts with two.
        file(jwt("to1"), "Dispute", "from the TO", null);
        file(jwt("dh1"), "Dispute", "from the DH", null);
        FragmentActivity activity = openComplaints("am1");
        RecyclerView pending = tab(activity, "PENDING", 2);

        ComplaintFilterDialog filter = openFilter(activity, pending);
        View sheet = filter.requireView();
        // For an AM, the CH, RSM and AM levels (its own and those above) are disabled, while TOTM,
        // DH and DSO below it stay enabled.
        for (int id : new int[] {R.id.radioCH, R.id.radioRSM, R.id.radioAM})
            assertFalse(sheet.findViewById(id).isEnabled());
        for (int id : new int[] {R.id.radioTOTM, R.id.radioDH, R.id.radioDSO})
            assertTrue(sheet.findViewById(id).isEnabled());
        // Choosing DH and applying reloads pending down to dh1's single complaint, and the
        // fragment then reports DH as its filter role.
        sheet.findViewById(R.id.radioDH).performClick();
        sheet.findViewById(R.id.buttonApplyFilter).performClick();
        tab(activity, "PENDING", 1);
        assertEquals("DH", ((ComplaintsFragment) tabFragment(activity, "PENDING")).getFilterRole());

        // Reopened from the same list; clearing and applying brings both complaints back.
        sheet = openFilter(activity, pending).requireView();
        sheet.findViewById(R.id.buttonClearFilter).performClick();
        sheet.findViewById(R.id.buttonApplyFilter).performClick();
        tab(activity, "PENDING", 2);
    }

    @Test
    public void aTerritoryOfficerMayFilterOnlyByTheDistributionLevels() {
        FragmentActivity activity = openComplaints("to1");
        // The filter opens from the pending tab even while it is empty; for a TO only DH and DSO
        // are enabled.
        View sheet = openFilter(activity, tab(activity, "PENDING", 0)).requireView();

        for (int id : new int[] {R.id.radioCH, R.id.radioRSM, R.id.radioAM, R.id.radioTOTM})
            assertFalse(sheet.findViewById(id).isEnabled());
        for (int id : new int[] {R.id.radioDH, R.id.radioDSO})
            assertTrue(sheet.findViewById(id).isEnabled());
    }

    @Test
    public void theNextApproverSeesTheDetailsAndResolvesTheComplaint() {
        // Filed with a base64 JPEG, so the detail dialog has an attachment to show.
        file(jwt("to1"), "QR code issue", "QR code stand is torn", photoBase64());
        FragmentActivity activity = openComplaints("am1");
        RecyclerView pending = tab(activity, "PENDING", 1);

        // The card opens a Dialog, not a fragment, so it is taken from ShadowDialog and its texts
        // are read from its window's decor view.
        pending.getChildAt(0).findViewById(R.id.complaintCard).performClick();
        Dialog detail = ShadowDialog.getLatestDialog();
        String shown = Host.texts(detail.getWindow().getDecorView());
        assertTrue(shown.contains("QR code issue") && shown.contains("to1") && shown.contains("TO")
                && shown.contains("QR code stand is torn"));
        // The wallet beside the filer's name is the filer's (to1's) number, not the approver's.
        assertEquals("01720000001", ((TextView) detail.findViewById(R.id.walletNumber)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.attachment).getVisibility());
        Button resolve = detail.findViewById(R.id.resolveIssue);
        // The first tap, with empty remarks, only sets an error on the remarks field; nothing is
        // sent and the dialog stays open.
        resolve.performClick();
        Host.idle();
        assertEquals("আপনার মন্তব্য লিখুন।", ((EditText) detail.findViewById(R.id.remarks)).getError());
        ((EditText) detail.findViewById(R.id.remarks)).setText("Replaced the stand");
        resolve.performClick();
        // The dialog closes only after the update call completes, so isShowing going false marks
        // the end of the round trip.
        Host.idleUntil(() -> !detail.isShowing());

        assertEquals("স্টাটাস আপডেট করা হয়েছে।", ShadowToast.getTextOfLatestToast());
        JsonObject stored = StubServer.records("complaints").get(0);
        // Status RESOLVED and the approver's remark are now on the first and only record.
        assertEquals("RESOLVED", stored.get("statusName").getAsString());
        assertEquals("Replaced the stand", stored.get("remarks").getAsString());
        // The toolbar image asks for the home page; the intent is only peeked, so nextIntent on
        // the next step can still take it.
        activity.findViewById(R.id.imageView3).performClick();
        assertEquals(TOHomePageActivity.class.getName(), shadowOf(Host.app()).peekNextStartedActivity()
                .getComponent().getClassName());
        // Starts the home page from that intent, reopens the complaints entry, and checks that the
        // resolved tab now lists the complaint.
        Host.start(Host.nextIntent()).get().findViewById(R.id.tvComplaint).performClick();
        tab((FragmentActivity) Host.startNext(), "RESOLVED", 1);
    }

    private static Fragment tabFragment(FragmentActivity activity, String type) {
        // Tab fragments are children of the fragment in complaintContaent, so they are searched in
        // its child manager and matched by complaint type; null if no tab of that type exists yet.
        for (Fragment f : activity.getSupportFragmentManager().findFragmentById(R.id.complaintContaent)
                .getChildFragmentManager().getFragments())
            if (f instanceof ComplaintsFragment && ((ComplaintsFragment) f).getComplaintType().equals(type))
                return f;
        return null;
    }

    private static ComplaintFilterDialog openFilter(FragmentActivity activity, RecyclerView list) {
        ((View) list.getParent()).findViewById(R.id.filter).performClick();
        ComplaintFilterDialog[] dialog = new ComplaintFilterDialog[1];
        Host.idleUntil(() -> {
            // The dialog is looked for in the pending tab's parent manager, whichever list was
            // passed, and counts as open only once resumed, so an instance that is not resumed is
            // skipped.
            for (Fragment f : tabFragment(activity, "PENDING").getParentFragmentManager().getFragments())
                if (f instanceof ComplaintFilterDialog && f.isResumed())
                    dialog[0] = (ComplaintFilterDialog) f;
            return dialog[0] != null;
        });
        return dialog[0];
    }

    private static int distinctDescriptions(RecyclerView list, int count) {
        Set<String> seen = new HashSet<>();
        // Starting at Long.MAX_VALUE lets the first item pass; each later item needs a strictly
        // smaller create timestamp, so two equal timestamps fail.
        long previous = Long.MAX_VALUE;
        ComplaintListAdapter adapter = (ComplaintListAdapter) list.getAdapter();
        for (int i = 0; i < count; i++) {
            ComplaintModel item = adapter.peek(i);
            assertTrue(item.getCreateTimestamp() < previous);
            previous = item.getCreateTimestamp();
            seen.add(item.getDescription());
        }
        // Duplicate descriptions collapse in the set, so 11 items with one repeat would give 10.
        return seen.size();
    }

    /** Files a complaint as the app's create call does (query fields, the photo in the body). */
    private static void file(String jwt, String type, String description, String image) {
        JsonObject body = new JsonObject();
        body.addProperty("image", image);
        // Type and description are URL-encoded into the query, so "QR code issue" goes out as
        // QR+code+issue; the wallet parameter is sent empty.
        post("/api/v1/complaint/create?complaintType=" + encode(type) + "&description=" + encode(description)
                + "&uddoktaWallet=", jwt, body.toString());
    }

    /** A session jwt of the seed user, from the sign-in endpoint. */
    private static String jwt(String userName) {
        // Logs in with a form post and no bearer, using the seed password (user name plus "pass"),
        // and returns the jwt field of the JSON reply.
        return JsonParser.parseString(post("/api/login", null, "userName=" + userName + "&userPassword=" + userName
                + "pass")).getAsJsonObject().get("jwt").getAsString();
    }

    private static String post(String path, String bearer, String body) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(StubServer.origin() + path).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            // Without a bearer the body is form-encoded, as for login; with one it is JSON, as for
            // the complaint calls.
            http.setRequestProperty("Content-Type", bearer == null ? "application/x-www-form-urlencoded"
                    : "application/json");
            if (bearer != null)
                http.setRequestProperty("Authorization", "Bearer " + bearer);
            http.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
            // Any status other than 200 fails the test here, before the body is read.
            assertEquals(200, http.getResponseCode());
            return new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // I/O errors become assertion failures, so callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    private static String encode(String text) {
        // Form-style encoding: spaces become + and other reserved characters become percent
        // escapes.
        return URLEncoder.encode(text, StandardCharsets.UTF_8);
    }

    private static String photoBase64() {
        // A blank 40 by 30 bitmap compressed to JPEG at quality 90; only a decodable image is
        // needed, not its content.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        return Base64.getEncoder().encodeToString(jpeg.toByteArray());
    }

    /** A photo as the image picker hands it back: a content Uri the content resolver opens. */
    private static Uri photo() {
        byte[] jpeg = Base64.getDecoder().decode(photoBase64());
        // A document-style content Uri, resolved only through the stream supplier registered
        // below.
        Uri uri = Uri.parse("content://com.android.externalstorage.documents/document/primary%3ADCIM%2Fshop.jpg");
        // Registers a supplier on the shadow content resolver, so each open of this Uri yields a
        // fresh stream over the same JPEG bytes.
        shadowOf(Host.app().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(jpeg));
        return uri;
    }
}
