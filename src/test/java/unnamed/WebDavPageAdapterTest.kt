/*
 * A stub loader serves each page as two bytes, its index then 7, with no I/O. The test lets the
 * adapter take the loader's size, then grows the loader. It checks the published page count and
 * growth callbacks, and reads one page's raw bytes through the adapter.
 */
package unnamed

import com.sydedex.elroro.gallery.PageLoader
import com.sydedex.elroro.image.ByteBufferSource
import com.sydedex.elroro.image.ImageSource
import java.nio.ByteBuffer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okio.Path
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A WebDAV book's page supply: the published page count follows the loader and pages are read through it. */
@RunWith(RobolectricTestRunner::class)
class WebDavPageAdapterTest {
    /**
     * The size argument becomes the loader's starting page count, 3 below.
     */
    private class BytesLoader(size: Int) : PageLoader(CoroutineScope(Dispatchers.IO), null, 0, size, false) {
        override val title = "book"
        override fun getImageExtension(index: Int): String? = "jpg"
        override fun onRequest(index: Int, force: Boolean, orgImg: Boolean) = Unit
        override fun openSource(index: Int): ImageSource = object : ByteBufferSource {
            // Page 2 reads as {2, 7}, which the last assertion expects.
            override val source: ByteBuffer = ByteBuffer.wrap(byteArrayOf(index.toByte(), 7))
            override fun close() = Unit
        }
        override fun prefetchPages(pages: List<Int>, bounds: IntRange) = Unit
        override fun savePage(index: Int, file: Path): Boolean = false
    }

    @Test
    fun publishesGrowingPageCountAndReadsPages() = runBlocking {
        val adapter = WebDavPageAdapter()
        val loader = BytesLoader(3)
        // Returns once the adapter has taken the loader's 3 pages.
        adapter.waitForSizeStable(loader, null, true)
        assertEquals(3, adapter.pageCount)

        val seen = mutableListOf<Int>()
        adapter.onPageCountGrow.add { seen += it }
        loader.growTo(5)
        // After growing to 5, shrinking to 4 changes nothing the adapter publishes: the count
        // stays 5 and the listener fires once, with 5.
        loader.growTo(4)
        assertEquals(5, adapter.pageCount)
        assertEquals(listOf(5), seen)

        assertArrayEquals(byteArrayOf(2, 7), adapter.loadPageRaw(2))
    }
}
