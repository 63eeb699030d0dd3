package com.soltetro.psflow.toamapp.host;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.firebase.FirebaseApp;
import com.soltetro.psflow.toamapp.offlinework.TMODatabase;
import com.soltetro.psflow.toamapp.operation.MyApplication;

import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * The application as the host (Robolectric) starts it. On a device, the manifest's content
 * providers initialise FirebaseApp and WorkManager before Application.onCreate; Robolectric runs no
 * provider, so this subclass does their part first and then runs the app's own onCreate unchanged.
 * It also lets Retrofit see the Android platform, so that enqueue callbacks come back on the main
 * looper as they do on a device.
 */
public class HostApplication extends MyApplication {

    @Override
    public void onCreate() {
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(this);
        // A WorkManager of this application (WorkManager.initialize would keep the first test's for
        // the whole process), with constraint trackers that watch this application's services. It
        // is told its process by name: the host leaves the application's processName unset.
        Trackers.setInstance(null);
        Configuration configuration = new Configuration.Builder().setDefaultProcessName(getPackageName())
                .setExecutor(Executors.newSingleThreadExecutor()).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(this, configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor())));
        useAndroidPlatformForRetrofit();
        super.onCreate();
    }

    /**
     * The host ends each test here and starts the next one in the same process. The app's own
     * background threads (its fire-and-forget Room writes) would run on into the next test, on a
     * database that nothing closes; so this waits until no thread is busy in the app's code and then
     * closes the app's database.
     */
    @Override
    public void onTerminate() {
        long end = System.currentTimeMillis() + 10_000;
        while (appCodeRunning() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                break;
            }
        }
        TMODatabase db = ReflectionHelpers.getStaticField(TMODatabase.class, "db");
        if (db != null)
            db.close();
        Host.freshDatabase();
        super.onTerminate();
    }

    private static boolean appCodeRunning() {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            // A looper thread that the app started waits for messages between tests, and that is idle.
            if (thread.getKey() == Thread.currentThread() || Arrays.stream(thread.getValue())
                    .anyMatch(frame -> frame.getMethodName().equals("nativePollOnce")))
                continue;
            for (StackTraceElement frame : thread.getValue())
                if (frame.getClassName().startsWith("com.soltetro.psflow.toamapp.")
                        && !frame.getClassName().startsWith("com.soltetro.psflow.toamapp.host."))
                    return true;
        }
        return false;
    }

    /** Retrofit picks its platform once, from java.vm.name; on a device that name is Dalvik. */
    private void useAndroidPlatformForRetrofit() {
        String vmName = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vmName);
        }
    }
}
