/*
 * Drives `PagerReaderView` directly inside a plain `Activity`, with six `FileEntry` pages and no
 * database. It checks page turns, chapter-end reports, right-to-left and vertical orientation,
 * double-page spreads, tap zones and decoding from a zip. `pager()` wires the callbacks into
 * `ends` and `shown` before `setup`, then attaches the view and idles the main looper so the start
 * page is settled. Assertions compare `currentPage`, the page index, with `viewPager.currentItem`,
 * the adapter position; the two differ under right-to-left and double pages.
 */
package com.dorvatix.native_

import android.app.Activity
import android.os.Looper
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.FileEntry
import unnamed.ReaderSession

@RunWith(RobolectricTestRunner::class)
class PagerReaderViewTest {

    /**
     * JUnit makes a new instance for each test, so these lists start empty in every test.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val pages = (0 until 6).map { FileEntry(it, "zip", "p$it.jpg", it) }
    /**
     * Collects each boolean passed to `onChapterEnd`: true past the last page, false at or before
     * the first.
     */
    private val ends = ArrayList<Boolean>()
    /**
     * Collects each page passed to `onPageChanged`, including the start page reported during
     * setup.
     */
    private val shown = ArrayList<Int>()

    private fun pager(rtl: Boolean = false, vertical: Boolean = false, start: Int = 0): PagerReaderView {
        val v = PagerReaderView(app)
        // The assertions follow `nextPage` without idling, so page turns must land without an
        // animation.
        v.flipAnimationEnabled = false
        v.onChapterEnd = { ends += it }
        v.onPageChanged = { shown += it }
        v.setup(ReaderSession(app), "", pages, start, false, 1, rtl, vertical)
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(v)
        shadowOf(Looper.getMainLooper()).idle()
        return v
    }

    @Test
    fun leftToRightTurnsPagesForwardAndEndsTheChapterAtBothEnds() {
        val v = pager()
        v.nextPage(); v.nextPage()
        assertEquals(2, v.currentPage)
        assertEquals(2, v.viewPager.currentItem)
        v.prevPage()
        assertEquals(1, v.currentPage)
        // 0 is the start page, followed by the two turns forward and one back.
        assertEquals(listOf(0, 1, 2, 1), shown)
        v.goToPage(5); v.nextPage()
        // Turning past page 5, the last, reports the chapter's end once.
        assertEquals(listOf(true), ends)
        // Landing on the first page reports the chapter's start, and so does going back from it.
        v.goToPage(0)
        assertEquals(listOf(true, false), ends)
        v.prevPage()
        assertEquals(listOf(true, false, false), ends)
    }

    @Test
    fun rightToLeftReversesTheAdapterOrder() {
        val v = pager(rtl = true, start = 1)
        // With six pages reversed, page 1 sits at adapter position 6 - 1 - 1 = 4.
        assertEquals(4, v.viewPager.currentItem)
        v.nextPage()
        assertEquals(2, v.currentPage)
        assertEquals(3, v.viewPager.currentItem)
        assertEquals(listOf(1, 2), shown)
    }

    @Test
    fun topToBottomPagesVertically() {
        val v = pager(vertical = true)
        assertEquals(ViewPager2.ORIENTATION_VERTICAL, v.viewPager.orientation)
        v.nextPage()
        assertEquals(1, v.currentPage)
        assertEquals(1, v.viewPager.currentItem)
    }

    @Test
    fun doublePagesShowTwoPagesPerSlotAfterTheCover() {
        val v = pager()
        // Six pages pair after the cover as 0 | 1 2 | 3 4 | 5, which is four slots.
        v.setDoublePage(true)
        assertEquals(4, v.spreadTable.slotCount)
        v.nextPage()
        assertEquals(1, v.currentPage)
        v.nextPage()
        // The second turn skips page 2, which shares slot 1 with page 1, and lands on page 3 in
        // slot 2.
        assertEquals(3, v.currentPage)
        assertEquals(2, v.viewPager.currentItem)
        // Setting `singlePages` rebuilds the spread table, and the current page keeps its slot.
        v.singlePages = setOf(4)
        // 0 | 1 2 | 3 | 4 | 5: page 3 cannot pair with the single page 4.
        assertEquals(5, v.spreadTable.slotCount)
        assertEquals(3, v.currentPage)
        assertEquals(2, v.viewPager.currentItem)
    }

    @Test
    fun tapZonesTurnPagesAndOpenTheMenu() {
        var menu = 0
        val v = pager(start = 2)
        v.onToggleUi = { menu++ }
        // Tapping at 90% of the width goes forward, 10% goes back, and the middle calls
        // `onToggleUi`.
        v.onTap(v.width * 0.9f, v.height * 0.5f)
        assertEquals(3, v.currentPage)
        v.onTap(v.width * 0.1f, v.height * 0.5f)
        assertEquals(2, v.currentPage)
        v.onTap(v.width * 0.5f, v.height * 0.5f)
        assertEquals(1, menu)
        // Right to left: the left zone is the next page.
        val r = pager(rtl = true, start = 2)
        r.onTap(r.width * 0.1f, r.height * 0.5f)
        assertEquals(3, r.currentPage)
        // Inverted zones swap the sides.
        v.setClickFlipInvert(true)
        v.onTap(v.width * 0.1f, v.height * 0.5f)
        assertEquals(3, v.currentPage)
    }

    @Test
    fun pagesOfAZipBookAreDecodedForTheCurrentSlot() {
        val zip = java.io.File(app.cacheDir, "book.cbz")
        java.util.zip.ZipOutputStream(zip.outputStream()).use { out ->
            for (i in 0 until 2) {
                out.putNextEntry(java.util.zip.ZipEntry("p$i.png"))
                javax.imageio.ImageIO.write(java.awt.image.BufferedImage(40, 60, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", out)
                out.closeEntry()
            }
        }
        val v = PagerReaderView(app)
        // Starts on page 1 of the zip so that the decoded bitmap checked below is the second
        // entry.
        v.setup(ReaderSession(app), zip.path, (0 until 2).map { FileEntry(it, "zip", "p$it.png", it) }, 1, false, 1, false, false)
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(v)
        val until = System.currentTimeMillis() + 5000
        // Decoding runs off the main thread, so this polls for up to 5 s while idling the looper.
        while (!v.isCurrentPageReady() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(v.isCurrentPageReady())
        // The cached bitmap keeps the 40-pixel width written into the zip.
        assertEquals(40, v.bitmapCache[1]!!.width)
    }
}
