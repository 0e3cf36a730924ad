/*
 * Checks the app's start and its splash activity First. App is the application class and logs
 * mobile ads initialization first, and vector resources are enabled for compat. The splash hides
 * its action bar and shows the app name, then within 250 ms of looper time it starts MainActivity
 * and finishes, unless it was destroyed first. A theme_value of 4 paints the layout and status bar
 * white and the text in the primary colour.
 */
package com.dorvozo.privatephotomanager.matunziogallery.App_Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.dorvozo.privatephotomanager.matunziogallery.App;
import com.dorvozo.privatephotomanager.matunziogallery.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FirstTest {
    /**
     * This is the expected colour of the status bar when no theme value is set, and of the text
     * when theme_value is 4.
     */
    private static final int PRIMARY = 0xFF3F51B5;
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void appStartsThenSplashShowsWithoutActionBar() {
        assertTrue(app instanceof App);
        // This entry is logged before the test body runs, so it comes from App startup.
        assertEquals("mobile ads initialized", ShadowLog.getLogsForTag("Ads").get(0).msg);
        assertTrue(AppCompatDelegate.isCompatVectorFromResourcesEnabled());
        First first = Robolectric.buildActivity(First.class).setup().get();
        assertFalse(first.getSupportActionBar().isShowing());
        assertEquals(app.getString(R.string.app_name), ((TextView) first.findViewById(R.id.fullscreen_content)).getText().toString());
    }

    @Test
    public void splashOpensMainActivityAfter250msUnlessDestroyed() {
        ActivityController<First> splash = Robolectric.buildActivity(First.class).setup();
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        // Destroying the activity right after setup cancels the pending start: after a second of
        // looper time, nothing has been started.
        Robolectric.buildActivity(First.class).setup().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void themeValue4ColoursLayoutAndTextOthersOnlyStatusBar() {
        First plain = Robolectric.buildActivity(First.class).setup().get();
        // With no theme value saved, the layout has no background.
        assertNull(plain.findViewById(R.id.main_lay).getBackground());
        assertEquals(PRIMARY, plain.getWindow().getStatusBarColor());

        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("theme_value", 4).commit();
        First themed = Robolectric.buildActivity(First.class).setup().get();
        assertEquals(0xFFFFFFFF, ((ColorDrawable) themed.findViewById(R.id.main_lay).getBackground()).getColor());
        assertEquals(PRIMARY, ((TextView) themed.findViewById(R.id.fullscreen_content)).getCurrentTextColor());
        assertEquals(0xFFFFFFFF, themed.getWindow().getStatusBarColor());
    }
}
