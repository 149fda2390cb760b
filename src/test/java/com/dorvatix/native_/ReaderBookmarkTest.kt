/*
 * Opens a two-page comic from the library, waits for its reader view and opens the reader menu. It
 * then checks through the database that 书签 adds one bookmark for the page shown and that 已书签
 * removes it.
 */
package com.dorvatix.native_

import android.view.View
import android.view.ViewGroup
import com.dorvatix.AppDriver
import com.dorvatix.data.Book
import com.dorvatix.data.MangaDatabase
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ComicFixtures
import unnamed.idle

/** The reader menu's 书签 button bookmarks the page shown, and a second tap removes the bookmark. */
@RunWith(RobolectricTestRunner::class)
class ReaderBookmarkTest {

    /**
     * Flattens the view tree depth first: the view itself, then each child's subtree in child
     * order; a view that is not a group gives a one-element list.
     */
    private fun shown(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun theBookmarkButtonTogglesTheBookmarkOfThePageShown() {
        val app = RuntimeEnvironment.getApplication()
        val cbz = ComicFixtures.zip(File(app.cacheDir, "marks.cbz"), 2)
        val driver = AppDriver.start()
        val dao = MangaDatabase.getDatabase(app).mangaDao()
        val id = runBlocking { dao.insertBook(Book(title = "Marked Comic", filePath = cbz.path, fileType = "cbz")) }
        driver.click("Marked Comic")
        val until = System.currentTimeMillis() + 10000
        // The book opens asynchronously, so the reader is polled for up to ten seconds. It counts
        // only once it is attached and its menu callback is set, because that callback is invoked
        // next.
        fun reader() = shown(driver.activity.window.decorView).filterIsInstance<ReaderViewDelegate>().firstOrNull { (it as View).isAttachedToWindow && it.onToggleUi != null }
        while (reader() == null && System.currentTimeMillis() < until) idle()
        driver.activity.runOnUiThread { reader()!!.onToggleUi!!.invoke() }
        driver.click("书签").waitFor("已书签")
        // The book opens on its first page, so the single bookmark is keyed by the archive path
        // and page 0.
        assertEquals(listOf(cbz.path to 0), runBlocking { dao.getBookmarksForBook(id) }.map { it.chapterPath to it.page })
        driver.click("已书签")
        // Allows ten seconds beyond the first deadline for the label to go back before the
        // database is read.
        while (driver.shows("已书签") && System.currentTimeMillis() < until + 10000) idle()
        assertEquals(0, runBlocking { dao.getBookmarksForBook(id) }.size)
    }
}
