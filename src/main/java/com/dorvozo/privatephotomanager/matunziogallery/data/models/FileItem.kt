/*
 * A file or folder entry: its path, display name and whether it is a directory.
 */
package com.dorvozo.privatephotomanager.matunziogallery.data.models

data class FileItem(val path: String, val name: String, val isDirectory: Boolean)
