/*
 * Calls CoverFetcherFactory directly, outside any image request, and checks the SourceFetchResult
 * of each fetch. One SourceRegistry backs the factory and also takes the cached cover, so the
 * bytes that writeCachedCover stores are the bytes the later fetch reads back.
 */
package unnamed

import coil3.ImageLoader
import coil3.decode.DataSource
import coil3.fetch.SourceFetchResult
import coil3.request.Options
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The cover of a local book is its first page; a remote cover fetched once is served from the cover cache. */
@RunWith(RobolectricTestRunner::class)
class CoverFetcher2Test {
    @get:Rule val tmp = TemporaryFolder()

    @Test
    fun localBookCoverIsItsFirstPageAndCachedRemoteCoverNeedsNoNetwork() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        AppHolder.context = context
        val registry = SourceRegistry(context)
        val factory = CoverFetcherFactory(registry)
        val loader = ImageLoader.Builder(context).build()
        val options = Options(context)

        val book = tmp.newFolder("book")
        File(book, "b.jpg").writeBytes(byteArrayOf(2))
        // a.png is written after b.jpg but sorts first by name. The expected bytes 1,1 and
        // image/png show that the first page is picked in name order, not write order, and that
        // the mime type follows the picked file's extension.
        File(book, "a.png").writeBytes(byteArrayOf(1, 1))
        File(book, "notes.txt").writeBytes(byteArrayOf(9))
        val local = factory.create(CoverData("cv:" + book.path), options, loader).fetch() as SourceFetchResult
        assertEquals("image/png", local.mimeType)
        assertArrayEquals(byteArrayOf(1, 1), local.source.source().readByteArray())

        // No SMB source 7 exists, so only the cached copy can answer.
        val remote = "cv:smb:7:share/comic.cbz"
        registry.writeCachedCover(remote, byteArrayOf(5, 6, 7))
        val cached = factory.create(CoverData(remote), options, loader).fetch() as SourceFetchResult
        // DISK marks the answer as read from the stored copy.
        assertEquals(DataSource.DISK, cached.dataSource)
        assertArrayEquals(byteArrayOf(5, 6, 7), cached.source.source().readByteArray())
    }
}
