/*
 * Checks when the app-open ad is loaded or shown by reading messages under the Ads log tag after
 * trips to the background and back. A purchase_done value of true stops both.
 */
package com.dorvozo.privatephotomanager.matunziogallery.App_Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.startup.InitializationProvider;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    /**
     * Keeps only the messages starting with "app open", in the order they were logged.
     */
    private static List<String> appOpenAdLogs() {
        return ShadowLog.getLogsForTag("Ads").stream().map(log -> log.msg).filter(msg -> msg.startsWith("app open"))
                .collect(Collectors.toList());
    }

    /**
     * A second of looper time between stop and restart lets pending callbacks run.
     */
    private static void toBackgroundAndBack(ActivityController<?> activity) {
        activity.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.restart().resume();
    }

    @Test
    public void foregroundShowsHeldAdOrLoadsOneUnlessPurchased() {
        Application app = RuntimeEnvironment.getApplication();
        // Runs the androidx startup initializers, as the manifest's provider would at app start.
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        prefs.edit().putBoolean("purchase_done", true).commit();
        ActivityController<ExcludedFoldersActivity> activity = Robolectric.buildActivity(ExcludedFoldersActivity.class).setup();
        toBackgroundAndBack(activity);
        assertEquals(Arrays.asList(), appOpenAdLogs());

        prefs.edit().putBoolean("purchase_done", false).commit();
        toBackgroundAndBack(activity);
        // With no ad held, coming back to the foreground loads one.
        assertEquals(Arrays.asList("app open ad loaded"), appOpenAdLogs());
        toBackgroundAndBack(activity);
        // The next return shows the held ad on the resumed activity and then loads a replacement.
        assertEquals(Arrays.asList("app open ad loaded", "app open ad shown on " + activity.get(), "app open ad loaded"),
                appOpenAdLogs());
    }
}
