/*
 * Checks the bounds ViewScaler derives: the fit scale doubles as the minimum, and maxZoom sets the
 * maximum.
 */
package com.dorvozo.VisionGest;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewScalerTest {
    private static void assertBounds(ViewScaler scaler, float fit, float max) {
        assertEquals(fit, scaler.getFitScale(), 1e-6f);
        assertEquals(max, scaler.getMaxScale(), 1e-6f);
        assertEquals(fit, scaler.getMinScale(), 1e-6f);
    }

    @Test
    public void updateScaleSetsBoundsThatClampScaleKeeps() {
        Settings settings = new Settings();
        settings.setImageWidth(2000);
        settings.setImageHeight(500);
        settings.setViewportWidth(1000);
        settings.setViewportHeight(500);
        settings.setMaxZoom(2f);
        State state = new State();
        ViewScaler scaler = new ViewScaler(settings).updateScale(state);
        // The fit of 0.5 is the smaller of 1000/2000 and 500/500. With a second argument of 1,
        // clampScale brings 3 down to 2 and raises -1 to 0.5; with a second argument of 2, a value
        // of 3 passes unchanged.
        assertBounds(scaler, 0.5f, 2f);
        assertEquals(2f, scaler.clampScale(3f, 1f), 1e-6f);
        assertEquals(3f, scaler.clampScale(3f, 2f), 1e-6f);
        assertEquals(0.5f, scaler.clampScale(-1f, 1f), 1e-6f);

        state.setRotation(90f);
        // A 90-degree turn swaps the image sides to 500x2000, so the fit is min(1000/500,
        // 500/2000) = 0.25.
        assertBounds(scaler.updateScale(state), 0.25f, 2f);

        settings.setMaxZoom(0f);
        assertBounds(new ViewScaler(settings).updateScale(state), 0.25f, 0.25f);

        settings.setImageWidth(0);
        scaler.updateScale(state);
        // updateScale changes the scaler in place, and with a zero image width both bounds fall to
        // 1.
        assertBounds(scaler, 1f, 1f);
    }
}
