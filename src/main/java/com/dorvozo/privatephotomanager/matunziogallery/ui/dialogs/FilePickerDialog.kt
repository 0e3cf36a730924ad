package com.dorvozo.privatephotomanager.matunziogallery.ui.dialogs

import android.app.Activity
import android.app.AlertDialog
import android.widget.ArrayAdapter
import android.widget.ListView

import com.dorvozo.privatephotomanager.matunziogallery.helpers.extensions.config

import java.io.File

/**
 * Lists the current folder's subfolders (and files when pickFile); the first entry goes up, a tap
 * goes into a folder, and OK hands the current path to callback and stores it as lastPickedPath.
 * flagA, flagB and flagC are accepted; the app's code does not show what they do.
 */
class FilePickerDialog(
    activity: Activity,
    private var currPath: String,
    private val pickFile: Boolean,
    private val showHidden: Boolean,
    flagA: Boolean,
    flagB: Boolean,
    flagC: Boolean,
    private val callback: (String) -> Unit
) {
    private val names = ArrayList<String>()
    private val list = ListView(activity)
    private val adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_1, names)
    private val dialog = AlertDialog.Builder(activity)
        .setTitle(currPath)
        .setView(list)
        .setPositiveButton(android.R.string.ok) { _, _ ->
            activity.config.lastPickedPath = currPath
            callback(currPath)
        }
        .setNegativeButton(android.R.string.cancel, null)
        .show()

    init {
        list.adapter = adapter
        list.setOnItemClickListener { _, _, position, _ ->
            open(if (position == 0) File(currPath).parent ?: currPath else File(currPath, names[position]).path)
        }
        open(currPath)
    }

    private fun open(path: String) {
        currPath = path
        dialog.setTitle(path)
        names.clear()
        names.add("..")
        names.addAll(File(path).listFiles().orEmpty()
            .filter { (pickFile || it.isDirectory) && (showHidden || !it.isHidden) }.map { it.name }.sorted())
        adapter.notifyDataSetChanged()
    }
}
