package unnamed

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import com.dorvatix.AppDriver
import com.dorvatix.data.Book
import com.dorvatix.data.MangaDatabase
import com.dorvatix.native_.PagerReaderView
import com.dorvatix.native_.ReaderViewDelegate
import java.awt.image.BufferedImage
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** Reader preferences changed from the program's pages show in the reader the next time a book opens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReaderPreferencesTest {

    /** A three-page cbz in the library, as an import would store it. */
    private fun storeBook(title: String) {
        val app = RuntimeEnvironment.getApplication()
        val cbz = File(app.cacheDir, "$title.cbz")
        ZipOutputStream(FileOutputStream(cbz)).use { zip ->
            for (name in listOf("001.png", "002.png", "003.png")) {
                zip.putNextEntry(ZipEntry(name))
                ImageIO.write(BufferedImage(4, 6, BufferedImage.TYPE_INT_RGB), "png", zip)
                zip.closeEntry()
            }
        }
        runBlocking { MangaDatabase.getDatabase(app).mangaDao().insertBook(Book(title = title, filePath = cbz.path, fileType = "cbz")) }
    }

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
            if (view != null && (view as ReaderViewDelegate).isCurrentPageReady()) return view
        }
        throw AssertionError("the reader did not open: " + texts())
    }

    /** The reader's title bar, then its settings button. */
    private fun AppDriver.openReaderSettings(view: View) {
        activity.runOnUiThread { (view as ReaderViewDelegate).onToggleUi!!.invoke() }
        click("设置")
        waitFor("阅读设置")
    }

    @Test
    fun theReadingModeChosenInTheReaderSettingsShowsTheNextTimeABookOpens() {
        storeBook("Mode Comic")
        val app = AppDriver.start()
        val first = app.openBook("Mode Comic")
        assertFalse((first as PagerReaderView).isRtl)
        app.openReaderSettings(first)
        // 阅读模式 is set per book until its scope chip turns it into a global default.
        app.click("本书")
        app.click("单页式（从右到左）")
        app.back()
        app.back()
        val again = app.openBook("Mode Comic")
        assertTrue("the book opens right to left", (again as PagerReaderView).isRtl)
    }
}
