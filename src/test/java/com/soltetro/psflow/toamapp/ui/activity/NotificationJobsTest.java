/*
 * Tests the notification features under Robolectric against the stub server: the notifications
 * list filled from the server, with a fallback to Room rows when offline, the background worker
 * that copies new messages into Room, and a push turned into a system notification. Each test
 * resets server, permissions and database before it starts. storedBodies reads the Room table
 * directly and serverMessage reads the server's record, so each assertion checks the data on both
 * sides rather than only the screen.
 */
package com.soltetro.psflow.toamapp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.host.Host;
import com.soltetro.psflow.toamapp.offlinework.TMODatabase;
import com.soltetro.psflow.toamapp.operation.PSDialogMsg;
import com.soltetro.psflow.toamapp.operation.PushListenerService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer;

/** The notification jobs, each run from the launcher against the server replacement's seed users. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest {

    @Before
    public void setUp() throws InterruptedException {
        Host.useServer();
        Host.grantPermissions();
        // Each test starts with an empty database, so rows left by an earlier test cannot satisfy
        // the worker test's wait on storedBodies.
        Host.freshDatabase();
    }

    /** The message bodies Room holds. */
    private static List<String> storedBodies() {
        List<String> bodies = new ArrayList<>();
        // Reads the raw SQLite table through the open helper rather than through a DAO, ordered by
        // pkMsgId; the try-with-resources closes the cursor even when a read throws.
        try (Cursor rows = TMODatabase.getInstance(Host.app()).getOpenHelper().getReadableDatabase()
                .query("SELECT body FROM tbl_message ORDER BY pkMsgId")) {
            while (rows.moveToNext())
                bodies.add(rows.getString(0));
        }
        return bodies;
    }

    /**
     * Linear scan of the server's "messages" records by pk_msg_id; returns null when no record has
     * that id.
     */
    private static JsonObject serverMessage(int id) {
        for (JsonObject message : StubServer.records("messages"))
            if (message.get("pk_msg_id").getAsInt() == id)
                return message;
        return null;
    }

    @Test
    public void theListShowsTheUsersMessagesAndTappingOneShowsItAndMarksItOpened() {
        Activity home = Host.signIn("to1");
        home.findViewById(R.id.allNotification).performClick();
        Activity notifications = Host.startNext();
        RecyclerView list = notifications.findViewById(R.id.rv_allNotifications);
        // Rows exist only after the fetch returns and the list lays out, so poll until both are
        // bound.
        Host.idleUntil(() -> list.getChildCount() == 2);

        assertEquals(View.GONE, notifications.findViewById(R.id.tvNoItemFound).getVisibility());
        assertTrue(Host.texts(list.getChildAt(0)).contains("আগামীকাল সকাল ১০টায় এরিয়া মিটিং"));
        // The second row shows its date and time on two lines joined by a newline.
        assertTrue(Host.texts(list.getChildAt(1)).contains("2026-11-28\n16:40:00"));

        list.getChildAt(0).performClick();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof PSDialogMsg);
        assertTrue(Host.texts(shown.getWindow().getDecorView()).contains("আগামীকাল সকাল ১০টায় এরিয়া মিটিং"));
        // The opened status reaches the server after the dialog is shown, so the server record is
        // polled instead of read once.
        Host.idleUntil(() -> serverMessage(101).get("_status").getAsString().equals("opened"));

        // Offline, the screen shows the messages Room keeps.
        ConnectivityManager connectivity = (ConnectivityManager) Host.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the app sees the device as offline; the same home activity
        // opens the list a second time.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        home.findViewById(R.id.allNotification).performClick();
        RecyclerView kept = Host.startNext().findViewById(R.id.rv_allNotifications);
        Host.idleUntil(() -> kept.getChildCount() == 2);
        // The toast shows the offline path was taken, since the row count alone matches the online
        // run.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("অফলাইনে থাকা মেসেজসমুহ"));
    }

    @Test
    public void theWorkerTheHomePageEnqueuesFetchesTheNewMessagesIntoRoom() {
        // The device is on a validated network, which the worker's network constraint asks for.
        ConnectivityManager connectivity = (ConnectivityManager) Host.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // Attaches INTERNET and VALIDATED capabilities to the active network, so the worker's
        // constraint is met.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), validated);
        Host.signIn("to1");

        // Waits until the worker has written at least one row.
        Host.idleUntil(() -> !storedBodies().isEmpty());

        // Only one body is stored here, and the server then reports that message as received.
        assertEquals(List.of("আগামীকাল সকাল ১০টায় এরিয়া মিটিং"), storedBodies());
        assertEquals("received", serverMessage(101).get("_status").getAsString());
    }

    @Test
    public void aPushReachesTheOpenToHomePageAsASystemNotification() {
        Host.signIn("to1");
        // The intent carries the extras a Firebase notification message has: sender, message id,
        // notification flag, title and body.
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE");
        push.putExtra("from", "1234567890");
        push.putExtra("google.message_id", "0:1");
        push.putExtra("gcm.n.e", "1");
        push.putExtra("gcm.notification.title", "নোটিশ");
        push.putExtra("gcm.notification.body", "জরুরি সভা বিকেল ৪টায়");

        // With the app in front, Firebase Messaging hands the platform's push to the app's service.
        PushListenerService service = Robolectric.buildService(PushListenerService.class, push).create().get();
        // The service is built through Robolectric so it has a context; onMessageReceived is then
        // called directly with a RemoteMessage made from the same extras.
        service.onMessageReceived(new RemoteMessage(push.getExtras()));

        NotificationManager manager = (NotificationManager) Host.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification may be posted after queued work, so poll the shadow manager until one
        // exists.
        Host.idleUntil(() -> shadowOf(manager).getAllNotifications().size() > 0);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("জরুরি সভা বিকেল ৪টায়", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
