/*
 * Each getter reads from one SharedPreferences instance on every access, so values written
 * elsewhere show up at once, and unset keys give the defaults written in the getters. The excluded
 * and included folder sets are changed only through editSet, which copies the stored set, applies
 * one change and writes the copy back with apply.
 */
package com.dorvozo.privatephotomanager.matunziogallery.helpers

import android.content.Context
import android.graphics.Color
import android.os.Environment
import android.preference.PreferenceManager

/**
 * The app's settings, kept in the default SharedPreferences.
 */
class Config(context: Context) {
    private val prefs = PreferenceManager.getDefaultSharedPreferences(context)

    val excludedFolders: Set<String>
        get() = prefs.getStringSet(EXCLUDED_FOLDERS, emptySet())!!

    val textColor: Int
        get() = prefs.getInt("text_color", Color.DKGRAY)

    /** The storage root until a folder is picked. */
    var lastPickedPath: String
        get() = prefs.getString("last_picked_path", null) ?: Environment.getExternalStorageDirectory().absolutePath
        set(path) = prefs.edit().putString("last_picked_path", path).apply()

    val shouldShowHidden: Boolean
        get() = prefs.getBoolean("should_show_hidden", false)

    fun addExcludedFolder(path: String) = editSet(EXCLUDED_FOLDERS) { it.add(path) }

    fun removeExcludedFolder(path: String) = editSet(EXCLUDED_FOLDERS) { it.remove(path) }

    fun removeIncludedFolder(path: String) = editSet(INCLUDED_FOLDERS) { it.remove(path) }

    private fun editSet(key: String, change: (MutableSet<String>) -> Unit) {
        // The copy is needed because the set returned by getStringSet must not be modified. Adding
        // a path already present, or removing one that is absent, still writes the same set back.
        val paths = HashSet(prefs.getStringSet(key, emptySet())!!)
        change(paths)
        prefs.edit().putStringSet(key, paths).apply()
    }

    companion object {
        const val EXCLUDED_FOLDERS = "excluded_folders"
        const val INCLUDED_FOLDERS = "included_folders"
    }
}
