/*
 * Tests the sign-in flows from the launcher against the stub server's seed users: the home screen
 * and entries each role gets, a wrong password, returning users with a kept, revoked or
 * unrecoverable session, a forced password change, logout, a recreated screen after the location
 * disclosure, and a session ended while a screen is paused. settle waits out the requests a new
 * screen sends on its own, so that a session the test revokes afterwards is seen only by later
 * checks. formShown tells the login form apart from a launcher that forwards straight on.
 */
package com.soltetro.psflow.toamapp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.host.Host;
import com.soltetro.psflow.toamapp.operation.MyApplication;
import com.soltetro.psflow.toamapp.operation.PSDialogMsg;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** The sign-in jobs, each run from the launcher against the server replacement's seed users. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {

    @Before
    public void setUp() {
        Host.useServer();
        Host.grantPermissions();
    }

    /**
     * Starts a fresh launcher, signs in, and starts whatever activity login sent next, which for a
     * flagged user is PasswordChangeActivity rather than a home page.
     */
    private static Activity signIn(String userName, String password) {
        Host.signIn(Host.startLauncher(), userName, password);
        Activity home = Host.startNext();
        settle();
        return home;
    }

    /**
     * Lets the screen's own requests (the home page's session check) reach the server and be
     * answered, so that a session the test ends afterwards is not seen by a check sent before.
     */
    private static void settle() {
        // Repeats rounds of idle, 300 ms sleep, idle until a round adds no server requests; e.g. a
        // count going from 4 to 5 forces another round, which ends once the count stays at 5.
        int before;
        do {
            before = StubServer.requestCount();
            Host.idle();
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                // An interrupted sleep fails the test instead of leaving requests unsettled.
                throw new AssertionError(e);
            }
            Host.idle();
        } while (StubServer.requestCount() != before);
    }

    private static boolean formShown(Activity login) {
        // The form counts as shown only when cardView2 is visible; a forwarded returning user
        // never shows it.
        return login.findViewById(R.id.cardView2).getVisibility() == View.VISIBLE;
    }

    @Test
    public void tmoSignsInToTheHomePageWithTheirName() {
        Activity home = signIn("tmo1", "tmo1pass");

        assertTrue(home instanceof HomePageActivity);
        assertEquals("tmo1", ((TextView) home.findViewById(R.id.tvUserName)).getText().toString());
    }

    @Test
    public void otherRolesSignInToTheirHomeWithTheirRolesEntries() {
        Activity home = signIn("to1", "to1pass");

        // A TO home shows the verification entry and hides the POSM receive and return entry.
        assertTrue(home instanceof TOHomePageActivity);
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvVerification).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.posmReceiveReturn).getVisibility());
    }

    @Test
    public void anAreaManagerGetsTheAreaManagerEntries() {
        Activity home = signIn("am1", "am1pass");

        assertTrue(home instanceof TOHomePageActivity);
        assertEquals(View.GONE, home.findViewById(R.id.tvVerification).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvLeaveApplication).getVisibility());
    }

    @Test
    public void aSecondUserInTheSameProcessGetsTheirOwnRolesEntries() {
        // The bp user has no verification entry; after logout, dso3 in the same process gets one,
        // so entries are not carried over from the first user.
        Activity bpHome = signIn("bp1", "bp1pass");
        assertEquals(View.GONE, bpHome.findViewById(R.id.tvVerification).getVisibility());
        bpHome.findViewById(R.id.imageLogout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Starts the activity that logout sent, which should show the form.
        Activity login = Host.start(Host.nextIntent()).get();
        Host.idleUntil(() -> formShown(login));

        Host.signIn(login, "dso3", "dso3pass");
        Activity dsoHome = Host.startNext();

        assertEquals(View.VISIBLE, dsoHome.findViewById(R.id.tvVerification).getVisibility());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStaysOnTheForm() {
        Activity login = Host.startLauncher();
        Host.signIn(login, "to1", "nope");
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof PSDialogMsg);

        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        assertTrue(Host.texts(error.getWindow().getDecorView()).contains("Wrong user name or password"));
        // No activity was started, so the user stays on the form.
        assertNull(shadowOf(Host.app()).getNextStartedActivity());
        assertTrue(formShown(login));
    }

    @Test
    public void aReturningUserGoesStraightToTheirHome() {
        signIn("to1", "to1pass");

        // A second launch with the stored session skips the form and forwards to the TO home.
        Activity restarted = Host.startLauncher();

        assertFalse(formShown(restarted));
        assertEquals(TOHomePageActivity.class.getName(), Host.nextIntent().getComponent().getClassName());
    }

    @Test
    public void aReturningUserWithARevokedSessionGetsANewOneThroughRelogin() {
        signIn("to1", "to1pass");
        String oldJwt = MyApplication.getPref().getJwtToken();
        // Ends every server session for to1; the launcher must relogin and store a new JWT that
        // the server accepts.
        StubServer.revokeAll("to1");

        Host.startLauncher();

        assertEquals(TOHomePageActivity.class.getName(), Host.nextIntent().getComponent().getClassName());
        String newJwt = MyApplication.getPref().getJwtToken();
        assertNotEquals(oldJwt, newJwt);
        assertTrue(StubServer.isSessionValid(newJwt));
    }

    @Test
    public void aReturningUserWhoseReloginFailsGetsTheForm() {
        signIn("to1", "to1pass");
        StubServer.revokeAll("to1");
        // With sessions revoked and the user token renewed, the launcher falls back to the form,
        // with first-time launch set again and no activity started.
        StubServer.renewUserToken("to1");

        Activity restarted = Host.startLauncher();
        Host.idleUntil(() -> formShown(restarted));

        assertTrue(MyApplication.getPref().isFirstTimeLaunch());
        assertNull(shadowOf(Host.app()).getNextStartedActivity());
    }

    @Test
    public void aFlaggedUserMustChangeThePasswordAndTheNextSignInNeedsTheNewOne() {
        Activity change = signIn("tmo2", "tmo2pass");
        assertTrue(change instanceof PasswordChangeActivity);

        setPasswords(change, "abc123");
        ((PasswordChangeActivity) change).changePassword(null);
        Host.idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Invalid Password"));
        // The rejected password leaves the server's password unchanged.
        assertEquals("tmo2pass", StubServer.user("tmo2").password);

        setPasswords(change, "Kx7mPw2q");
        ((PasswordChangeActivity) change).changePassword(null);
        // The accepted password sends the user back to LoginActivity and stores the new password
        // on the server.
        Activity login = Host.startNext();
        assertTrue(login instanceof LoginActivity);
        assertEquals("Kx7mPw2q", StubServer.user("tmo2").password);

        Host.signIn(login, "tmo2", "tmo2pass");
        // The old password now gets the error dialog; only the new one reaches HomePageActivity.
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof PSDialogMsg);
        Host.signIn(login, "tmo2", "Kx7mPw2q");
        assertTrue(Host.startNext() instanceof HomePageActivity);
    }

    private static void setPasswords(Activity change, String password) {
        ((EditText) change.findViewById(R.id.etNewPassword)).setText(password);
        ((EditText) change.findViewById(R.id.etConfirmNewPassword)).setText(password);
    }

    @Test
    public void logoutFromTheToolbarGoesBackToTheFormForGood() {
        Activity home = signIn("tmo1", "tmo1pass");

        home.findViewById(R.id.imageLogout).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent toLogin = Host.nextIntent();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        Activity login = Host.start(toLogin).get();
        Host.idleUntil(() -> formShown(login));
        // A fresh launcher shows the form too, so logout cleared the stored session.
        assertTrue(formShown(Host.startLauncher()));
    }

    @Test
    public void theLocationDisclosureLeavesTheFormUsableWhenTheScreenIsRecreated() {
        String[] asked = {Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};
        // Camera and location are denied so login asks for them; they are then granted and the
        // result is delivered by hand.
        shadowOf(Host.app()).denyPermissions(asked);
        ActivityController<? extends Activity> login = Host.launch();
        Host.grantPermissions();
        // new int[3] holds three zeros, the platform's granted value for each permission.
        login.get().onRequestPermissionsResult(101, asked, new int[3]);
        Host.idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // After recreation no fragment tagged location_disclosure may remain, and sign-in must
        // still work.
        LoginActivity again = (LoginActivity) login.recreate().get();
        Host.idleUntil(() -> formShown(again));
        // Clears earlier started activities so nextIntent reads the one from this sign-in.
        shadowOf(Host.app()).clearNextStartedActivities();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("location_disclosure"));
        Host.signIn(again, "to1", "to1pass");
        assertEquals(TOHomePageActivity.class.getName(), Host.nextIntent().getComponent().getClassName());
    }

    @Test
    public void resumingAScreenAfterTheServerEndsTheSessionGoesBackToLogin() {
        Host.signIn(Host.startLauncher(), "to1", "to1pass");
        // Keeps the controller to drive the lifecycle; settling first lets the home's own session
        // check be answered while the session is still valid.
        ActivityController<? extends Activity> home = Host.startNextController();
        settle();
        StubServer.revokeAll("to1");

        // Resuming checks the session again; once it is revoked, the home sends the user to login
        // and finishes.
        home.pause().resume();

        assertEquals(LoginActivity.class.getName(), Host.nextIntent().getComponent().getClassName());
        assertTrue(home.get().isFinishing());
    }
}
