package com.soltetro.psflow.toamapp.host;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.WorkManager;

import com.google.firebase.FirebaseApp;
import com.soltetro.psflow.toamapp.operation.MyApplication;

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
        WorkManagerImpl.setDelegate(null);
        WorkManager.initialize(this, new Configuration.Builder()
                .setExecutor(Executors.newSingleThreadExecutor()).build());
        useAndroidPlatformForRetrofit();
        super.onCreate();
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
