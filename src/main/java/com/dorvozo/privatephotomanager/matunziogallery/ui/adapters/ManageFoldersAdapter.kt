/*
 * Rows come from item_manage_folder and show the path. Tapping a row passes the path to itemClick,
 * and the remove control edits the stored set through activity.config and then calls refreshItems.
 * The adapter's own folders list is left as it was, so the removed row stays until the listener
 * reloads the screen. With a null listener nothing is refreshed.
 */
package com.dorvozo.privatephotomanager.matunziogallery.ui.adapters

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorvozo.privatephotomanager.matunziogallery.App_View.apps_view.MyRecyclerView
import com.dorvozo.privatephotomanager.matunziogallery.R
import com.dorvozo.privatephotomanager.matunziogallery.helpers.extensions.config
import com.dorvozo.privatephotomanager.matunziogallery.helpers.interfaces.RefreshListener

/**
 * A row per folder path with a remove control. Remove takes the path out of the excluded list,
 * or out of the included list when isShowingExcludedFolders is false, and tells the listener.
 */
class ManageFoldersAdapter(
    private val activity: Activity,
    private val folders: ArrayList<String>,
    private val isShowingExcludedFolders: Boolean,
    private val listener: RefreshListener?,
    recyclerView: MyRecyclerView,
    private val itemClick: (Any) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = folders.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(activity.layoutInflater.inflate(R.layout.item_manage_folder, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val folder = folders[position]
        holder.itemView.findViewById<TextView>(R.id.managed_folder_path).text = folder
        holder.itemView.setOnClickListener { itemClick(folder) }
        // The set that is edited is fixed at construction by isShowingExcludedFolders. Removing a
        // path that is not in that set still writes the set and still calls the listener.
        holder.itemView.findViewById<View>(R.id.remove_folder).setOnClickListener {
            if (isShowingExcludedFolders) {
                activity.config.removeExcludedFolder(folder)
            } else {
                activity.config.removeIncludedFolder(folder)
            }
            listener?.refreshItems()
        }
    }
}
