/*
 * Builds a storage tree with media in Camera, media in an excluded folder and a non-media file in
 * Documents. It then checks that MainActivity's grid lists only Camera, that scrolling hides the
 * add button, that tapping a cell opens MediaActivity with the folder path, and that the menu
 * opens ExcludedFoldersActivity.
 */
package com.dorvozo.privatephotomanager.matunziogallery.App_Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvozo.privatephotomanager.matunziogallery.R;
import com.dorvozo.privatephotomanager.matunziogallery.helpers.extensions.ContextExtensions;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    @Config(qualifiers = "h100dp")
    public void showsFoldersWithMediaThatAreNotExcluded() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        // Documents holds only notes.txt, which is not media, so it is left out. Excluded holds an
        // image but is in the excluded set.
        for (String path : new String[]{"Camera/a.jpg", "Excluded/b.png", "Documents/notes.txt"}) {
            new File(root, path).getParentFile().mkdirs();
            new File(root, path).createNewFile();
        }
        ContextExtensions.getConfig(RuntimeEnvironment.getApplication()).addExcludedFolder(new File(root, "Excluded").getPath());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.directories_grid);
        // Real sleeps give the background listing time to finish, and each idle runs whatever it
        // posted, until the grid gets its adapter.
        while (grid.getAdapter() == null) { // listed off the main thread
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle lets the grid lay out its cells, so getChildAt returns the cell.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, grid.getAdapter().getItemCount());
        TextView cell = (TextView) grid.getChildAt(0);
        assertEquals("Camera", cell.getText().toString());

        grid.scrollBy(0, 5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A 5 px scroll of the grid is enough to hide the add button within a second of looper
        // time.
        assertEquals(View.GONE, activity.findViewById(R.id.main_fab_add).getVisibility());

        cell.performClick();
        Intent media = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaActivity.class.getName(), media.getComponent().getClassName());
        // The folder's full path is passed in the PATH extra.
        assertEquals(new File(root, "Camera").getPath(), media.getStringExtra(MediaActivity.PATH));
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.excluded_folders));
        assertEquals(ExcludedFoldersActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
