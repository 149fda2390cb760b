package com.dorvatix.sr

import android.graphics.Bitmap

/**
 * 黑白底图处理器，调用 native 的 nativeProcessBW。
 */
object SrBwProcessor {

    /** 引擎由 RealESRGANProcessor 加载，本类不再 System.loadLibrary。 */
    val isAvailable: Boolean get() = RealESRGANProcessor.nativeLibraryLoaded

    /**
     * 把 [src] 处理成黑白底图。
     * @param grayLevels 灰度层级，小于 2 视为无效
     * @param densityCorrection 是否做密度校正
     * @return 处理后的 Bitmap；不可用、入参无效或处理失败返回 null
     */
    fun process(src: Bitmap, grayLevels: Int, densityCorrection: Boolean): Bitmap? {
        // The native library is loaded elsewhere, so availability is checked on every call instead
        // of being cached here; a recycled bitmap must not reach native code.
        if (!isAvailable || src.isRecycled) return null
        if (grayLevels < 2) return null
        // Any Throwable, including native linkage errors, becomes null, so callers only ever
        // handle a null result.
        return try {
            nativeProcessBW(src, grayLevels, densityCorrection)
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * Static binding lets the native symbol be resolved without the object instance.
     */
    @JvmStatic
    private external fun nativeProcessBW(
        src: Bitmap,
        grayLevels: Int,
        densityCorrection: Boolean
    ): Bitmap?
}
