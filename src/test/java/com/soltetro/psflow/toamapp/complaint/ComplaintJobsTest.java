package com.soltetro.psflow.toamapp.complaint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.complaint.ui.ComplaintActivity;
import com.soltetro.psflow.toamapp.complaint.ui.complaint_list.tabs.ComplaintsFragment;
import com.soltetro.psflow.toamapp.complaint.ui.new_complaint.CreateComplaintFragment;
import com.soltetro.psflow.toamapp.host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;

import stubs.server.StubServer;

/** The complaint jobs, each run from the launcher against the server replacement's seed users. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintJobsTest {

    @Before
    public void setUp() {
        Host.useServer();
        Host.grantPermissions();
    }

    /** Signs in and opens the complaint screen from the home page's entry. */
    private static FragmentActivity openComplaints(String userName) {
        Host.signIn(Host.startLauncher(), userName, userName + "pass");
        Activity home = Host.startNext();
        home.findViewById(R.id.tvComplaint).performClick();
        Activity complaints = Host.startNext();
        assertTrue(complaints instanceof ComplaintActivity);
        return (FragmentActivity) complaints;
    }

    /** The list of the tab of the given type once it shows the given count of complaints. */
    private static RecyclerView tab(FragmentActivity activity, String type, int count) {
        ViewPager pager = activity.findViewById(R.id.pager);
        pager.setCurrentItem(type.equals(ComplaintsFragment.Companion.getMY_COMPLAINTS()) ? 0
                : type.equals("PENDING") ? 1 : 2);
        RecyclerView[] list = new RecyclerView[1];
        Host.idleUntil(() -> {
            for (Fragment f : activity.getSupportFragmentManager().findFragmentById(R.id.complaintContaent)
                    .getChildFragmentManager().getFragments())
                if (((ComplaintsFragment) f).getComplaintType().equals(type))
                    list[0] = f.requireView().findViewById(R.id.complaintRecycler);
            list[0].measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list[0].layout(0, 0, 480, 4000);
            return list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == count;
        });
        return list[0];
    }

    @Test
    public void aNewComplaintWithAPhotoAppearsFirstInMyComplaints() {
        FragmentActivity activity = openComplaints("to1");
        activity.findViewById(R.id.addNew).performClick();
        Host.idle();
        Fragment create = activity.getSupportFragmentManager().findFragmentById(R.id.complaintContaent);
        assertTrue(create instanceof CreateComplaintFragment);

        ((Spinner) activity.findViewById(R.id.complaintName)).setSelection(2);
        activity.findViewById(R.id.createBtn).performClick();
        Host.idle();
        assertEquals("অনুসন্ধান এর বর্ণনা দিন", ((EditText) activity.findViewById(R.id.complaintDetails)).getError());
        assertTrue(StubServer.records("complaints").isEmpty());

        ((EditText) activity.findViewById(R.id.complaintDetails)).setText("QR code stand is torn");
        ((EditText) activity.findViewById(R.id.walletNumber)).setText("01811000001");
        activity.findViewById(R.id.attachPhotoBtn).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo()));
        activity.findViewById(R.id.createBtn).performClick();
        Host.idleUntil(() -> "\u0986\u09aa\u09a8\u09be\u09b0 \u0985\u09a8\u09c1\u09b8\u09a8\u09cd\u09a7\u09be\u09a8 \u09aa\u09be\u09a0\u09be\u09a8\u09cb \u09b9\u09df\u09c7\u099b\u09c7\u0964".equals(ShadowToast.getTextOfLatestToast()));

        List<JsonObject> stored = StubServer.records("complaints");
        assertEquals(1, stored.size());
        assertEquals("QR code issue", stored.get(0).get("complaintType").getAsString());
        assertEquals("to1", stored.get(0).get("userName").getAsString());
        assertEquals("AM", stored.get(0).get("nextApproverRole").getAsString());
        assertTrue(stored.get(0).get("image").getAsString().length() > 0);
        RecyclerView mine = tab(activity, "my_complaints", 1);
        assertTrue(Host.texts(mine.getChildAt(0)).contains("QR code issue"));
        assertTrue(Host.texts(mine.getChildAt(0)).contains("PENDING"));
    }

    /** A photo as the image picker hands it back: a content Uri the content resolver opens. */
    private static Uri photo() {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Uri uri = Uri.parse("content://com.android.externalstorage.documents/document/primary%3ADCIM%2Fshop.jpg");
        shadowOf(Host.app().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(jpeg.toByteArray()));
        return uri;
    }
}
