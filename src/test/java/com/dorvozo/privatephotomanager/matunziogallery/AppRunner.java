/*
 * Repeats until no new activity has been started: it builds the activity from the intent, runs it
 * through setup, then advances the main looper so delayed or background work can start the next
 * one. The last activity shown is drawn from its decor view into an ARGB bitmap and saved as
 * target/ followed by its class name and .png.
 */
package com.dorvozo.privatephotomanager.matunziogallery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.startup.InitializationProvider;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app under Robolectric, doing only the host's part: Robolectric creates App; this
 * installs the manifest's content provider, creates the launcher activity and launches each
 * activity that the shown one starts. Saves the last screen as target/SCREEN.png.
 * Run: mvn -q test -Dtest=AppRunner
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {
    @Test
    public void start() throws Exception {
        // Log output from the app goes to stdout.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        Activity activity = null;
        // With no launch intent the loop never runs, activity stays null, and the drawing step
        // below throws.
        for (Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()); intent != null;
                intent = shadowOf(app).getNextStartedActivity()) {
            // The class name comes from the intent's component, so each started intent must name
            // its component explicitly.
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            System.out.println("shown: " + activity.getClass().getSimpleName());
            // Ten rounds of a 50 ms real sleep and 100 ms of looper time give background threads
            // time to post, and give about a second of scheduled work time to run.
            for (int i = 0; i < 10; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String file = "target/" + activity.getClass().getSimpleName() + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}
