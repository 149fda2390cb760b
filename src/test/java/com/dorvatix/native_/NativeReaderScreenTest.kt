/*
 * Checks that the native reader screen opens a book at the page saved in the database and writes
 * each page turn back there. The test builds a three-page .cbz in the cache, inserts a `Book` and
 * its progress through the DAO, then hosts `NativeReaderScreen` in a bare `ComponentActivity`.
 * `waitFor` and `find` let it poll the view tree until the pager has loaded, and then poll the DAO
 * until the new page is stored.
 */
package com.dorvatix.native_

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.dorvatix.data.Book
import com.dorvatix.data.MangaDatabase
import java.io.File
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NativeReaderScreenTest {

    /**
     * Polls `get` for up to 10 s of real time. Each round sleeps 20 ms and advances the main
     * looper by 100 ms, so posted work gets to run. It returns null on timeout, and callers using
     * `!!` then fail there.
     */
    private fun <T : Any> waitFor(get: () -> T?): T? {
        val until = System.currentTimeMillis() + 10000
        var v = get()
        while (v == null && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            v = get()
        }
        return v
    }

    /**
     * Depth-first search that returns the first `PagerReaderView` found, visiting children in
     * index order.
     */
    private fun find(v: View): PagerReaderView? =
        v as? PagerReaderView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }

    @Test
    fun opensABookAtItsSavedPageInThePagerAndSavesEachPageTurn() {
        val app = RuntimeEnvironment.getApplication()
        val zip = File(app.cacheDir, "reader.cbz")
        ZipOutputStream(zip.outputStream()).use { out ->
            for (i in 0 until 3) {
                out.putNextEntry(ZipEntry("p$i.png"))
                // Each entry is a 40x60 PNG written straight into the zip stream, which gives
                // p0.png to p2.png.
                javax.imageio.ImageIO.write(java.awt.image.BufferedImage(40, 60, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", out)
                out.closeEntry()
            }
        }
        val dao = MangaDatabase.getDatabase(app).mangaDao()
        // Saves progress at page 1 of 3, so the assertion below expects the pager to open on page
        // 1 rather than page 0.
        val id = runBlocking { dao.insertBook(Book(title = "R", filePath = zip.path)).also { dao.upsertProgress(it, zip.path, 1, false, 0L, 3) } }
        unnamed.ComposeMainDispatcher.reset()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { NativeReaderScreen(id, null, -1, {}) }

        // The `takeIf` keeps the wait going until all three pages are listed, not just until the
        // view exists.
        val pager = waitFor { find(activity.window.decorView)?.takeIf { it.pageList.size == 3 } }!!
        assertEquals(1, pager.currentPage)
        pager.nextPage()
        // Returns null until the stored `lastPage` reaches 2, so a stale 1 keeps the polling
        // going. On timeout this compares 2 with null and fails.
        assertEquals(2, waitFor { runBlocking { dao.getProgress(id, zip.path) }?.lastPage?.takeIf { it == 2 } })
    }
}
