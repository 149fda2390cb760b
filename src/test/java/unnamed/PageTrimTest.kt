package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PageTrimTest {

    /** A white 100x80 page with a dark block at x 20..59, y 10..49 and one dark dot at (90, 70). */
    private fun page(): Bitmap {
        val b = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888)
        b.eraseColor(Color.WHITE)
        for (x in 20 until 60) for (y in 10 until 50) b.setPixel(x, y, Color.BLACK)
        b.setPixel(90, 70, Color.BLACK)
        return b
    }

    @Test
    fun whiteBorderIsTrimmedToTheContentAndStrayDotsCountAsBorder() {
        val b = page()
        // A row or column with at most 10% dark pixels is border: the lone dot does not widen it.
        val bounds = findTrimBounds(copyBitmap(b), 220, 0.9f)
        assertEquals(Rect(20, 10, 60, 50), bounds)
        val t = trimBitmap(b, bounds)
        assertEquals(40, t.width); assertEquals(40, t.height)
        // Requiring every pixel to be white keeps the dot inside the bounds.
        assertEquals(Rect(20, 10, 91, 71), findTrimBounds(b, 220, 1f))
        // An all-white page keeps its full size.
        val white = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        assertSame(white, trimBitmap(white, findTrimBounds(white, 220, 0.9f)))
    }

    @Test
    fun fixedCropCutsFractionsOfEachSide() {
        val c = crop(page(), 0.1f, 0.25f, 0.2f, 0f)
        assertEquals(70, c.width); assertEquals(60, c.height)
        assertEquals(Color.BLACK, c.getPixel(10, 0))
    }
}
