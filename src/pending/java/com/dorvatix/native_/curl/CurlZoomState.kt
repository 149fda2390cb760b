package com.dorvatix.native_.curl

import unnamed.gd3
import unnamed.sx3

/**
 * 书页曲线缩放状态（1.0 表示原尺寸）。
 */
class CurlZoomState {
    /** 当前缩放倍数。 */
    val scale: gd3 = sx3(1f)
    /** 缩放中心 X，归一化坐标（0..1）。 */
    val originX: gd3 = sx3(0.5f)
    /** 缩放中心 Y，归一化坐标（0..1）。 */
    val originY: gd3 = sx3(0.5f)

    /**
     * Only scale is reset; originX and originY keep their last values.
     */
    fun reset() {
        (scale as sx3).h(1f)
    }
}
