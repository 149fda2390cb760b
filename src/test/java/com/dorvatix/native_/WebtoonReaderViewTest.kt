/*
 * Robolectric tests of the strip reader view. Each test builds a WebtoonReaderView on the
 * application and calls setup with a path, a page list and a start page. Where layout matters, it
 * then sets the view as an Activity's content and drains the main looper. The tests check that the
 * strip lands on the start page and that taps, nextPage and prevPage scroll it or end the chapter.
 * They also check that a second setup drops the first book's animation state, that zoom is
 * clamped, and that a folder book's pages are decoded into bitmapCache.
 */
package com.dorvatix.native_

import android.app.Activity
import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.FileEntry
import unnamed.ReaderSession

@RunWith(RobolectricTestRunner::class)
class WebtoonReaderViewTest {

    private val app = RuntimeEnvironment.getApplication()
    private val pages = (0 until 6).map { FileEntry(it, "zip", "p$it.jpg", it) }

    /**
     * idleFor advances the paused looper's clock by three seconds, so delayed posts such as smooth
     * scrolls also run, not only tasks already due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

    @Test
    fun stripLandsOnTheStartPageAndScrollsByTapsAndVolumeKeys() {
        val ends = ArrayList<Boolean>()
        val shown = ArrayList<Int>()
        var menu = 0
        val v = WebtoonReaderView(app)
        v.onChapterEnd = { ends += it }
        v.onPageChanged = { shown += it }
        v.onToggleUi = { menu++ }
        // The start page is 2 of six pages; the assertions below expect the pending setup scroll
        // to have been consumed once the view is attached and idle, and onPageChanged to have
        // reported page 2.
        v.setup(ReaderSession(app), "", pages, 2, true, 1, false, false)
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(v)
        idle()
        assertFalse(v.isSetupScrollPending)
        assertEquals(2, v.currentPage)
        assertEquals(2, shown.last())

        // Volume down and a tap on the lower zone scroll down by 80% of the height each; a tap on
        // the upper zone scrolls back up.
        var scrolled = 0
        v.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) { scrolled += dy }
        })
        // Each forward step adds this many pixels: nextPage plus a tap at x 280 give 2 × step,
        // then a tap at x 10 takes one back, leaving step; the taps differ only in x.
        val step = (v.height * 0.8f).toInt()
        v.nextPage(); idle()
        v.onTap(280f, v.height * 0.5f); idle()
        assertEquals(2 * step, scrolled)
        assertEquals(3, v.currentPage)
        v.onTap(10f, v.height * 0.5f); idle()
        assertEquals(step, scrolled)
        v.onTap(v.width * 0.5f, v.height * 0.5f)
        assertEquals(1, menu)

        // At the top of the strip, scrolling back ends the chapter backward.
        v.goToPage(0); idle()
        // At position 0, scrolling back reports onChapterEnd(false), so false marks the backward
        // end.
        v.prevPage()
        assertEquals(listOf(false), ends)
    }

    @Test
    fun anotherBookShowsNoAnimationOfTheBookBefore() {
        val v = WebtoonReaderView(app)
        v.setup(ReaderSession(app), "book1", pages, 0, true, 1, false, false)
        // The first book's page 0 is animated.
        val anim = android.graphics.drawable.ColorDrawable(android.graphics.Color.RED)
        v.pageAnimFlags = listOf(WebtoonReaderView.AnimFlag(0, unnamed.AnimKind.GIF))
        // The drawable map is written under its own lock, as the view's code is expected to read
        // it.
        synchronized(v.webtoonAnimDrawables) { v.webtoonAnimDrawables[0] = anim }
        // Setup with a different path must clear the animation flags and drawables, so position 0
        // is not bound with book1's red drawable.
        v.setup(ReaderSession(app), "book2", pages, 0, true, 1, false, false)
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(v)
        idle()
        val first = v.recycler.findViewHolderForAdapterPosition(0) as WebtoonReaderView.PageVH
        assertTrue(first.image.drawable !== anim)
        assertTrue(v.pageAnimFlags.isEmpty())
    }

    @Test
    fun pinchZoomStaysBetweenHalfAndThreeTimes() {
        val v = WebtoonReaderView(app)
        // setZoom clamps to 0.5..3 and applies the result as the recycler's scale: 10 becomes 3
        // and 0.1 becomes 0.5.
        v.setZoom(10f)
        assertEquals(3f, v.recycler.scaleX, 0f)
        v.setZoom(0.1f)
        assertEquals(0.5f, v.recycler.scaleY, 0f)
    }

    @Test
    fun pagesOfAFolderBookAreDecodedIntoTheStrip() {
        val dir = java.io.File(app.cacheDir, "book").apply { mkdirs() }
        for (i in 0 until 3) javax.imageio.ImageIO.write(java.awt.image.BufferedImage(50, 200, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", java.io.File(dir, "p$i.png"))
        val v = WebtoonReaderView(app)
        v.setup(ReaderSession(app), dir.path, (0 until 3).map { FileEntry(it, "dir", "p$it.png", it) }, 1, true, 1, false, false)
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(v)
        val until = System.currentTimeMillis() + 5000
        // Decoding finishes off the main thread, so the loop sleeps in real time and drains the
        // looper until page 1 is ready or five seconds pass.
        while (!v.isCurrentPageReady() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(v.isCurrentPageReady())
        // A height of 200 shows the decoded bitmap of p1.png itself is cached.
        assertEquals(200, v.bitmapCache[1]!!.height)
    }
}
