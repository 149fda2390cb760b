/*
 * Checks decodeSampledBitmap on PNGs made in memory: the result's size shows which sampling step
 * was used for a given maxDim.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Remote pages are decoded at the largest power-of-two step that keeps the long side at maxDim or more. */
@RunWith(RobolectricTestRunner.class)
public class SampledPageDecodeTest {

    private static byte[] png(int w, int h) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void longSideStaysAtOrAboveMaxDim() {
        // 400x200 with maxDim 100: step 4 gives a long side of 100, which is still at least 100,
        // while step 8 would give 50. The result is therefore 100x50.
        Bitmap page = ReaderPagesKt.decodeSampledBitmap(100, png(400, 200));
        assertEquals(100, page.getWidth());
        assertEquals(50, page.getHeight());
        // maxDim 1000 is above the long side of 400, so step 1 keeps the full width.
        Bitmap small = ReaderPagesKt.decodeSampledBitmap(1000, png(400, 200));
        assertEquals(400, small.getWidth());
    }
}
