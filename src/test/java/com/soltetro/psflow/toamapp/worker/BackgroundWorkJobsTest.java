package com.soltetro.psflow.toamapp.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;


import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.soltetro.psflow.toamapp.host.Host;
import com.soltetro.psflow.toamapp.model.ToTmoTrackingModel;
import com.soltetro.psflow.toamapp.model.Uddokta;
import com.soltetro.psflow.toamapp.offlinework.DataDAO;
import com.soltetro.psflow.toamapp.offlinework.TMODatabase;
import com.soltetro.psflow.toamapp.operation.MyApplication;
import com.soltetro.psflow.toamapp.operation.UserTrackingService;
import com.soltetro.psflow.toamapp.ui.activity.HomePageActivity;
import com.soltetro.psflow.toamapp.ui.activity.TOHomePageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.Function;

import stubs.server.StubServer;

/**
 * The background jobs: the tracking service and the workers the home pages and the login enqueue,
 * each run as the app runs them against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BackgroundWorkJobsTest.FusedLocationStandIn.class)
public class BackgroundWorkJobsTest {

    @Before
    public void setUp() {
        Host.useServer();
        Host.grantPermissions();
        dao(dao -> {
            dao.deleteAllTrackingData();
            dao.deleteAllUddokta();
            return null;
        });
    }

    private static Activity signIn(String userName) {
        Host.signIn(Host.startLauncher(), userName, userName + "pass");
        return Host.startNext();
    }

    /** Signs in, then the network drops before the home page opens (and enqueues its workers). */
    private static void signInThenGoOffline(String userName) {
        Host.signIn(Host.startLauncher(), userName, userName + "pass");
        Intent home = Host.nextIntent();
        network(false);
        Host.start(home);
    }

    @Test
    public void theServiceRecordsFixesOfflineAndTheSyncWorkerSendsThemOnceOnline() {
        signInThenGoOffline("tmo1");
        startService();

        fixAfterTwentyMinutes(23.8103, 90.4125);
        fixAfterTwentyMinutes(23.8103, 90.41253); // 3 m on: not a move
        fixAfterTwentyMinutes(23.8203, 90.4125);
        Host.idleUntil(() -> tracking().size() == 2);
        assertEquals(0, records("tracking").size());

        network(true);
        Host.idleUntil(() -> tracking().isEmpty());
        JsonArray sent = records("tracking");
        assertEquals(2, sent.size());
        Set<String> latitudes = new HashSet<>();
        for (JsonElement fix : sent) {
            assertEquals("tmo1", fix.getAsJsonObject().get("userName").getAsString());
            latitudes.add(fix.getAsJsonObject().get("latitude").getAsString());
        }
        assertEquals(Set.of("23.8103", "23.8203"), latitudes);
    }

    @Test
    public void aTrackingSyncWithAnEndedSessionRenewsItAndSends() {
        signInThenGoOffline("to1");
        startService();
        fixAfterTwentyMinutes(23.8103, 90.4125);
        Host.idleUntil(() -> tracking().size() == 1);
        StubServer.revokeAll("to1");

        network(true);
        Host.idleUntil(() -> tracking().isEmpty());
        assertEquals(1, records("tracking").size());
        assertTrue(StubServer.isSessionValid(MyApplication.getPref().getJwtToken()));
    }

    @Test
    public void signingInFillsRoomWithTheUddoktasOfTheUsersArea() {
        assertTrue(signIn("dso2") instanceof TOHomePageActivity);

        assertEquals(List.of("01811000004"), uddoktaNumbers());
        assertEquals("লগিন সফলভাবে সম্পন্য হয়েছে", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReturningUserWithoutTheListGetsItBeforeTheirHome() {
        signIn("tmo1");
        dao(dao -> {
            dao.deleteAllUddokta();
            return null;
        });
        MyApplication.getPref().setHasUddoktas(false);

        Host.startLauncher();

        assertEquals(HomePageActivity.class.getName(), Host.nextIntent().getComponent().getClassName());
        assertEquals(4, uddoktaNumbers().size());
        assertEquals("উদ্যোক্তা তথ্য সরবরাহ সফল হয়েছে", ShadowToast.getTextOfLatestToast());
    }

    private static List<String> uddoktaNumbers() {
        List<String> numbers = new ArrayList<>();
        for (Uddokta uddokta : dao(DataDAO::getMyUddoktas))
            numbers.add(uddokta.getNumber());
        return numbers;
    }

    /**
     * The device's network: online is connected and validated (the state WorkManager's network
     * constraint waits for), offline is disconnected; the system's network callbacks hear of it.
     */
    private static void network(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) Host.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (online) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                online ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, online));
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks())
            if (online)
                callback.onCapabilitiesChanged(manager.getActiveNetwork(), capabilities);
            else
                callback.onLost(manager.getActiveNetwork());
        Host.idle();
    }

    /** Starts the service the home page asked for, as the system does. */
    private static void startService() {
        Intent intent = shadowOf(Host.app()).getNextStartedService();
        assertEquals(UserTrackingService.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildService(UserTrackingService.class, intent).create().startCommand(0, 1);
    }

    /** Lets the service's 20-minute wait pass, then the GPS reports a fix. */
    private static void fixAfterTwentyMinutes(double latitude, double longitude) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(20));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) Host.app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        Host.idle();
    }

    /** The records of a kind the server replacement holds. */
    private static JsonArray records(String kind) {
        try (InputStream in = new URL(StubServer.origin() + "/admin/records?kind=" + kind).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static List<ToTmoTrackingModel> tracking() {
        return dao(DataDAO::getAllTrackingData);
    }

    /** Runs a DAO call off the main thread, as Room requires. */
    private static <T> T dao(Function<DataDAO, T> call) {
        try {
            return Executors.newSingleThreadExecutor().submit((Callable<T>) () ->
                    call.apply(TMODatabase.getInstance(Host.app()).getDatasDao())).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Stand-in for Google Play services' fused location provider, which needs Play services and
     * so never reports under the host: it hands on the fixes of the device's GPS provider
     * (LocationManager), where the tests put them as the device would.
     */
    @Implements(FusedLocationProviderClient.class)
    public static class FusedLocationStandIn {
        private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

        private static LocationManager manager() {
            return (LocationManager) Host.app().getSystemService(Context.LOCATION_SERVICE);
        }

        @Implementation
        protected Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
            LocationListener listener = location -> callback.onLocationResult(
                    LocationResult.create(Collections.singletonList(location)));
            listeners.put(callback, listener);
            manager().requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, listener,
                    looper != null ? looper : Looper.getMainLooper());
            return Tasks.forResult(null);
        }

        @Implementation
        protected Task<Void> removeLocationUpdates(LocationCallback callback) {
            LocationListener listener = listeners.remove(callback);
            if (listener != null)
                manager().removeUpdates(listener);
            return Tasks.forResult(null);
        }

        @Implementation
        protected Task<Location> getLastLocation() {
            return Tasks.forResult(manager().getLastKnownLocation(LocationManager.GPS_PROVIDER));
        }
    }
}
