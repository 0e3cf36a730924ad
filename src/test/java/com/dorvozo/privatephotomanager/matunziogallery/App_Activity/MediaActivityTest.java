/*
 * Checks that MediaActivity, opened on a folder path, lists its pictures newest first under one
 * header per day. The test writes three 4x4 PNGs into a "Trip" folder, stamps their modified times
 * and launches the activity with the path extra. It then checks each visible cell's text and span,
 * that a thumbnail was set, and that the add button is gone after a scroll.
 */
package com.dorvozo.privatephotomanager.matunziogallery.App_Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvozo.maapdand.DecodersTest;
import com.dorvozo.privatephotomanager.matunziogallery.R;

import java.io.File;
import java.text.DateFormat;
import java.time.Duration;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaActivityTest {
    @Test
    @Config(qualifiers = "h300dp")
    public void showsNewestMediaFirstUnderDayHeaders() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "Trip");
        folder.mkdirs();
        // Month 0 is January, so p0 falls on the 8th, while p1 and p2 share the 10th, one hour
        // apart.
        long[] modified = {new GregorianCalendar(2026, 0, 8, 12, 0).getTimeInMillis(),
                new GregorianCalendar(2026, 0, 10, 12, 0).getTimeInMillis(), new GregorianCalendar(2026, 0, 10, 13, 0).getTimeInMillis()};
        for (int i = 0; i < 3; i++) {
            File picture = new File(folder, "p" + i + ".png");
            DecodersTest.png(picture, 4, 4);
            picture.setLastModified(modified[i]);
        }
        MediaActivity activity = Robolectric.buildActivity(MediaActivity.class,
                new Intent().putExtra(MediaActivity.PATH, folder.getPath())).setup().get();
        // Runs the work that setup queued on the main thread, so the grid holds its cells before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Trip", activity.getTitle().toString());
        RecyclerView grid = activity.findViewById(R.id.media_grid);
        GridLayoutManager layout = (GridLayoutManager) grid.getLayoutManager();
        DateFormat day = DateFormat.getDateInstance();
        // Expected order: the 10th's header, p2 (13:00) before p1 (12:00), then the 8th's header
        // and p0.
        String[] shown = {day.format(modified[2]), "p2.png", "p1.png", day.format(modified[0]), "p0.png"};
        assertEquals(shown.length, grid.getChildCount());
        for (int i = 0; i < shown.length; i++) {
            View cell = grid.getChildAt(i);
            // Headers sit at 0 and 3 and are the TextView itself; picture cells hold their name in
            // medium_name.
            boolean header = i == 0 || i == 3;
            assertEquals(shown[i], ((TextView) (header ? cell : cell.findViewById(R.id.medium_name))).getText().toString());
            assertEquals(header ? layout.getSpanCount() : 1, layout.getSpanSizeLookup().getSpanSize(i));
        }
        assertNotNull(((ImageView) grid.getChildAt(1).findViewById(R.id.medium_picture)).getDrawable());

        grid.scrollBy(0, 50);
        // Gives work started by the scroll one second of looper time to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, activity.findViewById(R.id.media_fab_add).getVisibility());
    }
}
