/*
 * Derives the fit, minimum and maximum zoom scales for an image inside a viewport. It reads the
 * sizes and max zoom from Settings and the rotation from State. Callers run updateScale whenever
 * sizes or rotation change, then read the getters or pass scales through clampScale, which uses
 * the bounds cached by the last update.
 */
package com.dorvozo.VisionGest;

import android.graphics.Matrix;
import android.graphics.RectF;

import kotlin.jvm.internal.Intrinsics;

/**
 * Calculates view scale and scale constraints.
 * <p/>
 * Not thread safe.
 *
 */
public final class ViewScaler {
    private final Settings settings;

    private float minScale;
    private float fitScale;
    private float maxScale;

    /**
     * Static, so every ViewScaler shares these scratch objects, and concurrent updateScale calls
     * would overwrite each other's bounds.
     */
    private static final RectF scratchRect = new RectF();
    private static final Matrix scratchMatrix = new Matrix();

    public ViewScaler(Settings settings) {
        Intrinsics.checkParameterIsNotNull(settings, "settings");
        this.settings = settings;
    }

    public final float getFitScale() {
        return fitScale;
    }

    public final float getMaxScale() {
        return maxScale;
    }

    public final float getMinScale() {
        return minScale;
    }

    /**
     * Widens both bounds by the factor: with min 0.5, max 2 and factor 2, the scale is clamped to
     * [0.25, 4].
     */
    public final float clampScale(float scale, float croppedScaleFactor) {
        return MathUtils.Companion.clamp(scale, minScale / croppedScaleFactor, maxScale * croppedScaleFactor);
    }

    public final ViewScaler updateScale(State state) {
        Intrinsics.checkParameterIsNotNull(state, "state");
        float sWidth = settings.getImageWidth();
        float sHeight = settings.getImageHeight();
        float vWidth = settings.getViewportWidth();
        float vHeight = settings.getViewportHeight();
        // Any zero size makes the ratios meaningless, so all three scales fall back to 1.
        if ((sWidth == 0.0f || sHeight == 0.0f || vWidth == 0.0f || vHeight == 0.0f)) {
            fitScale = 1.0f;
            maxScale = 1.0f;
            minScale = 1.0f;
            return this;
        }
        maxScale = settings.getMaxZoom();
        float rotationDegrees = state.getRotation();
        if (!State.Companion.isEqual(rotationDegrees, 0.0f)) {
            Matrix rotateMatrix = scratchMatrix;
            rotateMatrix.setRotate(rotationDegrees);
            RectF sRect = scratchRect;
            sRect.set(0.0f, 0.0f, sWidth, sHeight);
            // Replaces the image size with its rotated bounding box, so a 1000x500 image at 90
            // degrees fits as roughly 500x1000.
            rotateMatrix.mapRect(sRect);
            sWidth = sRect.width();
            sHeight = sRect.height();
        }
        // The whole image fits by the tighter axis: 1000x500 in a 500x500 viewport gives min(0.5,
        // 1.0) = 0.5.
        fitScale = Math.min(vWidth / sWidth, vHeight / sHeight);
        // Without a min zoom setting, the lower bound is this fit scale.
        minScale = fitScale;
        // A max zoom of zero or less is replaced by the fit scale.
        if (maxScale <= 0.0f) {
            maxScale = fitScale;
        }
        // These checks leave minScale <= fitScale <= maxScale.
        if (fitScale > maxScale) {
            maxScale = fitScale;
        }
        if (minScale > maxScale) {
            minScale = maxScale;
        }
        if (fitScale < minScale) {
            minScale = fitScale;
        }
        return this;
    }
}
