/*
 * Maps both full-height outer thirds to NEXT and only the bottom-middle cell to PREV.
 */
package com.dorvatix.native_

import android.graphics.RectF

object EdgeNavigation : ViewerNavigation() {
    /**
     * The middle column above y 0.66 is covered by no region.
     */
    override val regions: List<NavigationRegion> = listOf(
        NavigationRegion(RectF(0f, 0f, 0.33f, 1f), NavigationAction.NEXT),
        NavigationRegion(RectF(0.67f, 0f, 1f, 1f), NavigationAction.NEXT),
        NavigationRegion(RectF(0.33f, 0.66f, 0.67f, 1f), NavigationAction.PREV),
    )
}
