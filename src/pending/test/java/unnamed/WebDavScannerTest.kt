package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A WebDAV book's title: the last path segment of the entry, without an inner ':' part or the extension. */
@RunWith(RobolectricTestRunner::class)
class WebDavScannerTest {
    @Test
    fun titleIsLastSegmentWithoutInnerPartAndExtension() {
        assertEquals("Vol.01", WebDavScanner.toDisplayTitle("comics/series/Vol.01.cbz:inner/001.jpg"))
        assertEquals("folder", WebDavScanner.toDisplayTitle("a/b/folder"))
    }
}
