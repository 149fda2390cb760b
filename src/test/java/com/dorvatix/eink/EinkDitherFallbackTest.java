/*
 * In the Robolectric JVM the native dither library is not loaded, so EinkDitherNative.dither
 * reports false and scaleBitmapForEink must make its output in Kotlin. gradient builds a 32x32
 * left-to-right gray ramp, and blackWhite counts black and white pixels. Two cases are tested: a
 * ramp at two levels must come out as a mix of both colors, and a nearly flat light page must keep
 * only its one dark pixel.
 */
package com.dorvatix.eink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.CacheFilesKt;

/** Without the native eink_dither library the Kotlin fallback dithers to the given levels. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EinkDitherFallbackTest {

    private static Bitmap gradient() {
        Bitmap b = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 32; y++) {
            for (int x = 0; x < 32; x++) {
                // g runs from 0 at x = 0 to 255 at x = 31; for example x = 16 gives 4080 / 31,
                // which truncates to 131.
                int g = x * 255 / 31;
                b.setPixel(x, y, Color.rgb(g, g, g));
            }
        }
        return b;
    }

    /** Counts black and white pixels; fails on any other value. */
    private static int[] blackWhite(Bitmap b) {
        int[] counts = new int[2];
        for (int y = 0; y < b.getHeight(); y++) {
            for (int x = 0; x < b.getWidth(); x++) {
                // ORing in 0xFF000000 makes the alpha fully opaque, so only the RGB value is
                // compared with BLACK and WHITE.
                int p = b.getPixel(x, y) | 0xFF000000;
                assertTrue("pixel " + Integer.toHexString(p), p == Color.BLACK || p == Color.WHITE);
                counts[p == Color.BLACK ? 0 : 1]++;
            }
        }
        return counts;
    }

    @Test
    public void fallbackDithersGrayToTwoLevels() {
        Bitmap src = gradient();
        assertFalse(EinkDitherNative.INSTANCE.getNativeLoaded());
        // With no native library, dither returns false instead of changing the bitmap.
        assertFalse(EinkDitherNative.INSTANCE.dither(src, 0, 2, 0));
        // error diffusion (mode 0) and ordered 4x4 (mode 3) both give a black/white mix
        for (int mode : new int[] {0, 3}) {
            // Each mode is run on a fresh ramp with 2 levels.
            int[] counts = blackWhite(CacheFilesKt.scaleBitmapForEink(gradient(), mode, 2, 0));
            // Both counts must pass 200 of the 1024 pixels, which rules out output that is almost
            // all black or all white.
            assertTrue(counts[0] > 200 && counts[1] > 200);
        }
    }

    @Test
    public void pageWithFewMidGraysIsOnlyQuantized() {
        Bitmap src = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        src.eraseColor(Color.rgb(240, 240, 240));
        src.setPixel(3, 3, Color.rgb(20, 20, 20));
        // The 240 background comes out white and only the single dark pixel turns black, so no
        // spread error darkened its neighbours.
        int[] counts = blackWhite(CacheFilesKt.scaleBitmapForEink(src, 0, 2, 0));
        assertEquals(1, counts[0]);
    }
}
