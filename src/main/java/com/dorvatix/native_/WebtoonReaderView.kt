package com.dorvatix.native_

/**
 * The default of 1.0 lies inside the 0.5 to 3.0 range below.
 */
internal const val DEFAULT_RATE = 1.0f
internal const val MAX_SCALE_RATE = 3.0f
internal const val MIN_RATE = 0.5f
internal const val SETTLE_WINDOW_MS = 1_200L

// Split only when double-page splitting is enabled, splitSide is 0 and the page is wider than tall.
fun shouldSplitWebtoonPage(
    doublePageSplitEnabled: Boolean,
    splitSide: Int,
    width: Int,
    height: Int,
): Boolean = doublePageSplitEnabled && splitSide == 0 && width > height
