/*
 * Launches the app the way the launcher would and saves a screenshot of its first screen, using
 * Robolectric native graphics on a 360 × 640 dp xhdpi screen. It starts GameServer and fixes the
 * device id, then resolves the activity class named by the package's launch intent. It runs the
 * main looper for 80 steps of 100 ms, draws the decor view into a bitmap and writes a PNG under
 * target. The finally block stops the server whether or not a step fails.
 */
package com.brateno.snake_land;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import server.GameServer;

/**
 * The start (README), not a test: does the host's part. Starts the server stand-in, launches the
 * activity of the launcher intent, runs the main looper for 8 seconds and saves the window as
 * target/main-screenshot.png. Run with: mvn test -Dtest=StartMain -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartMain {
    @Test
    public void start() throws Exception {
        GameServer.start();
        try {
            Context context = RuntimeEnvironment.getApplication();
            Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "start-device");
            Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // The launch intent names its activity only as a class name, so the class is loaded
            // and checked to be an Activity before Robolectric can build it.
            Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
            // 80 × 100 ms gives 8 s of looper time; the 20 ms real sleeps let work on other
            // threads, such as server replies, progress between steps.
            for (int i = 0; i < 80; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            View window = activity.getWindow().getDecorView();
            // ARGB_8888 keeps full colour and alpha for the PNG; PNG is lossless, so the quality
            // value of 100 has no effect.
            Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(bitmap));
            File file = new File("target/main-screenshot.png");
            try (FileOutputStream stream = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("Screenshot of " + type.getSimpleName() + ": " + file.getAbsolutePath());
        } finally {
            GameServer.stop();
        }
    }
}
