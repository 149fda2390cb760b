/*
 * Enables the curl only when both animation switches are on and none of the four layout modes is
 * active, so any one mode turns it off.
 */
package com.dorvatix.native_.curl

/**
 * 翻页卷曲动画启用判定：
 * 需同时开启翻页动画与卷曲动画，且不处于纵向阅读、纵向翻页、
 * 双页分割（doublePageSplit）或平铺模式（tileModeEnabled）下。
 */
fun isCurlEnabled(
    flipAnimationEnabled: Boolean,
    pageCurlAnimationEnabled: Boolean,
    isVertical: Boolean,
    verticalPager: Boolean,
    doublePageSplit: Boolean,
    tileModeEnabled: Boolean
): Boolean {
    return flipAnimationEnabled &&
        pageCurlAnimationEnabled &&
        !isVertical &&
        !verticalPager &&
        !doublePageSplit &&
        !tileModeEnabled
}
