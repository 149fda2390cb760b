package com.dorvatix.sr

import android.graphics.Bitmap
import android.util.Log

/**
 * 快速优化处理器：算法在 native 的 sr_engine 中，本类只调桥接方法。
 */
object SrCleanupProcessor {

    // 首次使用时加载 sr_engine，加载失败则本档不可用
    private val libLoaded: Boolean by lazy {
        // The lazy block runs once, so a failed load is never retried in this process.
        try {
            System.loadLibrary("sr_engine")
            true
        } catch (t: Throwable) {
            Log.e(TAG, "sr_engine load failed, 快速优化档不可用")
            false
        }
    }

    /**
     * @param strength 强度档位，原样传给 native 侧
     * @return 处理后的 Bitmap；引擎不可用、src 不是 ARGB_8888 或处理失败返回 null
     */
    fun process(src: Bitmap, strength: Int): Bitmap? {
        if (!libLoaded || src.isRecycled) return null
        // Only ARGB_8888 is passed on, so native code can read pixels as four bytes each; other
        // configs return null without converting.
        if (src.config != Bitmap.Config.ARGB_8888) return null
        // Failures are logged and turned into null so the caller can fall back to the unprocessed
        // page.
        return try {
            nativeCleanup(src, strength)
        } catch (t: Throwable) {
            Log.e(TAG, "cleanup failed: ${t.message}")
            null
        }
    }

    private external fun nativeCleanup(src: Bitmap, strength: Int): Bitmap?

    private const val TAG = "SrCleanup"
}
