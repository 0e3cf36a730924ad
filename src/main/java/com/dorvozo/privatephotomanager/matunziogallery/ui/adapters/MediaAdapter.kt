/*
 * Builds its list once, at construction, from the folder's image and video files, mixing
 * day-header strings with File entries. The type of each entry picks its row layout and how it is
 * bound.
 */
package com.dorvozo.privatephotomanager.matunziogallery.ui.adapters

import android.app.Activity
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorvozo.maapdand.BitmapLoader
import com.dorvozo.maapdand.UriBitmapDecoder
import com.dorvozo.privatephotomanager.matunziogallery.R
import com.dorvozo.privatephotomanager.matunziogallery.helpers.extensions.isImage
import com.dorvozo.privatephotomanager.matunziogallery.helpers.extensions.isMedia

import java.io.File
import java.text.DateFormat
import java.util.Date

/**
 * A folder's media, newest first, under a header for each day they were last modified.
 */
class MediaAdapter(private val activity: Activity, path: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /** Day headers (String), each followed by that day's media (File). */
    private val items = ArrayList<Any>()
    private val decoder: BitmapLoader = UriBitmapDecoder()

    init {
        val dayFormat = DateFormat.getDateInstance()
        // listFiles gives null for a missing or unreadable folder, and orEmpty turns that into no
        // entries. Sorting newest first before groupBy keeps both the days and the files within a
        // day newest first, because groupBy keeps the order in which keys are first seen. For
        // example, files at Tue 10:00, Tue 09:00 and Mon 18:00 become Tue [10:00, 09:00] and Mon
        // [18:00].
        File(path).listFiles().orEmpty().filter { it.isMedia }.sortedByDescending { it.lastModified() }
            .groupBy { dayFormat.format(Date(it.lastModified())) }
            .forEach { (day, media) ->
                items.add(day)
                items.addAll(media)
            }
    }

    fun isSectionHeader(position: Int) = items[position] is String

    override fun getItemCount() = items.size

    /**
     * The layout id serves as the view type, so onCreateViewHolder inflates viewType directly.
     */
    override fun getItemViewType(position: Int) = if (isSectionHeader(position)) R.layout.item_text else R.layout.item_medium

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(activity.layoutInflater.inflate(viewType, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (item is File) {
            holder.itemView.findViewById<TextView>(R.id.medium_name).text = item.name
            // A file that doesn't decode shows its name alone.
            val picture = if (item.isImage) runCatching { decoder.loadBitmap(activity, Uri.fromFile(item)) }.getOrNull() else null
            // Passing null clears the view, so a recycled cell never keeps the previous file's
            // image.
            holder.itemView.findViewById<ImageView>(R.id.medium_picture).setImageBitmap(picture)
        } else {
            (holder.itemView as TextView).text = item as String
        }
    }
}
