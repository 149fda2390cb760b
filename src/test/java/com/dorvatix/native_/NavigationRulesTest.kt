package com.dorvatix.native_

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigationRulesTest {

    @Test
    fun clickFlipTypesMapToTheirZones() {
        assertSame(AllMenuNavigation, buildNavigation(0, false, false))
        assertSame(DefaultNavigation, buildNavigation(1, false, false))
        assertSame(LNavigation, buildNavigation(2, false, false))
        assertSame(EdgeNavigation, buildNavigation(3, false, false))
        assertSame(KindlishNavigation, buildNavigation(4, false, false))
        // Turning pages is off: every tap opens the menu.
        assertEquals(NavigationAction.MENU, buildNavigation(0, false, false).getAction(0.1f, 0.5f))
        // Kindle-like: the top band is the menu, below it left goes back and the rest forward.
        val k = buildNavigation(4, false, false)
        assertEquals(NavigationAction.MENU, k.getAction(0.9f, 0.1f))
        assertEquals(NavigationAction.PREV, k.getAction(0.1f, 0.5f))
        assertEquals(NavigationAction.NEXT, k.getAction(0.5f, 0.5f))
        // L shape: the top band goes back even on the right.
        assertEquals(NavigationAction.PREV, buildNavigation(2, false, false).getAction(0.9f, 0.1f))
    }

    @Test
    fun invertedZonesMirrorLeftAndRight() {
        val n = buildNavigation(3, true, false)
        assertEquals(NavigationAction.PREV, n.getAction(0.5f, 0.9f))
        assertEquals(NavigationAction.NEXT, n.getAction(0.1f, 0.5f))
        val d = buildNavigation(1, true, false)
        assertEquals(NavigationAction.NEXT, d.getAction(0.1f, 0.5f))
        assertEquals(NavigationAction.PREV, d.getAction(0.9f, 0.5f))
    }

    @Test
    fun spreadsPairPagesAfterTheCoverAndKeepSinglePagesAlone() {
        val t = SpreadTable.double(7, setOf(3), 1)
        // 0 | 1 2 | 3 | 4 5 | 6
        assertEquals(5, t.slotCount)
        assertEquals(listOf(0, 1, 3, 4, 6), (0 until t.slotCount).map { t.firstPage(it) })
        assertEquals(listOf(-1, 2, -1, 5, -1), (0 until t.slotCount).map { t.secondPage(it) })
        assertEquals(3, t.slotOf(5))
        assertEquals(-1, t.slotOf(7))
    }

    @Test
    fun scalePlanFitsAndPlacesPages() {
        // A 1000x2000 page in a 500x500 box.
        assertEquals(0.25f, ScalePlan.baseScale(0, 500f, 500f, 1000f, 2000f, false), 1e-6f)
        assertEquals(0.5f, ScalePlan.baseScale(1, 500f, 500f, 1000f, 2000f, false), 1e-6f)
        assertEquals(0.5f, ScalePlan.baseScale(5, 500f, 500f, 1000f, 2000f, false), 1e-6f)
        // Smart fit never enlarges a small page.
        assertEquals(1f, ScalePlan.baseScale(4, 500f, 500f, 100f, 200f, false), 1e-6f)
        // Auto zoom start sticks to where reading starts.
        assertEquals(Pair(0f, 100f), ScalePlan.edgeGaps(ScalePlan.alignX(0, false), 500f, 400f))
        assertEquals(Pair(100f, 0f), ScalePlan.edgeGaps(ScalePlan.alignX(0, true), 500f, 400f))
        assertEquals(Pair(50f, 50f), ScalePlan.edgeGaps(ScalePlan.alignX(2, true), 500f, 400f))
        assertEquals(1, ScalePlan.staticMode(5))
    }
}
