/*
 * Builds a small CBZ archive and a plain folder in a temporary directory and reads them through
 * BookRepository. listPages turns each image entry into a Request2 that holds its place in the
 * listing and its lower-cased extension. readBytes takes one of those entries plus the same path
 * and returns that entry's bytes. Non-image files and, for the archive, members outside the chosen
 * folder are left out.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The pages the batch super-resolution service reads through BookRepository. */
@RunWith(RobolectricTestRunner.class)
public class BookRepositoryTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Adds one archive member holding the given bytes.
     */
    private static void put(ZipOutputStream zip, String name, byte[] data) throws Exception {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(data);
        zip.closeEntry();
    }

    @Test
    public void zipPagesAreListedInNameOrderAndReadByTheirId() throws Exception {
        File book = tmp.newFile("book.cbz");
        // try-with-resources closes the stream, which writes the zip's central directory, before
        // the repository opens the file.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(book))) {
            put(zip, "b.png", new byte[] {2});
            // A non-image member that the listing must skip.
            put(zip, "notes.txt", new byte[] {9});
            // An upper-case extension written after b.png: the listing must still put a first and
            // report jpg.
            put(zip, "a.JPG", new byte[] {1});
            // A member inside sub/ that the top-level listing must leave out.
            put(zip, "sub/c.gif", new byte[] {3});
        }
        BookRepository repo = new BookRepository(RuntimeEnvironment.getApplication());
        List<Request2> pages = repo.listPages(book.getPath());
        // Only the two top-level images appear: index 0 is a.JPG and index 1 is b.png.
        assertEquals(Arrays.asList(new Request2(0, "jpg", -1, 0, 0), new Request2(1, "png", -1, 0, 0)), pages);
        // pages.get(1) is b.png, so its single byte 2 comes back.
        assertArrayEquals(new byte[] {2}, repo.readBytes(pages.get(1), book.getPath()));

        // A "z:ARCHIVE//FOLDER/" path lists only the members of that folder.
        String inner = "z:" + book.getPath() + "//sub/";
        List<Request2> sub = repo.listPages(inner);
        // Inside sub/ only c.gif is listed, so its index starts again at 0.
        assertEquals(Arrays.asList(new Request2(0, "gif", -1, 0, 0)), sub);
        assertArrayEquals(new byte[] {3}, repo.readBytes(sub.get(0), inner));
    }

    @Test
    public void folderPagesSkipOtherFiles() throws Exception {
        File dir = tmp.newFolder("chapter");
        Files.write(new File(dir, "p1.webp").toPath(), new byte[] {5});
        Files.write(new File(dir, "info.txt").toPath(), new byte[] {6});
        BookRepository repo = new BookRepository(RuntimeEnvironment.getApplication());
        List<Request2> pages = repo.listPages(dir.getPath());
        // info.txt is skipped, leaving p1.webp alone at index 0.
        assertEquals(Arrays.asList(new Request2(0, "webp", -1, 0, 0)), pages);
        assertArrayEquals(new byte[] {5}, repo.readBytes(pages.get(0), dir.getPath()));
    }
}
