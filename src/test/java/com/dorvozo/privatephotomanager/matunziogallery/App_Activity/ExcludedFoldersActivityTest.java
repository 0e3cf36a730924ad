/*
 * Drives the excluded-folders screen. Its placeholder shows only while no folder is excluded,
 * adding a folder goes through a picker that starts at the external storage root, and a row's
 * remove control drops that folder from Config. Helpers check the placeholder and the list rows,
 * read the picker's entries and tap them by position. FilePickerDialog's filtering and navigation
 * are also checked on their own.
 */
package com.dorvozo.privatephotomanager.matunziogallery.App_Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvozo.privatephotomanager.matunziogallery.R;
import com.dorvozo.privatephotomanager.matunziogallery.helpers.Config;
import com.dorvozo.privatephotomanager.matunziogallery.helpers.extensions.ContextExtensions;
import com.dorvozo.privatephotomanager.matunziogallery.ui.dialogs.FilePickerDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ExcludedFoldersActivityTest {
    private final File root = Environment.getExternalStorageDirectory();
    private final String camera = new File(root, "Camera").getPath();
    /**
     * Reads through the same extension the app uses, so it reflects what the screen writes.
     */
    private final Config config = ContextExtensions.getConfig(RuntimeEnvironment.getApplication());

    private static ExcludedFoldersActivity shown() {
        return Robolectric.buildActivity(ExcludedFoldersActivity.class).setup().get();
    }

    /**
     * Idles first so that work posted by the activity has run. Only rows that are laid out are
     * counted, so every expected path must fit on screen, in the given order.
     */
    private static void assertShows(ExcludedFoldersActivity activity, int placeholderVisibility, String... folders) {
        shadowOf(Looper.getMainLooper()).idle();
        TextView placeholder = activity.findViewById(R.id.manage_folders_placeholder);
        assertEquals(activity.getString(R.string.excluded_activity_placeholder), placeholder.getText().toString());
        assertEquals(placeholderVisibility, placeholder.getVisibility());
        RecyclerView list = activity.findViewById(R.id.manage_folders_list);
        assertEquals(folders.length, list.getChildCount());
        for (int i = 0; i < folders.length; i++) {
            assertEquals(folders[i], ((TextView) list.getChildAt(i).findViewById(R.id.managed_folder_path)).getText().toString());
        }
    }

    private static List<String> entries(AlertDialog dialog) {
        // The picker's custom view is this ListView, and its items are the names it shows, with
        // ".." first.
        ListView list = (ListView) shadowOf(dialog).getView();
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            entries.add((String) list.getItemAtPosition(i));
        }
        return entries;
    }

    /**
     * performItemClick calls the list's click listener with the position, and the picker uses that
     * position to move up a level or into a folder.
     */
    private static void tap(AlertDialog dialog, int position) {
        ((ListView) shadowOf(dialog).getView()).performItemClick(null, position, position);
    }

    @Test
    public void showsPlaceholderWhenNothingIsExcluded() {
        assertShows(shown(), View.VISIBLE);
    }

    @Test
    public void addingAPickedFolderExcludesIt() {
        new File(camera).mkdirs();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Camera starts in the included set, and after the pick it must have left that set for the
        // excluded one.
        prefs.edit().putStringSet(Config.INCLUDED_FOLDERS, Collections.singleton(camera)).commit();
        ExcludedFoldersActivity activity = shown();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.add_folder));
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(root.getPath(), shadowOf(picker).getTitle().toString());
        // Entry 0 is "..", so entry 1 is Camera, the only subfolder.
        tap(picker, 1);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singleton(camera), config.getExcludedFolders());
        // A stored empty set comes back instead of the null default, which shows the set was
        // written empty rather than deleted.
        assertEquals(Collections.emptySet(), prefs.getStringSet(Config.INCLUDED_FOLDERS, null));
        assertShows(activity, View.GONE, camera);
    }

    @Test
    public void removingTheLastFolderBringsBackThePlaceholder() {
        config.addExcludedFolder(camera);
        ExcludedFoldersActivity activity = shown();
        assertShows(activity, View.GONE, camera);
        ((RecyclerView) activity.findViewById(R.id.manage_folders_list)).getChildAt(0).findViewById(R.id.remove_folder).performClick();
        // Tapping the first row's remove control empties the set, and the adapter's refresh call
        // brings the placeholder back.
        assertEquals(Collections.emptySet(), config.getExcludedFolders());
        assertShows(activity, View.VISIBLE);
    }

    @Test
    public void pickerBrowsesSubfoldersAndHandsBackTheConfirmedOne() throws Exception {
        new File(camera, "Trips").mkdirs();
        new File(root, ".thumbnails").mkdirs();
        // A hidden folder and a plain file at the root let both picker filters be seen.
        new File(root, "notes.txt").createNewFile();
        List<String> picked = new ArrayList<>();
        ExcludedFoldersActivity activity = shown();
        // Starts at the root with pickFile and showHidden false; the last three booleans are
        // flagA, flagB and flagC. A Java lambda for the Kotlin (String) -> Unit callback must
        // return Unit.INSTANCE.
        new FilePickerDialog(activity, root.getPath(), false, false, false, true, true, path -> {
            picked.add(path);
            return Unit.INSTANCE;
        });
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(Arrays.asList("..", "Camera"), entries(picker));
        tap(picker, 1);
        assertEquals(Arrays.asList("..", "Trips"), entries(picker));
        tap(picker, 0);
        // ".." goes to the parent folder, back to the root, and the title follows it.
        assertEquals(root.getPath(), shadowOf(picker).getTitle().toString());
        tap(picker, 1);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // OK hands the current folder to the callback, stores it as lastPickedPath and closes the
        // dialog.
        assertEquals(Collections.singletonList(camera), picked);
        assertEquals(camera, config.getLastPickedPath());
        assertFalse(picker.isShowing());

        new FilePickerDialog(activity, root.getPath(), false, true, false, true, true, path -> Unit.INSTANCE);
        // With showHidden true, .thumbnails is listed, and it comes before Camera in sorted order
        // because "." sorts before letters. notes.txt stays out because pickFile is false.
        assertEquals(Arrays.asList("..", ".thumbnails", "Camera"), entries(ShadowAlertDialog.getLatestAlertDialog()));
    }
}
