/*
 * Splits the width into three full-height columns: left third PREV, middle MENU, right third NEXT.
 */
package com.dorvatix.native_

import android.graphics.RectF

object DefaultNavigation : ViewerNavigation() {
    /**
     * Rects use 0..1 fractions; neighbouring columns share edges at 0.33 and 0.67.
     */
    override val regions: List<NavigationRegion> = listOf(
        NavigationRegion(RectF(0f, 0f, 0.33f, 1f), NavigationAction.PREV),
        NavigationRegion(RectF(0.33f, 0f, 0.67f, 1f), NavigationAction.MENU),
        NavigationRegion(RectF(0.67f, 0f, 1f, 1f), NavigationAction.NEXT),
    )
}
