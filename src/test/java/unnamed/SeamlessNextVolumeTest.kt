package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.dorvatix.AppDriver
import com.dorvatix.data.Book
import com.dorvatix.data.MangaDatabase
import com.dorvatix.data.ReaderConfig
import com.dorvatix.native_.PagerReaderView
import com.dorvatix.native_.ReaderViewDelegate
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * 无缝续读下一卷: with the setting on, turning on past the last page of a local series' first
 * volume (opened from the library's series entry) opens its second volume at the first page.
 */
@RunWith(RobolectricTestRunner::class)
class SeamlessNextVolumeTest {

    private fun readerView(v: View): ReaderViewDelegate? =
        (v as? ReaderViewDelegate)?.takeIf { v.isAttachedToWindow }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { readerView(g.getChildAt(it)) } }

    /** Serves the main thread until [done] holds or 10 s pass. */
    private fun idleUntil(done: () -> Boolean): Boolean {
        val until = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        return done()
    }

    @Test
    fun turningPastTheLastPageOpensTheNextVolume() {
        val context = RuntimeEnvironment.getApplication()
        ReaderConfig.load(context).copy(seamlessNextVolume = true).save(context)
        val dao = MangaDatabase.getDatabase(context).mangaDao()
        for (n in 1..2) runBlocking {
            val cbz = ComicFixtures.zip(File(context.cacheDir, "saga$n.cbz"), 2)
            dao.insertBook(Book(title = "Saga $n", filePath = cbz.path, fileType = "cbz", seriesId = "local:saga", seriesName = "Saga", totalPages = 2))
        }
        val app = AppDriver.start()
        app.click("Saga").click("Saga 1")
        var first: ReaderViewDelegate? = null
        assertTrue("no reader: " + app.texts(), idleUntil { first = readerView(app.activity.window.decorView); first?.isCurrentPageReady() == true })

        // Page 2 is the last; one more turn forward ends the volume.
        repeat(2) { app.activity.runOnUiThread { (first as PagerReaderView).nextPage() } }
        var next: ReaderViewDelegate? = null
        assertTrue("no next volume: " + app.texts(), idleUntil { next = readerView(app.activity.window.decorView); next != null && next !== first && next!!.onToggleUi != null })
        app.activity.runOnUiThread { next!!.onToggleUi!!.invoke() }
        app.waitFor("Saga 2").waitFor("1 / 2")
    }
}
