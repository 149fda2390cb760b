/*
 * Drives CurlReaderView and CurlDoublePageView with synthetic taps inside a plain
 * ComponentActivity. It records the page numbers sent to onPageChanged and the flags sent to
 * onChapterEnd. Each view is attached with setContentView, given its FileEntry pages by setup, and
 * the main looper is then idled so layout is done before the first tap. A tap at 90% of the width
 * goes forward and a tap at 10% goes back.
 */
package com.dorvatix.native_

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import com.dorvatix.native_.curl.CurlDoublePageView
import com.dorvatix.native_.curl.CurlReaderView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.FileEntry
import unnamed.ReaderSession

@RunWith(RobolectricTestRunner::class)
class CurlReaderViewTest {

    /**
     * Advancing the looper by a full second lets a page-curl animation finish before the next tap
     * is checked.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun tap(v: android.view.View, x: Float) {
        // DOWN and UP share the down time t, with UP 50 ms later, both at half the height, so the
        // view sees a short tap at x.
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, v.height / 2f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, v.height / 2f, 0))
        idle()
    }

    @Test
    fun tapsCurlPagesForwardAndBackAndEndTheChapterPastTheLastPage() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val pages = (0 until 3).map { FileEntry(it, "zip", "p$it.jpg", it) }
        val shown = ArrayList<Int>()
        val ends = ArrayList<Boolean>()
        val v = CurlReaderView(activity)
        v.onPageChanged = { shown += it }
        v.onChapterEnd = { ends += it }
        activity.setContentView(v)
        v.setup(ReaderSession(activity), "", pages, 0, false, 1, false, false)
        idle()
        tap(v, v.width * 0.9f)
        tap(v, v.width * 0.9f)
        // Two forward taps from page 0 report pages 1 and 2.
        assertEquals(listOf(1, 2), shown)
        tap(v, v.width * 0.9f)
        // A third forward tap on the last page reports the chapter end with true and no new page.
        assertEquals(listOf(true), ends)
        tap(v, v.width * 0.1f)
        // A back tap from the last page reports page 1.
        assertEquals(listOf(1, 2, 1), shown)
    }

    @Test
    fun doublePageCurlTurnsWholeSpreadsAfterTheCover() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val pages = (0 until 5).map { FileEntry(it, "zip", "p$it.jpg", it) }
        val shown = ArrayList<Int>()
        val ends = ArrayList<Boolean>()
        val v = CurlDoublePageView(activity)
        v.onPageChanged = { shown += it }
        v.onChapterEnd = { ends += it }
        activity.setContentView(v)
        v.setup(ReaderSession(activity), "", pages, 0, false, 1, false, false)
        idle()
        // 0 | 1 2 | 3 4
        assertEquals(3, v.table.slotCount)
        tap(v, v.width * 0.9f)
        tap(v, v.width * 0.9f)
        // Each forward tap reports the first page of the next spread, 1 and then 3; a third tap
        // ends the chapter, and a back tap returns to the spread that starts at 1.
        assertEquals(listOf(1, 3), shown)
        tap(v, v.width * 0.9f)
        assertEquals(listOf(true), ends)
        tap(v, v.width * 0.1f)
        assertEquals(listOf(1, 3, 1), shown)
    }
}
