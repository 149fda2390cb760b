package com.dorvatix.sr

import android.graphics.Bitmap
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Area-average downscale to suppress moiré when a page is shown well below
 * its source size.
 *
 * Implementation is JNI-backed (`lanczos_engine`). `System.loadLibrary`
 * is wrapped so a native-init failure does not break the object; apply()
 * falls back to the unmodified Bitmap if the native call fails.
 */
object SrMoireDownscale {
    // At or above this scale the bitmap is left alone.
    private const val TRIGGER = 0.85f

    /**
     * @param bitmap    source bitmap
     * @param viewW     target view width in physical pixels
     * @param viewH     target view height in physical pixels
     * @param tallStrip scale by width only; viewH is ignored
     */
    fun apply(
        bitmap: Bitmap,
        viewW: Int,
        viewH: Int,
        tallStrip: Boolean
    ): Bitmap {
        // Master switch — bail out cheap when disabled or unsuitable.
        val enabled = runCatching { SrCore.settings.areaDownscale() }.getOrDefault(false)
        if (!enabled) return bitmap
        // Recycled or empty bitmaps are returned as they are, so the native side never sees
        // invalid pixel data.
        if (bitmap.isRecycled || bitmap.width <= 0 || bitmap.height <= 0) return bitmap
        // Int.MAX_VALUE is treated like an unmeasured view size rather than a real width.
        if (viewW <= 0 || viewW == Int.MAX_VALUE) return bitmap
        if (!tallStrip && (viewH <= 0 || viewH == Int.MAX_VALUE)) return bitmap

        // Example: a 1000x3000 strip in a 600-wide view gives 0.6; in paged mode with viewH 900,
        // min(0.6, 0.3) = 0.3.
        val scale = if (tallStrip) {
            viewW.toFloat() / bitmap.width
        } else {
            min(viewW.toFloat() / bitmap.width, viewH.toFloat() / bitmap.height)
        }
        if (scale <= 0f || scale >= TRIGGER) return bitmap

        // Rounded, kept at least 1, and never above the source size; example: 1000 * 0.6 gives
        // 600.
        val dstW = max(1, (bitmap.width * scale).roundToInt()).coerceAtMost(bitmap.width)
        val dstH = max(1, (bitmap.height * scale).roundToInt()).coerceAtMost(bitmap.height)
        if (dstW == bitmap.width && dstH == bitmap.height) return bitmap

        // Strength is a percentage; 100 becomes t = 1.0 for the native call.
        val strength = runCatching { SrCore.settings.areaDownscaleStrength() }.getOrDefault(100)
        val t = strength / 100f
        // A thrown native error, including a missing library, and a null result both fall back to
        // the source bitmap.
        return runCatching { nativeAreaDownscaleTo(bitmap, dstW, dstH, t) }
            .getOrDefault(bitmap)
            ?: bitmap
    }

    // Area-average downscale to dstW x dstH; may return null.
    private external fun nativeAreaDownscaleTo(bitmap: Bitmap, dstW: Int, dstH: Int, strength: Float): Bitmap?

    init {
        // A load failure is swallowed here; apply() still works because the native call fails
        // inside runCatching.
        runCatching { System.loadLibrary("lanczos_engine") }
    }
}
