/*
 * Builds a zip holding one 40x20 red PNG in the app's cache and reads that page back through
 * ReaderSession using FileEntry records that differ only in their trailing int arguments.
 * readRawPage must return exactly the PNG bytes written into the entry. loadBitmap with 2 in the
 * eighth argument must give a 20x20 bitmap, half the page's width. loadSlice with 2 and 2 in the
 * last two arguments and a slice argument of 2 must give a 40x10 bitmap, half its height. An entry
 * path the zip lacks must read as null.
 */
package unnamed;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Pages of a local book as the reader views get them: raw bytes, halves of a spread, slices. */
@RunWith(RobolectricTestRunner.class)
public class ReaderSessionPagesTest {

    @Test
    public void pagesOfAZipBookAreReadAndCut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The page is twice as wide as high, so a half of its width comes out square (20x20) and a
        // half of its height comes out 40x10.
        Bitmap wide = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        wide.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        wide.compress(Bitmap.CompressFormat.PNG, 100, png);
        File zip = new File(app.getCacheDir(), "book.cbz");
        // The zip is closed by try-with-resources before the session opens it, so its central
        // directory is written by then.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("vol/p1.png"));
            out.write(png.toByteArray());
        }
        ReaderSession session = new ReaderSession(app);
        FileEntry whole = new FileEntry(0, "zip", "vol/p1.png", 0, 0L, "", 0, 0, 0, 0);
        assertArrayEquals(png.toByteArray(), session.readRawPage(whole, zip.getPath()));
        Bitmap right = session.loadBitmap(new FileEntry(0, "zip", "vol/p1.png", 0, 0L, "", 0, 2, 0, 0), zip.getPath());
        assertEquals(20, right.getWidth());
        assertEquals(20, right.getHeight());
        Bitmap lowerRow = session.loadSlice(new FileEntry(0, "zip", "vol/p1.png", 0, 0L, "", 0, 0, 2, 2), zip.getPath(), 2);
        assertEquals(40, lowerRow.getWidth());
        assertEquals(10, lowerRow.getHeight());
        // vol/p2.png was never added to the zip, so the read must end in null rather than an
        // exception.
        assertNull(session.readRawPage(new FileEntry(1, "zip", "vol/p2.png", 1, 0L, "", 1, 0, 0, 0), zip.getPath()));
    }
}
