package com.dorvozo.privatephotomanager.matunziogallery.App_Activity

import android.app.Dialog
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dorvozo.privatephotomanager.matunziogallery.App_View.apps_view.EighteenMyRecyclerView
import com.dorvozo.privatephotomanager.matunziogallery.ResourceIds
import com.dorvozo.privatephotomanager.matunziogallery.data.models.FileItem
import com.dorvozo.privatephotomanager.matunziogallery.ui.adapters.DirectoriesAdapter

import java.io.File
import java.util.Comparator


/**
 * Closes the dialog on any click and ignores the clicked view.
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

/**
 * Keeps the absolute path and the bare name. The third argument is true for every file.
 */
object FileToItemMapper : (File) -> FileItem {
    override fun invoke(file: File) = FileItem(file.absolutePath, file.name, true)
}

/**
 * Can be passed straight to filter, e.g. files.filter(IsDirectoryFilter).
 */
object IsDirectoryFilter : (File) -> Boolean {
    fun isDirectory(file: File) = file.isDirectory

    override fun invoke(file: File) = isDirectory(file)
}

internal class FileOrderComparator<T> : Comparator<T> {
    override fun compare(
        a: T,
        b: T
    ): Int {
        // !isDirectory maps directories to false, and false sorts before true, so directories come
        // before files. Throws ClassCastException if T is not File.
        return compareValues(!(a as File).isDirectory, !(b as File).isDirectory)
    }
}

private class SetAdapterRunnable(
    private val adapter: DirectoriesAdapter,
    private val activity: MainActivity
) : Runnable {
    /**
     * Touches views, so it has to run on the main thread. cleanList runs only after the adapter is
     * attached.
     */
    override fun run() {
        val gridView = activity.findCachedViewById(ResourceIds.directories_grid) as EighteenMyRecyclerView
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
        // Positive dy means scrolling down the list, and zero changes nothing. The visibility
        // checks make the button react once per direction change instead of on every scroll frame.
        if (dy > 0 && mMainFabAdd.visibility == View.VISIBLE) {
            mMainFabAdd.k()
        } else if (dy < 0 && mMainFabAdd.visibility != View.VISIBLE) {
            mMainFabAdd.t()
        }
    }
}
