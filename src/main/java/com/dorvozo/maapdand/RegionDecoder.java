/*
 * Reads an image's size from a Uri and decodes rectangular regions of it at a given sample size,
 * with isReady and recycle hooks.
 */
package com.dorvozo.maapdand;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

public interface RegionDecoder {
    Point readDimensions(Context context, Uri uri);

    Bitmap decodeRegion(Rect sRect, int sampleSize);

    boolean isReady();

    void recycle();
}
