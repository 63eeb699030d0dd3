package com.soltetro.psflow.toamapp.host;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.WorkManager;

import com.google.firebase.FirebaseApp;
import com.soltetro.psflow.toamapp.operation.MyApplication;

import java.lang.reflect.Field;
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
        // WorkManager and its constraint trackers are per process: each app gets its own, and a
        // device's app process is named after its package.
        WorkManagerImpl.setDelegate(null);
        resetStatic(WorkManagerImpl.class, "sDefaultInstance");
        Trackers.setInstance(null);
        WorkManager.initialize(this, new Configuration.Builder().setDefaultProcessName(getPackageName())
                .setExecutor(Executors.newSingleThreadExecutor()).build());
        useAndroidPlatformForRetrofit();
        super.onCreate();
    }

    private static void resetStatic(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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
