package com.dorvozo.maapdand

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import java.io.InputStream

internal class UriBitmapDecoder : BitmapLoader {

    override fun loadBitmap(context: Context, uri: Uri): Bitmap {
        val uriString = uri.toString()
        val options = BitmapFactory.Options()
        options.inPreferredConfig = Bitmap.Config.RGB_565

        val bitmap: Bitmap?
        if (uriString.startsWith("file:///android_asset/")) {
            // Cutting the 22-character prefix leaves the path inside the assets folder.
            val assetName = uriString.substring(22)
            bitmap = context.assets.open(assetName).use { BitmapFactory.decodeStream(it, null, options) }
        } else {
            var inputStream: InputStream? = null
            try {
                inputStream = context.contentResolver.openInputStream(uri)
                bitmap = BitmapFactory.decodeStream(inputStream, null, options)
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close()
                    } catch (e: Exception) { /* Ignore */
                    }
                }
            }
        }

        return bitmap ?: throw RuntimeException("Skia image region decoder returned null bitmap - image format may not be supported")
    }
}
