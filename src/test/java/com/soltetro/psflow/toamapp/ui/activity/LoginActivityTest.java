/*
 * Checks that the launcher opens the login form, and that an empty password is caught on the form
 * before anything reaches StubServer.
 */
package com.soltetro.psflow.toamapp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/** The program's start: the launcher and its login form. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        Host.useServer();
        Host.grantPermissions();
    }

    @Test
    public void launcherOpensTheLoginForm() {
        Activity screen = Host.startLauncher();

        assertTrue(screen instanceof LoginActivity);
        // On launch the form card and button are visible and the progress bar is gone, so no login
        // is in progress.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cardView2).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.button).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.progressBar).getVisibility());
        assertTrue(screen.findViewById(R.id.etPhoneNo).isShown());
        assertTrue(screen.findViewById(R.id.etPassword).isShown());
    }

    @Test
    public void emptyPasswordShowsItsErrorAndSendsNothing() {
        Activity screen = Host.startLauncher();
        ((EditText) screen.findViewById(R.id.etPhoneNo)).setText("to1");

        screen.findViewById(R.id.button).performClick();
        Host.idle();

        // With a phone number but no password, the click stops at field validation: the password
        // field carries the error, no dialog opens and StubServer has counted no requests.
        assertEquals("পাসওয়ার্ড দিন", ((EditText) screen.findViewById(R.id.etPassword)).getError().toString());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, StubServer.requestCount());
    }
}
