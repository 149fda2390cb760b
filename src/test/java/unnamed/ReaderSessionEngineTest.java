package unnamed;

import android.app.Application;
import android.graphics.Bitmap;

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

/** What the reader views ask the engine about a page: its kind and its size. */
@RunWith(RobolectricTestRunner.class)
public class ReaderSessionEngineTest {

    @Test
    public void pageKindAndSizeComeFromThePageBytes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(30, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] gif = "GIF89a\u0001\u0000\u0001\u0000\u0000\u0000\u0000".getBytes("ISO-8859-1");
        File zip = new File(app.getCacheDir(), "kinds.cbz");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("still.png"));
            out.write(png.toByteArray());
            out.putNextEntry(new ZipEntry("moving.gif"));
            out.write(gif);
        }
        ReaderSession session = new ReaderSession(app);
        FileEntry still = new FileEntry(0, "zip", "still.png", 0, 0L, "", 0, 0, 0, 0);
        FileEntry moving = new FileEntry(1, "zip", "moving.gif", 1, 0L, "", 1, 0, 0, 0);
        FileEntry missing = new FileEntry(2, "zip", "gone.png", 2, 0L, "", 2, 0, 0, 0);

        assertEquals(AnimKind.GIF, session.loadAnimKind(zip.getPath(), moving));
        assertEquals(AnimKind.NONE, session.loadAnimKind(zip.getPath(), still));
        assertEquals(PageKind.ANIMATED, session.detectPageKind(zip.getPath(), moving));
        assertEquals(PageKind.IMAGE, session.detectPageKind(zip.getPath(), still));
        assertEquals(PageKind.NONE, session.detectPageKind(zip.getPath(), missing));

        ImageSize size = session.probeSize(still, zip.getPath());
        assertEquals(30, size.width);
        assertEquals(50, size.height);
        assertNull(session.probeSize(missing, zip.getPath()));
    }
}
