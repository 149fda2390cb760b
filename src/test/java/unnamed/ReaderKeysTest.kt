/*
 * Robolectric tests that open a three-page cbz in the reader and press keys through AppDriver. The
 * first test shows each of three panels from the menu and checks that back closes the panel while
 * the reader stays attached, and that one more back leaves the reader for the library. The second
 * test checks that the volume keys turn no page until 音量键翻页 is switched on in 阅读设置, that 翻转音量键
 * makes volume up go forward, and that the keys turn no page while the menu shows. tearDown
 * deletes the test's books and clears both volume preferences.
 */
package unnamed

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import com.dorvatix.AppDriver
import com.dorvatix.data.Book
import com.dorvatix.data.MangaDatabase
import com.dorvatix.native_.PagerReaderView
import com.dorvatix.native_.ReaderViewDelegate
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The system back key over the reader's panels and 阅读模式's chips, and the volume keys as 音量键翻页 / 翻转音量键 say. */
@RunWith(RobolectricTestRunner::class)
class ReaderKeysTest {

    private val stored = ArrayList<Long>()

    @After
    fun tearDown() {
        runBlocking { MangaDatabase.getDatabase(RuntimeEnvironment.getApplication()).mangaDao().deleteBooksByIds(stored) }
        // Clears both switches in the manga_reader prefs, so a later test starts with the volume
        // keys off, as this one expects.
        RuntimeEnvironment.getApplication().getSharedPreferences("manga_reader", 0).edit()
            .remove("reader_volume_keys").remove("reader_volume_keys_inverted").commit()
    }

    /** A three-page cbz in the library, as an import stores it. */
    private fun storeBook(title: String) {
        val app = RuntimeEnvironment.getApplication()
        val cbz = ComicFixtures.zip(File(app.cacheDir, "$title.cbz"), 3)
        stored += runBlocking { MangaDatabase.getDatabase(app).mangaDao().insertBook(Book(title = title, filePath = cbz.path, fileType = "cbz", lastReadAt = 1L)) }
    }

    /**
     * Depth-first: returns v itself if it is an attached ReaderViewDelegate, otherwise the first
     * such view among its descendants.
     */
    private fun readerView(v: View): View? =
        v.takeIf { it is ReaderViewDelegate && it.isAttachedToWindow }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { readerView(g.getChildAt(it)) } }

    /** Opens [title] from the library and waits for its first page. */
    private fun AppDriver.openBook(title: String): View {
        click(title)
        val until = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < until) {
            idle()
            val view = readerView(activity.window.decorView)
            // Returns only once the current page is ready, so key presses and page checks act on a
            // loaded book.
            if (view != null && (view as ReaderViewDelegate).isCurrentPageReady()) return view
        }
        // If no page is ready after ten seconds, the failure message lists the texts on screen.
        throw AssertionError("the reader did not open: " + texts())
    }

    private fun AppDriver.menu(view: View) = activity.runOnUiThread { (view as ReaderViewDelegate).onToggleUi!!.invoke() }

    @Test
    fun backClosesThePanelOverTheReaderFirstThenTheReader() {
        val app = AppDriver.start()
        storeBook("Back Comic")
        val view = app.openBook("Back Comic")
        for ((button, panel) in listOf("设置" to "滤镜", "逐格阅读" to "引擎模式", "阅读模式" to "条漫（页间有空隙）")) {
            // After a panel closes the menu may be hidden, so it is shown again only when the
            // panel's button isn't visible.
            if (!app.shows(button)) app.menu(view)
            app.click(button).waitFor(panel)
            app.back()
            assertFalse("back closes $button", app.shows(panel))
            assertTrue("the reader stays", view.isAttachedToWindow)
        }
        app.back()
        app.waitFor("Back Comic")
        assertFalse("the second back leaves the reader", view.isAttachedToWindow)
    }

    @Test
    fun volumeKeysTurnPagesOnlyWithTheirSwitchAndTheInvertSwitchTurnsThemRound() {
        val app = AppDriver.start()
        storeBook("Volume Comic")
        val off = app.openBook("Volume Comic") as PagerReaderView
        app.press(KeyEvent.KEYCODE_VOLUME_DOWN)
        // With the switch off, volume down leaves the page index at 0.
        assertEquals("音量键翻页 is off: the key stays with the system", 0, off.currentPage)
        app.back()
        app.click("设置").click("阅读设置")
        app.toggleAfter("音量键翻页")
        app.toggleAfter("翻转音量键")
        app.back().back()
        val on = app.openBook("Volume Comic") as PagerReaderView
        // Inverted: volume up moves from index 0 to 1, and volume down moves back to 0.
        app.press(KeyEvent.KEYCODE_VOLUME_UP)
        assertEquals("翻转音量键: volume up turns forward", 1, on.currentPage)
        app.press(KeyEvent.KEYCODE_VOLUME_DOWN)
        assertEquals(0, on.currentPage)
        // 菜单显示时不拦截: with the menu shown the keys turn no page; hidden again, they do.
        app.menu(on)
        app.waitFor("目录").press(KeyEvent.KEYCODE_VOLUME_UP)
        assertEquals(0, on.currentPage)
        assertTrue("the menu stays", app.shows("目录"))
        app.menu(on)
        assertFalse(app.shows("目录"))
        app.press(KeyEvent.KEYCODE_VOLUME_UP)
        assertEquals(1, on.currentPage)
    }
}
