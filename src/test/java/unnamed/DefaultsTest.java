/*
 * Feeds Defaults.isExemptFromDownsample padded header bytes: a GIF header and a PNG carrying an
 * acTL chunk are exempt, while a PNG without acTL and a second still header are not.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Which page images the remote page decoder leaves at full size. */
@RunWith(RobolectricTestRunner.class)
public class DefaultsTest {
    private static byte[] bytes(String header) {
        byte[] out = new byte[64];
        // ISO-8859-1 turns each char below 256 into the one byte of the same value, so the escaped
        // control bytes arrive unchanged. A header longer than 64 bytes would make arraycopy
        // throw.
        byte[] head = header.getBytes(StandardCharsets.ISO_8859_1);
        System.arraycopy(head, 0, out, 0, head.length);
        return out;
    }

    @Test
    public void animatedImagesAreExemptFromDownsampling() {
        assertTrue(Defaults.isExemptFromDownsample(bytes("GIF89a")));
        assertTrue(Defaults.isExemptFromDownsample(bytes("\u0089PNG\r\n\u001a\n....acTL....IDAT")));
    }

    @Test
    public void stillImagesAreDownsampled() {
        assertFalse(Defaults.isExemptFromDownsample(bytes("\u0089PNG\r\n\u001a\n....IHDR....IDAT")));
        assertFalse(Defaults.isExemptFromDownsample(bytes("\u00ff\u00d8\u00ff\u00e0")));
    }
}
