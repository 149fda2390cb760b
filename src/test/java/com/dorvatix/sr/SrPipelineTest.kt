/*
 * Checks SrPipeline's live enhancement for one reading session: beginSession sets the chapter and
 * its page list, attachOrSchedule is called per page with the decoded bitmap, and endSession
 * closes the session. SrCore.init runs first because the tests reach its disk cache and manager.
 * Both tests end the session so the next one starts without one.
 */
package com.dorvatix.sr

import android.app.Application
import android.graphics.Bitmap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.Request2

/**
 * Live enhancement in a reading session: a stored result is shown at attach; animated pages are
 * skipped; a page without a result is computed off the UI thread.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SrPipelineTest {
    @Test
    fun attachShowsStoredResultsAndSchedulesTheRest() {
        val app = RuntimeEnvironment.getApplication()
        SrCore.init(app)
        // Page 1 is the gif; pages 0 and 2 are stills.
        val pages = listOf(Request2(0, "jpg"), Request2(1, "gif"), Request2(2, "png"))
        SrPipeline.beginSession(app, "tree/ch1", 1L, "Book", pages, 0)
        // Scope is set to book after beginSession and put back to off at the end, since it is
        // shared UI state.
        SrUiState.scope.intValue = SrUiState.SCOPE_BOOK
        val page = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888)

        val stored = Bitmap.createBitmap(80, 120, Bitmap.Config.ARGB_8888)
        // The stored result is keyed by the manager's cache key for the session chapter and page
        // 0, so attach returns it: 80 wide, not the page's 40.
        SrCore.diskCache.put(SrCore.manager.buildCacheKey(SrPipeline.sessionChapterId, 0), stored)
        assertEquals(80, SrPipeline.attachOrSchedule(0, page)!!.width)

        assertNull(SrPipeline.attachOrSchedule(1, page))
        assertFalse(SrPipeline.computing(1))

        assertNull(SrPipeline.attachOrSchedule(2, page))
        // Page 2's result is computed in the background, so this waits at most 100 rounds of 50 ms
        // for computing to turn false.
        for (i in 0 until 100) if (SrPipeline.computing(2)) Thread.sleep(50)
        assertFalse(SrPipeline.computing(2))
        SrPipeline.endSession()
        SrUiState.scope.intValue = SrUiState.SCOPE_OFF
    }

    @Test
    fun aPageAttachedAgainAfterItsBitmapWasRecycledKeepsTheNewBitmapAsOriginal() {
        val app = RuntimeEnvironment.getApplication()
        SrCore.init(app)
        SrPipeline.beginSession(app, "tree/ch2", 1L, "Book", listOf(Request2(0, "jpg")), 0)
        val first = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888)
        SrPipeline.attachOrSchedule(0, first)
        first.recycle()
        val again = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888)
        // The first bitmap was recycled before this second attach, so page 0's original must now
        // be the new bitmap rather than the recycled one.
        SrPipeline.attachOrSchedule(0, again)
        assertSame(again, SrPipeline.peekOriginal(0))
        SrPipeline.endSession()
    }
}
