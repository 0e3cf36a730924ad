/*
 * Shows the media grid for one folder. onCreate takes the folder path from the PATH extra, titles
 * the screen with the folder's name and gives the grid a MediaAdapter for that path. The grid's
 * layout manager gets a span lookup, so section headers fill a whole row while each item takes one
 * cell. A scroll listener hides the add button while scrolling down and shows it again while
 * scrolling up.
 */
package com.dorvozo.privatephotomanager.matunziogallery.App_Activity

import android.app.Dialog
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dorvozo.privatephotomanager.matunziogallery.App_View.apps_view.MyRecyclerView
import com.dorvozo.privatephotomanager.matunziogallery.App_View.apps_view.MyGridLayoutManager
import com.dorvozo.privatephotomanager.matunziogallery.R
import com.dorvozo.privatephotomanager.matunziogallery.ui.adapters.MediaAdapter

import java.io.File

/**
 * DismissDialogListener4 and DismissDialogListener5 each only close the dialog passed in.
 */
internal class DismissDialogListener4(private val dialog: Dialog) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}

internal class DismissDialogListener5(private val dialog: Dialog) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}

private class MediaSpanSizeLookup internal constructor(
    private val mListAdapter: MediaAdapter?,
    private val mLayoutManager: MyGridLayoutManager
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        // With a span count of 3, a header occupies all 3 columns and each media item takes one. A
        // null adapter makes every position one cell wide.
        return if (mListAdapter != null && mListAdapter.isSectionHeader(position)) {
            mLayoutManager.spanCount
        } else 1
    }
}

internal class MediaFabScrollListener(
    private val mMediaFabAdd: FloatingActionButton
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        super.onScrolled(recyclerView, dx, dy)
        if (dy > 0 && mMediaFabAdd.visibility == View.VISIBLE) {
            mMediaFabAdd.hide()
        } else if (dy < 0 && mMediaFabAdd.visibility != View.VISIBLE) {
            mMediaFabAdd.show()
        }
    }
}

/**
 * Shows the media of the folder whose path it is opened with, under day headers.
 */
class MediaActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_media)
        // The !! throws NullPointerException if the activity is started without the PATH extra.
        val path = intent.getStringExtra(PATH)!!
        title = File(path).name
        val adapter = MediaAdapter(this, path)
        val gridView = findViewById<MyRecyclerView>(R.id.media_grid)
        // The cast needs the layout to give the grid a MyGridLayoutManager; any other manager
        // throws ClassCastException.
        val layoutManager = gridView.layoutManager as MyGridLayoutManager
        layoutManager.spanSizeLookup = MediaSpanSizeLookup(adapter, layoutManager)
        gridView.adapter = adapter
        gridView.addOnScrollListener(MediaFabScrollListener(findViewById(R.id.media_fab_add)))
    }

    companion object {
        /**
         * MainActivity.openFolder uses this extra key to pass the folder path.
         */
        const val PATH = "path"
    }
}
