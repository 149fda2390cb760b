/*
 * The top third has no regions; below it, the left third is PREV and the rest NEXT.
 */
package com.dorvatix.native_

import android.graphics.RectF

object KindlishNavigation : ViewerNavigation() {
    override val regions: List<NavigationRegion> = listOf(
        NavigationRegion(RectF(0f, 0.33f, 0.33f, 1f), NavigationAction.PREV),
        NavigationRegion(RectF(0.33f, 0.33f, 1f, 1f), NavigationAction.NEXT),
    )
}
