/*
 * Runs IconCache.dither over a gray ramp and over a flat near-white page, and runs
 * IconBuilder.decodeAnim over padded header bytes. With 2 levels, each algorithm from 0 to 3 must
 * output only 0 and 255. A last argument of 4 must turn 245 gray into 255 where 0 does not.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** E-ink dithering of page bitmaps and the animation sniffing of remote page bytes. */
@RunWith(RobolectricTestRunner.class)
public class EinkDitherTest {

    private static Bitmap gradient() {
        Bitmap bmp = Bitmap.createBitmap(32, 8, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 32; x++) {
            for (int y = 0; y < 8; y++) {
                // Spreads gray over the 32 columns: x = 0 gives 0, x = 31 gives 255, and x = 16
                // gives 4080 / 31 = 131 by integer division, so both ends of the range are
                // present.
                int g = x * 255 / 31;
                bmp.setPixel(x, y, Color.rgb(g, g, g));
            }
        }
        return bmp;
    }

    @Test
    public void everyAlgorithmQuantizesToTheGivenLevels() {
        for (int algorithm = 0; algorithm <= 3; algorithm++) {
            Bitmap out = IconCache.INSTANCE.dither(gradient(), algorithm, 2, 0);
            Set<Integer> grays = new HashSet<>();
            for (int x = 0; x < 32; x++) {
                for (int y = 0; y < 8; y++) {
                    int c = out.getPixel(x, y);
                    // Equal red and blue show the pixel stayed gray, so red alone stands for its
                    // level.
                    assertEquals(Color.red(c), Color.blue(c));
                    grays.add(Color.red(c));
                }
            }
            assertTrue("algorithm " + algorithm + " gave " + grays, grays.contains(0) && grays.contains(255) && grays.size() == 2);
        }
    }

    @Test
    public void endpointPassthroughKeepsNearWhiteWhite() {
        Bitmap bmp = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.rgb(245, 245, 245));
        Bitmap plain = IconCache.INSTANCE.dither(bmp, 0, 4, 0);
        Bitmap kept = IconCache.INSTANCE.dither(bmp, 0, 4, 4);
        boolean plainHasGray = false;
        for (int x = 0; x < 32; x++) {
            for (int y = 0; y < 32; y++) {
                assertEquals(255, Color.red(kept.getPixel(x, y)));
                plainHasGray |= Color.red(plain.getPixel(x, y)) != 255;
            }
        }
        assertTrue(plainHasGray);
    }

    private static byte[] bytes(String head, int size) {
        byte[] b = new byte[size];
        // Each char is cast straight to a byte, so escaped values below 256 stay single bytes. The
        // rest of the array stays zero.
        for (int i = 0; i < head.length(); i++) b[i] = (byte) head.charAt(i);
        return b;
    }

    @Test
    public void animationKindFromHeaderBytes() {
        assertEquals(AnimKind.GIF, IconBuilder.INSTANCE.decodeAnim(64, bytes("GIF89a", 64)));
        assertEquals(AnimKind.APNG, IconBuilder.INSTANCE.decodeAnim(64, bytes("\u0089PNG\r\n\u001a\n....IHDR....acTL....IDAT", 64)));
        // An acTL that follows IDAT counts as still, because only an acTL before the first IDAT
        // marks an APNG.
        assertEquals(AnimKind.NONE, IconBuilder.INSTANCE.decodeAnim(64, bytes("\u0089PNG\r\n\u001a\n....IHDR....IDAT....acTL", 64)));
        byte[] webp = bytes("RIFF....WEBPVP8X....", 64);
        assertEquals(AnimKind.NONE, IconBuilder.INSTANCE.decodeAnim(64, webp));
        // Offset 20 is the VP8X flags byte after the four-byte chunk size. Value 2 there is the
        // animation bit, which turns the same header into an animated WebP.
        webp[20] = 2;
        assertEquals(AnimKind.WEBP, IconBuilder.INSTANCE.decodeAnim(64, webp));
        assertEquals(AnimKind.NONE, IconBuilder.INSTANCE.decodeAnim(64, bytes("\u00ff\u00d8\u00ff", 64)));
    }
}
