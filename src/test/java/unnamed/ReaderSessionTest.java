/*
 * Covers four parts of ReaderSession. listSiblings is given an archive folder inside a zip that is
 * reached through a document URI served by Robolectric's content resolver. Page sizes are saved
 * and then loaded through a second session, keyed by both book and page list. removeCustomCover
 * must delete one book's cover files and leave another book's alone. The static name checks must
 * accept pages and books by their extension. Each test builds its own session on the Robolectric
 * application, so settings and files persist only as far as the app's storage keeps them.
 */
package unnamed;

import android.app.Application;
import android.net.Uri;
import android.provider.DocumentsContract;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Collections;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Books beside a book, the stored page sizes, custom covers and entry rules of the reader. */
@RunWith(RobolectricTestRunner.class)
public class ReaderSessionTest {

    @Test
    public void siblingsOfAnArchiveChapterAreTheOtherChaptersOfItsFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File zip = new File(app.getCacheDir(), "vol.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // Two chapter folders and a cover under vol/, plus a file under another top folder,
            // each written as a single byte; only the entry names matter to the listing.
            for (String name : new String[]{"vol/ch1/001.jpg", "vol/ch2/001.jpg", "vol/cover.jpg", "extra/readme.txt"}) {
                out.putNextEntry(new ZipEntry(name));
                out.write(1);
            }
        }
        // The tree authority test.docs, tree id root and document id vol.zip are the same three
        // parts named before the // in the id passed to listSiblings below.
        Uri doc = DocumentsContract.buildDocumentUriUsingTree(Uri.parse("content://test.docs/tree/root"), "vol.zip");
        // The shadow content resolver answers reads of this URI with the zip's bytes, so the
        // session opens the archive with no real provider.
        Shadows.shadowOf(app.getContentResolver()).registerInputStream(doc, new FileInputStream(zip));
        List<String> names = new ArrayList<>();
        for (ReaderSession.Sibling s : new ReaderSession(app).listSiblings("z:a:test.docs|root|vol.zip//vol/ch1/")) {
            assertTrue(s.isArchiveEntry());
            names.add(s.getEntryPath());
        }
        // Siblings of vol/ch1/ are the entries directly under vol/, in this order: both chapter
        // folders and cover.jpg. extra/readme.txt sits outside vol/ and is left out.
        assertEquals(java.util.Arrays.asList("vol/ch1/", "vol/ch2/", "vol/cover.jpg"), names);
    }

    @Test
    public void pageSizesAreKeptPerBookAndPageList() {
        Application app = RuntimeEnvironment.getApplication();
        ReaderSession session = new ReaderSession(app);
        session.saveSizeCache("book1", "list-a", Collections.singletonMap("p1", new int[]{800, 1200}));
        // A fresh session reads the sizes back, so they outlive the session that saved them.
        Map<String, int[]> sizes = new ReaderSession(app).loadSizeCache("book1", "list-a");
        assertArrayEquals(new int[]{800, 1200}, sizes.get("p1"));
        // Another page list of the same book, or another book, finds nothing.
        assertNull(session.loadSizeCache("book1", "list-b"));
        assertNull(session.loadSizeCache("book2", "list-a"));
    }

    @Test
    public void removingCustomCoversKeepsOtherBooks() throws Exception {
        ReaderSession session = new ReaderSession(RuntimeEnvironment.getApplication());
        File dir = session.getCoverDir();
        // A custom cover file is named custom_, then the book's coverKey, then _100.jpg. Both
        // files are made by hand, so only the removal is under test.
        File mine = new File(dir, "custom_" + ReaderSession.coverKey("a:x|y|one.cbz") + "_100.jpg");
        File other = new File(dir, "custom_" + ReaderSession.coverKey("a:x|y|two.cbz") + "_100.jpg");
        assertTrue(mine.createNewFile());
        assertTrue(other.createNewFile());
        // Only covers whose names carry one.cbz's key may go. two.cbz's file must remain.
        session.removeCustomCover("a:x|y|one.cbz");
        assertFalse(mine.exists());
        assertTrue(other.exists());
    }

    @Test
    public void pagesAndBooksAreRecognisedByExtension() {
        // The extension check ignores case: .JPG counts as a page.
        assertTrue(ReaderSession.isPageName("ch1/001.JPG"));
        assertFalse(ReaderSession.isPageName("ch1/info.txt"));
        assertTrue(ReaderSession.isSupportedEntry("vol2.cbz"));
        assertFalse(ReaderSession.isSupportedEntry("notes.txt"));
    }
}
