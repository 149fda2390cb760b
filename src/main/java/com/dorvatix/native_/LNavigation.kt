/*
 * PREV covers the top band and left-middle cell, NEXT the right-middle cell and bottom band,
 * forming two L shapes.
 */
package com.dorvatix.native_

import android.graphics.RectF

object LNavigation : ViewerNavigation() {
    /**
     * The centre cell, x and y 0.33 to 0.67, has no region.
     */
    override val regions: List<NavigationRegion> = listOf(
        // Top: PREV
        NavigationRegion(RectF(0f, 0f, 1f, 0.33f), NavigationAction.PREV),
        // Left vertical: PREV
        NavigationRegion(RectF(0f, 0.33f, 0.33f, 0.67f), NavigationAction.PREV),
        // Right vertical: NEXT
        NavigationRegion(RectF(0.67f, 0.33f, 1f, 0.67f), NavigationAction.NEXT),
        // Bottom: NEXT
        NavigationRegion(RectF(0f, 0.67f, 1f, 1f), NavigationAction.NEXT),
    )
}
