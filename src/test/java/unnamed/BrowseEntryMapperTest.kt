package unnamed

import com.sydedex.elroro.library.BrowseEntryRemote
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Remote browse entries map to the thumbnail reference of a WebDAV folder, archive or image. */
@RunWith(RobolectricTestRunner::class)
class BrowseEntryMapperTest {

    @Test
    fun mapsEntriesToFolderReferences() {
        val cover = BrowseEntryRemote.FolderGallery(name = "ch1", relativeName = "/books/ch1/", imageFileNames = listOf("001.jpg"))
        assertEquals(DavImage(7L, "root/books/ch1/001.jpg"), BrowseEntryMapper.toEntry(7L, "/root/", cover))

        val archive = BrowseEntryRemote.ArchiveGallery(name = "vol1", parentRelativeName = "books", fileName = "books/vol1.cbz")
        assertEquals(DavArchiveKey(7L, "root/books/vol1.cbz"), BrowseEntryMapper.toEntry(7L, "root", archive))
        // The SMB variant makes the same choice with its own reference types.
        assertEquals(SmbArchive(7L, "root/books/vol1.cbz"), BrowseEntryMapper.toPageEntry(7L, "root", archive))

        val bare = BrowseEntryRemote.Directory(name = "empty", relativeName = "empty")
        assertNull(BrowseEntryMapper.toEntry(7L, "root", bare))
        assertEquals("a/b", BrowseEntryMapper.joinPath("", "/a/b/"))
    }
}
