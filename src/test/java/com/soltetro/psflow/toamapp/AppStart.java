package com.soltetro.psflow.toamapp;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.soltetro.psflow.toamapp.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The program's start on this host (README): runs the server replacement, opens the manifest's
 * launcher under Robolectric and saves what the screen shows to target/start.png. With
 * -Dstart.user and -Dstart.password it signs in as a user of the server's seed data first and
 * saves the screen the app goes to. Not a test: surefire runs it only when named (-Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws IOException {
        Host.useServer();
        Host.grantPermissions();
        Activity screen = Host.startLauncher();
        String user = System.getProperty("start.user");
        if (user != null) {
            Host.signIn(screen, user, System.getProperty("start.password", ""));
            screen = Host.startNext();
        }
        View decor = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("START " + screen.getClass().getSimpleName() + " -> " + png.getAbsolutePath());
    }
}
