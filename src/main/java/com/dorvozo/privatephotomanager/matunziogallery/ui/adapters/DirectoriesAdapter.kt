/*
 * Shows the given dirs list in order. Each cell is inflated from item_text and cast to TextView
 * when bound, so that layout's root must be a TextView. The click listener is set again at every
 * bind, so a recycled cell always hands itemClick the folder it now shows.
 */
package com.dorvozo.privatephotomanager.matunziogallery.ui.adapters

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorvozo.privatephotomanager.matunziogallery.R
import com.dorvozo.privatephotomanager.matunziogallery.data.models.FileItem

/**
 * One cell per folder, showing its name; a tap hands the folder to itemClick.
 */
class DirectoriesAdapter(
    private val activity: Activity,
    val dirs: ArrayList<FileItem>,
    private val itemClick: (FileItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = dirs.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(activity.layoutInflater.inflate(R.layout.item_text, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dir = dirs[position]
        (holder.itemView as TextView).text = dir.name
        holder.itemView.setOnClickListener { itemClick(dir) }
    }
}
