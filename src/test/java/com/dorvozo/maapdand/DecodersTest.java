/*
 * Runs two decoders on small PNGs written at test time, in NATIVE graphics mode so that Bitmap
 * encoding and decoding handle real pixels. UriBitmapDecoder comes from an InstanceProvider.
 * RegionImageDecoder becomes usable only after readDimensions and stops being usable after
 * recycle.
 */
package com.dorvozo.maapdand;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DecodersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Writes a new RGB_565 PNG of the given size and returns its file URI. Only size and config
     * are checked later, so the pixels don't matter.
     */
    public static Uri png(File file, int width, int height) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private static void assertPicture(Bitmap bitmap, int width, int height) {
        // Both decoders must hand back RGB_565 bitmaps.
        assertEquals(Bitmap.Config.RGB_565, bitmap.getConfig());
        assertEquals(width, bitmap.getWidth());
        assertEquals(height, bitmap.getHeight());
    }

    @Test
    public void uriBitmapDecoderLoadsAssetsAndFiles() throws Exception {
        Provider<BitmapLoader> provider = new InstanceProvider<>(UriBitmapDecoder.class);
        BitmapLoader decoder = provider.provide();
        // Each call to provide() gives a new instance.
        assertNotSame(decoder, provider.provide());
        // An android_asset URI reads from the app's assets, where picture.png is 3x2.
        assertPicture(decoder.loadBitmap(context, Uri.parse("file:///android_asset/picture.png")), 3, 2);
        assertPicture(decoder.loadBitmap(context, png(File.createTempFile("picture", ".png"), 6, 4)), 6, 4);

        File junk = File.createTempFile("junk", ".png");
        Files.write(junk.toPath(), "not a picture".getBytes());
        RuntimeException e = assertThrows(RuntimeException.class, () -> decoder.loadBitmap(context, Uri.fromFile(junk)));
        // Bytes that are not an image make the decoder throw rather than return null.
        assertTrue(e.getMessage().contains("returned null bitmap"));
    }

    @Test
    public void regionDecoderIsReadyFromReadDimensionsUntilRecycle() throws Exception {
        RegionImageDecoder decoder = new RegionImageDecoder();
        assertFalse(decoder.isReady());
        assertEquals(new Point(8, 6), decoder.readDimensions(context, png(File.createTempFile("picture", ".png"), 8, 6)));
        assertTrue(decoder.isReady());
        // A 4x4 region at sample size 2 comes back as 2x2.
        assertPicture(decoder.decodeRegion(new Rect(0, 0, 4, 4), 2), 2, 2);
        decoder.recycle();
        assertFalse(decoder.isReady());
        // After recycle, decoding is refused with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> decoder.decodeRegion(new Rect(0, 0, 4, 4), 2));
    }
}
