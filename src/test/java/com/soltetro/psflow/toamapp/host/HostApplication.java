package com.soltetro.psflow.toamapp.host;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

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
        // A WorkManager of this application (WorkManager.initialize would keep the first test's for
        // the whole process), with constraint trackers that watch this application's services.
        Trackers.setInstance(null);
        Configuration configuration = new Configuration.Builder()
                .setExecutor(Executors.newSingleThreadExecutor()).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(this, configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor())));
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
