package com.dorvatix.native_

import android.graphics.RectF

/** What a tap zone does. */
enum class NavigationAction { PREV, NEXT, MENU }

/** One tap zone, in normalized 0..1 view coordinates. */
class NavigationRegion(val rect: RectF, val action: NavigationAction)

/** A layout of tap zones; a tap outside every zone opens the menu. */
abstract class ViewerNavigation {
    abstract val regions: List<NavigationRegion>

    fun getAction(x: Float, y: Float): NavigationAction =
        regions.firstOrNull { it.rect.contains(x, y) }?.action ?: NavigationAction.MENU
}

/**
 * Tap zones for a click-flip type, by ReaderConfig.ClickFlipType ordinal: NO, LEFT_RIGHT, L_SHAPE,
 * EDGE, KINDLISH. invertH mirrors the zones left to right.
 */
fun buildNavigation(type: Int, invertH: Boolean, pan: Boolean): ViewerNavigation {
    val base = when (type) {
        0 -> AllMenuNavigation
        2 -> LNavigation
        3 -> EdgeNavigation
        4 -> KindlishNavigation
        else -> DefaultNavigation
    }
    return if (invertH) InvertedNavigation(base) else base
}
