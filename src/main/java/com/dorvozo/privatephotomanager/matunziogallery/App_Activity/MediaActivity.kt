package com.dorvozo.privatephotomanager.matunziogallery.App_Activity

import android.app.Dialog
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dorvozo.privatephotomanager.matunziogallery.App_View.apps_view.TwentyMyGridLayoutManager
import com.dorvozo.privatephotomanager.matunziogallery.ui.adapters.MediaAdapter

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
    private val mLayoutManager: TwentyMyGridLayoutManager
) : GridLayoutManager.SpanSizeLookup() {

    /**
     * Section headers take their span from mLayoutManager. Every other position, and every
     * position while mListAdapter is null, takes one cell.
     */
    override fun getSpanSize(position: Int): Int {
        return if (mListAdapter != null && mListAdapter.isSectionHeader(position)) {
            mLayoutManager.P2()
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
        // Positive dy means scrolling down the list, and zero changes nothing. The visibility
        // checks make the button react once per direction change instead of on every scroll frame.
        if (dy > 0 && mMediaFabAdd.visibility == View.VISIBLE) {
            mMediaFabAdd.k()
        } else if (dy < 0 && mMediaFabAdd.visibility != View.VISIBLE) {
            mMediaFabAdd.t()
        }
    }
}
