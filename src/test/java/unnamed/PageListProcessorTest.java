/*
 * Tests PageListProcessor.processPages on a zip holding a 10x10 page and a 10x100 page, with a
 * 10x10 viewport. The square page stays whole and the tall page becomes five slices, giving six
 * entries. A list that already holds slices comes back as the same object, and so does the input
 * when the splitting flag is false.
 */
package unnamed;

import android.app.Application;
import android.graphics.Bitmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Tall pages of a book are cut into slices the reader shows one by one. */
@RunWith(RobolectricTestRunner.class)
public class PageListProcessorTest {

    /**
     * Encodes a blank bitmap of the given size as PNG; only the dimensions matter to the
     * processor.
     */
    private static byte[] png(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void tallPagesAreSplitAndOthersKeptWhole() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File zip = new File(app.getCacheDir(), "tall.cbz");
        // Each putNextEntry closes the entry before it, and closing the stream finishes the last
        // entry.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("p1.png"));
            out.write(png(10, 10));
            out.putNextEntry(new ZipEntry("p2.png"));
            out.write(png(10, 100));
        }
        ReaderSession session = new ReaderSession(app);
        List pages = Arrays.asList(new FileEntry(0, "zip", "p1.png", 0, 0L, "", 0, 0, 0, 0), new FileEntry(1, "zip", "p2.png", 1, 0L, "", 1, 0, 0, 0));

        // A 10x10 viewport gives parts 20 px high: the 10x100 page becomes 5 slices.
        List out = PageListProcessor.processPages(pages, true, true, 10, 10, session, zip.getPath(), true, false, 3.0f);
        // One whole page plus five slices of the tall page makes six entries.
        assertEquals(6, out.size());
        // A page that was not split has a splitCount of 0.
        assertEquals(0, ((FileEntry) out.get(0)).splitCount);
        FileEntry last = (FileEntry) out.get(5);
        assertEquals("p2.png", last.path);
        // The last slice has index 5 of 5, so slice numbering ends at the count.
        assertEquals(5, last.splitIndex);
        assertEquals(5, last.splitCount);

        // A list that already holds slices is handed back as it is.
        assertSame(out, PageListProcessor.processPages(out, true, true, 10, 10, session, zip.getPath(), true, false, 3.0f));
        // Without tall-page splitting nothing changes.
        assertSame(pages, PageListProcessor.processPages(pages, true, false, 10, 10, session, zip.getPath(), true, false, 3.0f));
    }
}
