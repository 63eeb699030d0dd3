/*
 * Checks three sign-in rules by driving real activities under Robolectric against StubServer. The
 * first is where a signed-in role is routed once the config fetch completes. The second is which
 * new passwords the password-change screen rejects locally. The third is that an outdated app
 * version is sent to the store page instead of signing in. Every test starts from setUp, and
 * Host.nextIntent and Host.startNext then read the intents the screen under test fires. The
 * password test uses the server's request counter and the stored password to show that no request
 * was made.
 */
package com.soltetro.psflow.toamapp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.EditText;

import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.host.Host;
import com.soltetro.psflow.toamapp.operation.MyApplication;
import com.soltetro.psflow.toamapp.operation.PSDialogMsg;
import com.soltetro.psflow.toamapp.response.LoginResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** The rules the sign-in jobs rest on: role routing, the password rules and the version gate. */
@RunWith(RobolectricTestRunner.class)
public class SignInRulesTest {

    /**
     * The exact URI the upgrade dialog must open. It is also registered with the package manager
     * so that an ACTION_VIEW for it resolves to an activity.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.soltetro.psflow.toamapp";

    @Before
    public void setUp() {
        // Runs before each test, ahead of any activity launch, so every screen started later sees
        // this server and permission setup.
        Host.useServer();
        Host.grantPermissions();
    }

    @Test
    public void afterAFetchedConfigTmoGoesToTheHomePageAndEveryOtherRoleToTheToHome() {
        // The launcher is LoginActivity. Its onComplete is then called directly with an
        // already-completed Task, so routing runs without waiting on a real fetch.
        LoginActivity login = (LoginActivity) Host.startLauncher();

        // Only the stored role changes between the two halves: TMO must route to HomePageActivity.
        MyApplication.getPref().setUserInfo(signedInAs("TMO"));
        login.onComplete(Tasks.forResult(null));
        assertEquals(HomePageActivity.class.getName(), Host.nextIntent().getComponent().getClassName());

        // DSO is one non-TMO role, and it must route to TOHomePageActivity instead.
        MyApplication.getPref().setUserInfo(signedInAs("DSO"));
        login.onComplete(Tasks.forResult(null));
        assertEquals(TOHomePageActivity.class.getName(), Host.nextIntent().getComponent().getClassName());
    }

    /**
     * Builds the response through Gson from JSON, so its fields are filled as a parsed server
     * reply would fill them. Only role varies; the other fields are fixed.
     */
    private static LoginResponse signedInAs(String role) {
        return new Gson().fromJson("{\"status\":\"success\",\"userName\":\"u\",\"userToken\":\"t\","
                + "\"userID\":\"1\",\"role\":\"" + role + "\",\"homeLocationText\":\"\",\"jwt\":\"j\"}", LoginResponse.class);
    }

    @Test
    public void thePasswordScreenRefusesWhatItsRulesForbidWithoutAskingTheServer() {
        // Signing tmo2 in leads to the password-change screen, as the cast shows. The request
        // count is read after sign-in so that sign-in's own requests are excluded.
        Host.signIn(Host.startLauncher(), "tmo2", "tmo2pass");
        PasswordChangeActivity change = (PasswordChangeActivity) Host.startNext();
        int requests = StubServer.requestCount();

        // Each pair is a password and a fragment its rejection toast must contain. Each password
        // breaks one rule: fewer than six characters, whitespace, an alphabetic run, a numeric
        // run, a keyboard run, and a repeated digit.
        String[][] refused = {
                {"Kx7m", "at least 6 characters"},
                {"Kx7 mPw2", "whitespace"},
                {"Kxyz7Pw", "illegal sequence 'xyz'"},
                {"Kx789Pw", "illegal sequence '789'"},
                {"Kasd7Pw", "illegal sequence 'asd'"},
                {"Kx777Pw", "illegal pattern"},
        };
        for (String[] attempt : refused) {
            ((EditText) change.findViewById(R.id.etNewPassword)).setText(attempt[0]);
            ((EditText) change.findViewById(R.id.etConfirmNewPassword)).setText(attempt[0]);
            // Null stands for the View a click handler would receive.
            change.changePassword(null);
            // Lets the posted toast land before it is read.
            Host.idle();
            String toast = ShadowToast.getTextOfLatestToast();
            // The message carries the password and the toast, so a failure shows which rule fired
            // instead of the expected one.
            assertTrue(attempt[0] + ": " + toast, toast.startsWith("Invalid Password") && toast.contains(attempt[1]));
        }
        ((EditText) change.findViewById(R.id.etNewPassword)).setText("Kx7mPw2q");
        ((EditText) change.findViewById(R.id.etConfirmNewPassword)).setText("Kx7mPw2r");
        // A password that passes the rules but has a different confirmation is reported as an
        // error on the confirm field, not as a toast.
        change.changePassword(null);
        assertEquals(change.getString(R.string.error_new_password_doesnt_match),
                ((EditText) change.findViewById(R.id.etConfirmNewPassword)).getError().toString());

        // An unchanged count shows that no attempt reached the server, and tmo2's stored password
        // is still the original.
        assertEquals(requests, StubServer.requestCount());
        assertEquals("tmo2pass", StubServer.user("tmo2").password);
    }

    @Test
    public void anOutdatedAppIsSentToTheStoreInsteadOfSigningIn() {
        // The test expects the installed build to count as older than this version, so sign-in
        // stops at the version gate.
        StubServer.setCurrentAppVersion("3.2.0");
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Without an activity that resolves the view intent, tapping OK could not produce the
        // store intent; the registered browser entry makes it resolve.
        shadowOf(Host.app().getPackageManager()).addResolveInfoForIntent(view, browser);
        Activity login = Host.startLauncher();

        Host.signIn(login, "to1", "to1pass");
        // The upgrade dialog appears only after the asynchronous sign-in reply, so the test waits
        // for it rather than reading the latest dialog at once.
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof PSDialogMsg);
        PSDialogMsg upgrade = (PSDialogMsg) ShadowDialog.getLatestDialog();
        // Not cancelable means the user cannot dismiss the dialog and carry on with the outdated
        // build.
        assertFalse(shadowOf(upgrade).isCancelable());
        upgrade.okButton.performClick();

        Intent store = Host.nextIntent();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE_PAGE, store.getDataString());
        // The first-launch flag is still set, which shows sign-in never completed.
        assertTrue(MyApplication.getPref().isFirstTimeLaunch());
    }
}
