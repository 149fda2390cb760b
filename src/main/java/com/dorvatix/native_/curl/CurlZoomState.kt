/*
 * Holds the Compose-observable zoom scale and normalized zoom origin for the curl view.
 */
package com.dorvatix.native_.curl

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

/**
 * 书页曲线缩放状态（1.0 表示原尺寸）。
 */
class CurlZoomState {
    /** 当前缩放倍数。 */
    val scale: MutableFloatState = mutableFloatStateOf(1f)
    /** 缩放中心 X，归一化坐标（0..1）。 */
    val originX: MutableFloatState = mutableFloatStateOf(0.5f)
    /** 缩放中心 Y，归一化坐标（0..1）。 */
    val originY: MutableFloatState = mutableFloatStateOf(0.5f)

    /**
     * Only scale returns to 1; the origin keeps its last value.
     */
    fun reset() {
        scale.floatValue = 1f
    }
}
