/*
 * Drives the beneficiary info verification screens end to end as the seed user to1: searching by
 * beneficiary ID, the verification form with its confirm and error dialogs, and the update history
 * with its sync counts. Each test checks its outcome in three places: the texts on screen, the
 * records the StubServer received, and the BeneficiaryInfoDTO rows kept in Room. The home and
 * search fields hold the screens the helpers opened, so a test can search again or open the
 * history from the same home page.
 */
package com.soltetro.psflow.toamapp.infoverification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.host.Host;
import com.soltetro.psflow.toamapp.infoverification.data.entities.BeneficiaryInfoDTO;
import com.soltetro.psflow.toamapp.infoverification.ui.InfoUpdateHistoryActivity;
import com.soltetro.psflow.toamapp.infoverification.ui.InfoVerificationActivity;
import com.soltetro.psflow.toamapp.offlinework.TMODatabase;
import com.soltetro.psflow.toamapp.operation.PSDialogMsg;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import stubs.server.StubServer;

/** The beneficiary info verification jobs, run from the launcher with a seed TO user. */
@RunWith(RobolectricTestRunner.class)
public class InfoVerificationJobsTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test. Later assertions read get(0) from updates() and from the
        // server's records as this test's own update, so every test starts from this setup.
        Host.freshDatabase();
        Host.useServer();
        Host.grantPermissions();
    }

    /**
     * Set by home() and search(), and read again by the tests after verify() returns only the
     * verification screen.
     */
    private Activity home;
    private Activity search;

    /** Signs in as to1 and keeps the home page. */
    private Activity home() {
        // The seed password is the user name followed by "pass"; startNext then takes the screen
        // that the sign-in opened.
        Host.signIn(Host.startLauncher(), "to1", "to1pass");
        return home = Host.startNext();
    }

    /** Opens the search from the home page and searches for the text; returns the search screen. */
    private Activity search(Activity home, String text) {
        // The click has to come before startNext, because startNext picks up the search screen
        // that this click starts.
        home.findViewById(R.id.tvVerification).performClick();
        search = Host.startNext();
        ((EditText) search.findViewById(R.id.editSearch)).setText(text);
        search.findViewById(R.id.buttonSearch).performClick();
        return search;
    }

    private Activity verify(String beneficiaryId) {
        // Launcher, home, search and then the screen that the search opened; with an unknown ID a
        // dialog is shown instead, so callers pass only IDs that the server knows.
        search(home(), beneficiaryId);
        Activity verification = Host.startNext();
        assertTrue(verification instanceof InfoVerificationActivity);
        return verification;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for a PSDialogMsg showing the text. */
    private static PSDialogMsg dialogWith(String text) {
        // Polls until the latest dialog is a showing PSDialogMsg and the text appears anywhere
        // among its view texts, so a prefix of the message is enough, as in the first test.
        Host.idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof PSDialogMsg && d.isShowing() && Host.texts(d.getWindow().getDecorView()).contains(text);
        });
        // Fetches the latest dialog again; this is the one the condition matched, unless another
        // dialog opened in between.
        return (PSDialogMsg) ShadowDialog.getLatestDialog();
    }

    /** Submits and confirms, as the user taps submit then the confirm dialog's button. */
    private static void submit(Activity verification) {
        verification.findViewById(R.id.buttonSubmit).performClick();
        dialogWith("কনফার্ম").okButton.performClick();
    }

    /** The updates kept in Room, newest first (read off the main thread, as Room requires). */
    private static List<BeneficiaryInfoDTO> updates() throws Exception {
        ExecutorService reader = Executors.newSingleThreadExecutor();
        try {
            // Future.get blocks the test until the query has run on the reader thread and rethrows
            // any failure wrapped in an ExecutionException; shutdown in finally lets that thread
            // end.
            return reader.submit(() -> TMODatabase.getInstance(Host.app()).getDatasDao().getAllBeneficiaryInfo()).get();
        } finally {
            reader.shutdown();
        }
    }

    /** Switches the device's network off (null) or back to the given one. */
    private static NetworkInfo setNetwork(NetworkInfo network) {
        ConnectivityManager cm = (ConnectivityManager) Host.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The previous network is returned so the caller can switch it back later; passing null
        // leaves no active network.
        NetworkInfo before = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(network);
        return before;
    }

    @Test
    public void aKnownIdOpensTheBeneficiaryAndAnUnknownOneShowsNotFound() {
        Activity verification = verify("BEN-1001");
        assertEquals("রহিমা বেগম", text(verification, R.id.textBeneficiaryName));
        assertEquals("01812000001", text(verification, R.id.textBeneficiaryContact));
        assertEquals("অপেক্ষমাণ", text(verification, R.id.textStatus));

        ((EditText) search.findViewById(R.id.editSearch)).setText("BEN-9999");
        search.findViewById(R.id.buttonSearch).performClick();
        dialogWith("কোন উপকারভোগীর ন");
    }

    @Test
    public void confirmingTheListedNumberStoresItAndKeepsTheUpdateAsSyncedEvenAfterACancelledNewNumber() throws Exception {
        Activity verification = verify("BEN-1001");
        CompoundButton numberCorrect = verification.findViewById(R.id.switchContactCorrected);
        // With the switch unchecked, the typed 01911222333 is submitted and then cancelled at the
        // confirm dialog. The switch is checked again, so the second submit must send the listed
        // 01812000001.
        numberCorrect.setChecked(false);
        ((EditText) verification.findViewById(R.id.spfNewContact)).setText("01911222333");
        verification.findViewById(R.id.buttonSubmit).performClick();
        dialogWith("কনফার্ম").cancelButton.performClick();
        numberCorrect.setChecked(true);

        submit(verification);
        Host.idleUntil(verification::isFinishing);

        assertEquals("01812000001", StubServer.records("beneficiaryUpdates").get(0).get("newContact").getAsString());
        // A syncStatus of 1 counts as synced in the history screen, as the later tests show.
        assertEquals(1, updates().get(0).syncStatus);
    }

    @Test
    public void aListedNumberInBengaliDigitsIsSentInEnglishDigits() throws Exception {
        Activity verification = verify("BEN-1002");

        verification.findViewById(R.id.buttonSubmit).performClick();
        dialogWith("কনফার্ম").okButton.performClick();
        Host.idleUntil(verification::isFinishing);

        // The form is submitted unchanged, so the listed number is sent; the assertion expects
        // plain ASCII digits.
        assertEquals("01812000002", StubServer.records("beneficiaryUpdates").get(0).get("newContact").getAsString());
    }

    @Test
    public void aCorrectedNumberIsCheckedForPatternAndDuplicatesThenStored() throws Exception {
        Activity verification = verify("BEN-1001");
        ((CompoundButton) verification.findViewById(R.id.switchContactCorrected)).setChecked(false);
        EditText newContact = verification.findViewById(R.id.spfNewContact);

        // Ten digits keep the submit button disabled. The next value has eleven digits starting
        // with 02, so the click goes through and is answered by a dialog, which is closed with ok.
        newContact.setText("0181200000");
        assertFalse(verification.findViewById(R.id.buttonSubmit).isEnabled());
        newContact.setText("02812000009");
        verification.findViewById(R.id.buttonSubmit).performClick();
        dialogWith("নাম্বারটি সঠিক নয়").okButton.performClick();

        // This number passes the form's checks, but after the confirm a dialog appears and the
        // server records nothing.
        newContact.setText("01812000003");
        submit(verification);
        dialogWith("ইতিমধ্যে নিবন্ধিত");
        assertTrue(StubServer.records("beneficiaryUpdates").isEmpty());

        // Only an accepted number finishes the screen and reaches both the server and Room.
        newContact.setText("01912345678");
        submit(verification);
        Host.idleUntil(verification::isFinishing);
        assertEquals("01912345678", StubServer.records("beneficiaryUpdates").get(0).get("newContact").getAsString());
        assertEquals("01912345678", updates().get(0).newContact);
    }

    @Test
    public void anOfflineUpdateIsKeptUnsyncedAndSyncNowSendsIt() throws Exception {
        Activity verification = verify("BEN-1003");
        // No active network, so the update can only be kept locally; syncStatus 0 and an empty
        // server record list show that nothing was sent.
        NetworkInfo online = setNetwork(null);
        submit(verification);
        Host.idleUntil(verification::isFinishing);
        assertEquals(0, updates().get(0).syncStatus);
        assertTrue(StubServer.records("beneficiaryUpdates").isEmpty());

        setNetwork(online);
        // home is the page that verify() left in the field. The history shows one unsynced update
        // and no synced ones until sync now is pressed.
        home.findViewById(R.id.tvVerificationHistory).performClick();
        Activity history = Host.startNext();
        assertTrue(history instanceof InfoUpdateHistoryActivity);
        Host.idleUntil(() -> "1".equals(text(history, R.id.textNotSyncedInfoUpdate)));
        assertEquals("0", text(history, R.id.textSyncedInfoUpdate));

        history.findViewById(R.id.imageSyncNow).performClick();
        Host.idleUntil(() -> "1".equals(text(history, R.id.textSyncedInfoUpdate)));
        assertEquals("0", text(history, R.id.textNotSyncedInfoUpdate));
        assertEquals(1, updates().get(0).syncStatus);
        assertEquals("BEN-1003", StubServer.records("beneficiaryUpdates").get(0).get("beneficiaryID").getAsString());
    }

    /** Keeps an update in Room with the given sync status, as an earlier session left it. */
    private static void kept(String beneficiaryId, String contact, int syncStatus) throws Exception {
        // The row is written directly, bypassing the form, to stand for the state an earlier
        // session left.
        BeneficiaryInfoDTO dto = new BeneficiaryInfoDTO();
        dto.beneficiaryID = beneficiaryId;
        dto.newContact = contact;
        dto.syncStatus = syncStatus;
        ExecutorService writer = Executors.newSingleThreadExecutor();
        // get waits for the insert to finish, so the row exists before the app opens the history.
        writer.submit(() -> TMODatabase.getInstance(Host.app()).getDatasDao().insertBeneficiaryInfo(dto)).get();
        writer.shutdown();
    }

    @Test
    public void syncNowMovesFailedAndUnsentUpdatesToSyncedAndADuplicateToFailed() throws Exception {
        // Two updates are kept with status 2, counted as failed, and one with status 0, counted as
        // not synced. Its contact 01812000001 is the number the first test reads for BEN-1001.
        kept("BEN-1001", "01912000001", 2);
        kept("BEN-1002", "01912000002", 2);
        kept("BEN-1003", "01812000001", 0);
        home();
        home.findViewById(R.id.tvVerificationHistory).performClick();
        Activity history = Host.startNext();
        Host.idleUntil(() -> "1".equals(text(history, R.id.textNotSyncedInfoUpdate)));
        assertEquals("2", text(history, R.id.textFailedToSyncedInfoUpdate));

        history.findViewById(R.id.imageSyncNow).performClick();
        // After sync, the counts go from 2 failed and 1 unsent to 2 synced, 1 failed and 0 unsent.
        Host.idleUntil(() -> "2".equals(text(history, R.id.textSyncedInfoUpdate)));
        assertEquals("1", text(history, R.id.textFailedToSyncedInfoUpdate));
        assertEquals("0", text(history, R.id.textNotSyncedInfoUpdate));
    }
}
