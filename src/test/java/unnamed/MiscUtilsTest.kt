package unnamed

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * An SMB book path "smb:<source id>:<share>/<path>" (as smbBookPath writes it) is read back by
 * MiscUtils.parseSmbLocation into source, share, path in the share and the book's extension.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MiscUtilsTest {

    @Test
    fun readsBackTheSmbBookPath() {
        val ref = MiscUtils.parseSmbLocation(smbBookPath(7L, "comics", "Series/Vol 01.CBZ"))
        assertEquals(BookRef(7L, "comics", "Series/Vol 01.CBZ", "comics/Series/Vol 01.CBZ", "cbz"), ref)
        // A page inside a zip takes the zip's extension; a folder has none.
        assertEquals("zip", MiscUtils.parseSmbLocation("smb:7:comics/a/book.zip/inner/001.jpg")?.extension)
        assertEquals("", MiscUtils.parseSmbLocation("smb:7:comics/Series")?.extension)
    }

    @Test
    fun rejectsABadLocation() {
        assertNull(MiscUtils.parseSmbLocation("smb:abc:comics/a.cbz"))
        assertNull(MiscUtils.parseSmbLocation("smb:7:comics"))
    }
}
