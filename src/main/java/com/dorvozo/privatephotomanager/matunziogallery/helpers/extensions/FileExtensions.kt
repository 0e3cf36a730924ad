package com.dorvozo.privatephotomanager.matunziogallery.helpers.extensions

import java.io.File

private val imageExtensions = setOf("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic")
private val videoExtensions = setOf("mp4", "3gp", "mkv", "webm", "mov", "avi")

/** Told by the file's extension. */
val File.isImage: Boolean
    get() = extension.lowercase() in imageExtensions

/** A medium is an image or a video file. */
val File.isMedia: Boolean
    get() = isImage || extension.lowercase() in videoExtensions
