/*
 * Wraps another layout and mirrors each of its regions left-to-right, keeping every action
 * unchanged.
 */
package com.dorvatix.native_

import android.graphics.RectF

class InvertedNavigation(val base: ViewerNavigation) : ViewerNavigation() {
    /**
     * Computed once from base; a left edge 0..0.33 becomes 0.67..1.
     */
    override val regions: List<NavigationRegion> = base.regions.map { r ->
        // Mirror horizontally
        NavigationRegion(
            RectF(1f - r.rect.right, r.rect.top, 1f - r.rect.left, r.rect.bottom),
            r.action,
        )
    }
}
