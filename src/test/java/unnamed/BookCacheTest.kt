package unnamed

import android.app.Application
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A book's page index is listed once in reading order and then served from memory. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BookCacheTest {

    @Test
    fun pageIndexIsListedInOrderAndKept() {
        val app = RuntimeEnvironment.getApplication()
        val dir = File(app.cacheDir, "book").apply { mkdirs() }
        File(dir, "b.png").writeBytes(ByteArray(4))
        File(dir, "a.jpg").writeBytes(ByteArray(4))
        File(dir, "notes.txt").writeText("x")
        val cache = BookCache(app)

        val pages = cache.loadPageIndex(dir.path)
        assertEquals(listOf("a.jpg", "b.png"), pages.map { it.path })

        // A page added later is not seen: the kept index answers.
        File(dir, "c.png").writeBytes(ByteArray(4))
        assertSame(pages, BookCache(app).loadPageIndex(dir.path))
    }
}
