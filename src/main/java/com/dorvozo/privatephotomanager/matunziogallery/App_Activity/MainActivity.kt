/*
 * Builds the home screen that lists the top-level folders of external storage that hold media.
 * onResume lists the storage root on a background thread, keeps only directories sorted by name
 * and posts SetAdapterRunnable to the UI thread. That runnable sets a fresh DirectoriesAdapter on
 * the grid and then calls cleanList, which drops excluded folders and those with no media directly
 * inside. Tapping a folder opens MediaActivity with its path.
 */
package com.dorvozo.privatephotomanager.matunziogallery.App_Activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dorvozo.privatephotomanager.matunziogallery.AdCreator
import com.dorvozo.privatephotomanager.matunziogallery.AdManager
import com.dorvozo.privatephotomanager.matunziogallery.App_View.apps_view.MyRecyclerView
import com.dorvozo.privatephotomanager.matunziogallery.R
import com.dorvozo.privatephotomanager.matunziogallery.ResourceIds
import com.dorvozo.privatephotomanager.matunziogallery.data.models.FileItem
import com.dorvozo.privatephotomanager.matunziogallery.helpers.extensions.config
import com.dorvozo.privatephotomanager.matunziogallery.helpers.extensions.isMedia
import com.dorvozo.privatephotomanager.matunziogallery.ui.adapters.DirectoriesAdapter

import java.io.File
import java.util.Comparator


/**
 * Each of the three DismissDialogListener classes in this file only closes the dialog it was built
 * with.
 */
internal class DismissDialogListener(private val dialog: Dialog) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}

internal class DismissDialogListener2(private val dialog: Dialog) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}

object FileToItemMapper : (File) -> FileItem {
    override fun invoke(file: File) = FileItem(file.absolutePath, file.name, true)
}

object IsDirectoryFilter : (File) -> Boolean {
    fun isDirectory(file: File) = file.isDirectory

    override fun invoke(file: File) = isDirectory(file)
}

internal class FileOrderComparator<T> : Comparator<T> {
    override fun compare(
        a: T,
        b: T
    ): Int {
        // Inverting isDirectory makes a directory compare as false, which sorts before true. So a
        // directory against a file gives compareValues(false, true), a negative result, and
        // folders come first. An element that is not a File throws ClassCastException.
        return compareValues(!(a as File).isDirectory, !(b as File).isDirectory)
    }
}

private class SetAdapterRunnable(
    private val adapter: DirectoriesAdapter,
    private val activity: MainActivity
) : Runnable {
    /**
     * This runs on the UI thread. The adapter must be set first, because cleanList reads it back
     * from the grid and casts it.
     */
    override fun run() {
        val gridView = activity.findCachedViewById(ResourceIds.directories_grid) as MyRecyclerView
        gridView.adapter = adapter
        activity.cleanList()
    }
}

internal class DismissDialogListener3(private val dialog: Dialog) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}

internal class MainFabScrollListener(
    private val mMainFabAdd: FloatingActionButton
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        super.onScrolled(recyclerView, dx, dy)
        // A positive dy means the list scrolled toward its end, which hides the button, and
        // scrolling back shows it. The visibility checks avoid repeating hide or show.
        if (dy > 0 && mMainFabAdd.visibility == View.VISIBLE) {
            mMainFabAdd.hide()
        } else if (dy < 0 && mMainFabAdd.visibility != View.VISIBLE) {
            mMainFabAdd.show()
        }
    }
}

/**
 * Lists the folders under the device storage that hold media.
 */
class MainActivity : BaseActivity() {
    /**
     * Created on the first lookup and keyed by view id.
     */
    private var viewCache: HashMap<Int, View?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Both singletons are initialised again every time this activity is created, which
        // replaces any earlier ad object.
        AdCreator.instance.init(this)
        AdManager.instance.init(this)
        val gridView = findCachedViewById(ResourceIds.directories_grid) as MyRecyclerView
        gridView.addOnScrollListener(MainFabScrollListener(findViewById(R.id.main_fab_add)))
    }

    /** Lists the folders again off the main thread each time the screen shows. */
    override fun onResume() {
        super.onResume()
        // Each resume starts a new thread and later replaces the grid's adapter, so the list is
        // rebuilt from scratch every time.
        Thread {
            // listFiles returns null when the directory cannot be read, and orEmpty turns that
            // into an empty list.
            val dirs = Environment.getExternalStorageDirectory().listFiles().orEmpty()
                .sortedWith(FileOrderComparator<File>().thenBy { it.name }).filter(IsDirectoryFilter).map(FileToItemMapper)
            // ArrayList gives the adapter a mutable copy, which cleanList can then remove entries
            // from.
            runOnUiThread(SetAdapterRunnable(DirectoriesAdapter(this, ArrayList(dirs)) { openFolder(it) }, this))
        }.start()
    }

    /** Drops the folders that hold no media and the excluded ones, then refreshes the grid. */
    fun cleanList() {
        val adapter = (findCachedViewById(ResourceIds.directories_grid) as MyRecyclerView).adapter as DirectoriesAdapter
        val excluded = config.excludedFolders
        // Only direct children are checked. A folder whose media sits only in subfolders is
        // removed, and so is one whose contents cannot be listed.
        adapter.dirs.removeAll { it.path in excluded || File(it.path).listFiles().orEmpty().none { file -> file.isMedia } }
        adapter.notifyDataSetChanged()
    }

    private fun openFolder(dir: FileItem) {
        startActivity(Intent(this, MediaActivity::class.java).putExtra(MediaActivity.PATH, dir.path))
    }

    /** Caches view lookups the way ExcludedFoldersActivity.findCachedView does. */
    fun findCachedViewById(viewId: Int): View? {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        // A null result is stored, but the elvis operator falls through on null, so a missing view
        // is looked up again on each call.
        return cache[viewId] ?: findViewById<View>(viewId).also { cache[viewId] = it }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the excluded folders item is handled here, and everything else goes to the base
        // class.
        if (item.itemId != R.id.excluded_folders) {
            return super.onOptionsItemSelected(item)
        }
        startActivity(Intent(this, ExcludedFoldersActivity::class.java))
        return true
    }
}
