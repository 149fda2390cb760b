/*
 * Tests HdrConvertCache's routing and path rules: classify reads a page's leading bytes, its
 * length and its name and returns a StillRoute, while uhdrSiblingOf and resolvePagePath decide
 * which file the reader opens for a cached network page. The second test writes into a folder
 * under the app's cache directory so the sibling lookup runs against a real file.
 */
package com.sydedex.elroro.image.hdr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.nio.file.Files;

import okio.Path;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Which network pages are converted, and which file the reader then opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HdrConvertCacheTest {
    /**
     * Takes ints so byte values above 127 can be written without a cast at each call.
     */
    private static byte[] bytes(int... b) {
        byte[] out = new byte[b.length];
        for (int i = 0; i < b.length; i++) out[i] = (byte) b[i];
        return out;
    }

    /**
     * A 64-byte buffer with the two tags at offsets 4 and 20 and the given transfer value in byte
     * 31; 16 is expected to route to AvifPq, 13 to need no conversion.
     */
    private static byte[] avif(int transfer) {
        byte[] b = new byte[64];
        System.arraycopy("ftypavif".getBytes(), 0, b, 4, 8);
        System.arraycopy("colrnclx".getBytes(), 0, b, 20, 8);
        b[30] = 0;
        b[31] = (byte) transfer;
        return b;
    }

    @Test
    public void hdrFormatsAreRoutedToConversion() {
        assertEquals(new StillRoute.Lib(LibCodec.Jxl), HdrConvertCacheKt.classify(bytes(0xFF, 0x0A, 0, 0), 4, "a.jxl"));
        assertEquals(new StillRoute.Lib(LibCodec.Jxr), HdrConvertCacheKt.classify(bytes(0x49, 0x49, 0xBC, 1), 4, "a.jxr"));
        assertEquals(new StillRoute.Lib(LibCodec.AvifPq), HdrConvertCacheKt.classify(avif(16), 64, "a.avif"));
        assertFalse(HdrConvertCacheKt.classify(avif(13), 64, "a.avif").getNeedsUhdr());
        assertFalse(HdrConvertCacheKt.classify(bytes(0xFF, 0xD8, 0xFF, 0xE0), 4, "a.jpg").getNeedsUhdr());
        // The name check ignores case and the folder part: x/A.JXL counts, a.png does not.
        assertTrue(HdrConvertCache.INSTANCE.usesNetworkLibConvert("x/A.JXL"));
        assertFalse(HdrConvertCache.INSTANCE.usesNetworkLibConvert("a.png"));
    }

    @Test
    public void readerOpensTheConvertedSiblingOnceItExists() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "smb_cache/1");
        dir.mkdirs();
        Path page = Path.Companion.get(new File(dir, "abc.jxl"), false);
        Path plain = Path.Companion.get(new File(dir, "abc.jpg"), false);
        // A page that is no conversion candidate is its own sibling.
        assertEquals(plain, HdrConvertCache.INSTANCE.uhdrSiblingOf(plain));
        Path sibling = HdrConvertCache.INSTANCE.uhdrSiblingOf(page);
        // The sibling keeps the stem abc and ends in .uhdr.jpg.
        assertEquals("abc.uhdr.jpg", sibling.name());
        // Until the sibling file exists the reader keeps the original page; once it is written,
        // the converted file is opened instead.
        assertEquals(page, HdrConvertCache.INSTANCE.resolvePagePath(page));
        Files.write(sibling.toFile().toPath(), new byte[] {1, 2, 3});
        assertEquals(sibling, HdrConvertCache.INSTANCE.resolvePagePath(page));
    }
}
