/*
 * Seeds this session's listing for source 7's folder comics/vol1 with two pictures, a text file
 * and a subfolder, and writes both pictures into the WebDAV page cache. It then routes the folder
 * as a book and checks the loader the callback receives. Only the two pictures become pages, and
 * page 1 is served from the cache as a.png's bytes.
 */
package unnamed

import android.app.Application
import com.elroro.core.database.model.WebDavSourceEntity
import com.sydedex.elroro.image.PathSource
import com.sydedex.elroro.library.BrowseEntryRemote
import com.sydedex.elroro.library.BrowseSession
import com.sydedex.elroro.webdav.WebDavCache
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A WebDAV folder opens as a book of its pictures: the listing (here one this session already read)
 * gives the pages, and each page is read from the WebDAV page cache, so no server is reached.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebDavLoaderTest {

    @Test
    fun folderOpensAsABookOfItsPictures() = runBlocking {
        // A host under .invalid can never resolve, so any page not found in the cache would end in
        // an error rather than a download.
        val source = WebDavSourceEntity(id = 7, displayName = "nas", baseUrl = "http://nas.invalid/dav", addedAt = 0)
        val dir = "comics/vol1"
        BrowseSession.putWebDavListing(
            source.id,
            dir,
            listOf(
                BrowseEntryRemote.RegularFile("b.jpg"),
                BrowseEntryRemote.Directory("extras", "$dir/extras"),
                BrowseEntryRemote.RegularFile("notes.txt"),
                BrowseEntryRemote.RegularFile("a.png"),
            ),
            false,
        )
        val bytes = mapOf("b.jpg" to byteArrayOf(1, 2, 3), "a.png" to byteArrayOf(4, 5, 6, 7))
        // Each picture goes where cachePath(source, dir, name) points, which is where the loader
        // reads it.
        bytes.forEach { (name, data) ->
            File(WebDavCache.cachePath(source.id, dir, name).toString()).apply { parentFile!!.mkdirs() }.writeBytes(data)
        }

        var opened = false
        // The 1 passed here is the start page asserted below, and the book reference names the
        // folder.
        WebDavLoader.routeBook(source, "", WebDavBookRef(source.id, dir, ""), 1, null) { loader, archive ->
            opened = true
            // A folder has no archive, so only the loader is given.
            assertNull(archive)
            assertEquals(2, loader.size)
            assertEquals(1, loader.startPage)
            assertEquals("vol1", loader.title)
            assertEquals("png", loader.getImageExtension(1))
            // Page 1 is requested before it is opened; its source is a PathSource whose file must
            // hold a.png's four bytes.
            loader.request(1)
            val page = loader.openSource(1) as PathSource
            assertArrayEquals(bytes.getValue("a.png"), File(page.source.toString()).readBytes())
            assertNull(loader.pageError(1))
        }
        // Fails if the callback never ran, since its assertions would otherwise be skipped.
        assertEquals(true, opened)
    }
}
