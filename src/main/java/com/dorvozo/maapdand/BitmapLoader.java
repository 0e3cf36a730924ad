/*
 * Contract for turning a content Uri into a full Bitmap, which may fail with I/O, interruption or
 * execution errors.
 */
package com.dorvozo.maapdand;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

public interface BitmapLoader {
    Bitmap loadBitmap(Context context, Uri uri) throws IOException, InterruptedException, ExecutionException;
}
