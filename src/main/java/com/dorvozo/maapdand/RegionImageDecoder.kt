/*
 * Wraps a BitmapRegionDecoder so that a large image can be read in pieces. readDimensions opens
 * the image from an app asset or a content URI, keeps the decoder and returns the full width and
 * height. After that, decodeRegion cuts out scaled rectangles. A fair read-write lock lets several
 * decodeRegion calls run at once, while recycle waits for them to finish and then drops the
 * decoder. After recycle, decodeRegion throws until readDimensions is called again.
 */
package com.dorvozo.maapdand

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri

import java.io.InputStream
import java.util.concurrent.locks.ReentrantReadWriteLock

internal class RegionImageDecoder : RegionDecoder {
    private var decoder: BitmapRegionDecoder? = null
    /**
     * In fair mode the lock is granted in arrival order, so a waiting recycle is not held off by a
     * stream of new decode calls.
     */
    private val lock = ReentrantReadWriteLock(true)

    @Synchronized
    override fun recycle() {
        lock.writeLock().lock()
        try {
            decoder?.recycle()
            decoder = null
        } finally {
            lock.writeLock().unlock()
        }
    }

    override fun decodeRegion(sRect: Rect, sampleSize: Int): Bitmap {
        lock.readLock().lock()
        try {
            val currentDecoder = decoder
            // The check runs under the read lock, so recycle cannot null the decoder between this
            // check and the decode below.
            if (currentDecoder == null || currentDecoder.isRecycled) {
                throw IllegalStateException("Cannot decode region after decoder has been recycled")
            }
            // Decode region
            val options = BitmapFactory.Options()
            // A sample size of 4 turns a 1024x1024 source rectangle into a 256x256 bitmap.
            options.inSampleSize = sampleSize
            // RGB_565 uses two bytes per pixel and has no alpha channel.
            options.inPreferredConfig = Bitmap.Config.RGB_565
            val bitmap = currentDecoder.decodeRegion(sRect, options)
            return bitmap ?: throw RuntimeException("Skia image decoder returned null bitmap - image format may not be supported")
        } finally {
            lock.readLock().unlock()
        }
    }

    override fun readDimensions(context: Context, uri: Uri): Point {

        val uriString = uri.toString()
        if (uriString.startsWith("file:///android_asset/")) {
            val assetName = uriString.substring(22)
            decoder = context.assets.open(assetName, AssetManager.ACCESS_RANDOM).use { BitmapRegionDecoder.newInstance(it, false) }
        } else {
            var inputStream: InputStream? = null
            try {
                inputStream = context.contentResolver.openInputStream(uri)
                decoder = BitmapRegionDecoder.newInstance(inputStream, false)
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close()
                    } catch (e: Exception) { /* Ignore */ }
                }
            }
        }
        return Point(decoder!!.width, decoder!!.height)
    }

    @Synchronized
    override fun isReady(): Boolean {
        // A null decoder gives null == false, so this is false until readDimensions has run and
        // again after recycle.
        return decoder?.isRecycled == false
    }
}
