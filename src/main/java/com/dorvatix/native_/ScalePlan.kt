package com.dorvatix.native_

import kotlin.math.max
import kotlin.math.min

/**
 * How a page is scaled and placed in its box. Scale modes (imageScaleMode): 0 fit screen, 1 fit
 * width, 2 fit height, 3 original size, 4 smart fit (small images are not enlarged), 5 stretch
 * (fills the screen, the overflow is cut). Zoom start (zoomStart): 0 auto (follows the reading
 * direction), 1 left, 2 centre, 3 right.
 */
object ScalePlan {
    /** Static and curl views cannot pan, so the modes that overflow the screen fall back to fit width. */
    fun staticMode(mode: Int): Int = if (mode == 3 || mode == 5) 1 else mode

    /** A spread is shown whole, like a static page. */
    fun spreadMode(mode: Int): Int = staticMode(mode)

    /** Modes in which a landscape page may be zoomed to the full height. */
    fun landscapeZoomable(mode: Int): Boolean = mode == 0 || mode == 4

    fun baseScale(mode: Int, boxW: Float, boxH: Float, w: Float, h: Float, isTablet: Boolean): Float {
        if (w <= 0f || h <= 0f || boxW <= 0f || boxH <= 0f) return 1f
        val fitW = boxW / w
        val fitH = boxH / h
        return when (mode) {
            1 -> fitW
            2 -> fitH
            3 -> 1f
            4 -> min(1f, min(fitW, fitH))
            5 -> max(fitW, fitH)
            else -> min(fitW, fitH)
        }
    }

    /** Horizontal bias: -1 left, 0 centre, 1 right; auto sticks to the side where reading starts. */
    fun alignX(zoomStart: Int, rtl: Boolean): Int = when (zoomStart) {
        1 -> -1
        2 -> 0
        3 -> 1
        else -> if (rtl) 1 else -1
    }

    /** Vertical bias: centred for auto and centre, from the top (-1) for left and right. */
    fun alignY(zoomStart: Int): Int = if (zoomStart == 1 || zoomStart == 3) -1 else 0

    /** Free space before and after content of the given size in a box, placed at the bias. */
    fun edgeGaps(bias: Int, box: Float, content: Float): Pair<Float, Float> {
        val free = (box - content).coerceAtLeast(0f)
        val start = free * (bias + 1) / 2f
        return start to (free - start)
    }
}
