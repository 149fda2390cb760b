package unnamed

import android.graphics.RectF
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** PanelDetector's rules: gutters of the background colour cut the page, reading order, fallback. */
@RunWith(RobolectricTestRunner::class)
class PanelDetectorTest {
    /** A 100x100 luma page of [ink] with gutter bands of [paper] at rows 48-51 and, when [columns], columns 48-51. */
    private fun page(paper: Int, ink: Int, columns: Boolean = true, noisy: Int = 0): IntArray = IntArray(100 * 100) { i ->
        val x = i % 100
        val y = i / 100
        val gutter = y in 48..51 || columns && x in 48..51
        if (gutter && x < noisy) ink else if (gutter) paper else ink
    }

    private fun rounded(r: RectF) = listOf(r.left, r.top, r.right, r.bottom).map { Math.round(it * 100) }

    @Test
    fun guttersOfTheBackgroundCutThePageAtTheirCentres() {
        val light = PanelDetector.detect(page(255, 40), 100, 100, false, 0.5f, 1, null, false, 0)
        assertFalse(light.fallback)
        assertEquals(listOf(listOf(0, 0, 50, 50), listOf(50, 0, 100, 50), listOf(0, 50, 50, 100), listOf(50, 50, 100, 100)),
            light.boxes.map(::rounded))
        // On a dark page the gutters are dark; light rows are no gutters then.
        assertEquals(4, PanelDetector.detect(page(0, 200), 100, 100, true, 0.5f, 1, null, false, 0).boxes.size)
        assertTrue(PanelDetector.detect(page(0, 200), 100, 100, false, 0.5f, 1, null, false, 0).fallback)
    }

    @Test
    fun readingOrderGoesRowByRowAndRightToLeftWhenAsked() {
        val tall = RectF(0.5f, 0f, 1f, 1f)
        val top = RectF(0f, 0f, 0.5f, 0.5f)
        val bottom = RectF(0f, 0.5f, 0.5f, 1f)
        assertEquals(listOf(top, bottom, tall), PanelDetector.order(listOf(tall, bottom, top), false))
        assertEquals(listOf(tall, top, bottom), PanelDetector.order(listOf(bottom, top, tall), true))
    }

    @Test
    fun noGutterOrTooLittleConfidenceFallsBackToTheWholePage() {
        val none = PanelDetector.detect(IntArray(100 * 100) { 40 }, 100, 100, false, 0f, 1, null, false, 0)
        assertTrue(none.fallback)
        assertEquals(listOf(listOf(0, 0, 100, 100)), none.boxes.map(::rounded))
        // Gutters with 5 of 100 pixels inked are half as clean as the line share lets pass.
        val smudged = page(255, 40, columns = false, noisy = 5)
        assertFalse(PanelDetector.detect(smudged, 100, 100, false, 0.4f, 1, null, false, 0).fallback)
        val strict = PanelDetector.detect(smudged, 100, 100, false, 0.6f, 1, null, false, 0)
        assertTrue(strict.fallback)
        assertEquals(1, strict.boxes.size)
    }
}
