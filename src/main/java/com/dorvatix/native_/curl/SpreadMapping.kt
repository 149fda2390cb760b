/*
 * Joins two page bitmaps side by side into one spread and reuses merged results from a
 * byte-bounded LRU cache. The key uses the identity hashes of both source objects plus the gap and
 * colour. A new Bitmap object for the same page therefore builds a new spread.
 */
package com.dorvatix.native_.curl

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import unnamed.OverlayRenderer
import android.util.LruCache

object SpreadMapping {
    // 合并位图 LRU 缓存（64MB 上限，按字节计）：
    // 缓存以 (left-id, right-id, gap, bg) 为 key，避免重复 alloc。
    private val mergedCache = object : LruCache<String, Bitmap>(64 * 1024 * 1024) {
        override fun sizeOf(key: String, value: Bitmap): Int {
            return value.byteCount
        }
    }

    fun mergeBitmaps(left: Bitmap, right: Bitmap?, gapPx: Int = 0, bgColor: Int = Color.WHITE): Bitmap {
        if (right == null || right.isRecycled) return left
        val key = "${System.identityHashCode(left)}:${System.identityHashCode(right)}:$gapPx:$bgColor"
        mergedCache.get(key)?.let { if (!it.isRecycled) return it }
        // A software Canvas cannot draw HARDWARE bitmaps, so those are copied to ARGB_8888 first.
        val l = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            left.config == Bitmap.Config.HARDWARE) {
            left.copy(Bitmap.Config.ARGB_8888, false)
        } else {
            left
        }

        val r = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            right.config == Bitmap.Config.HARDWARE) {
            right.copy(Bitmap.Config.ARGB_8888, false)
        } else {
            right
        }

        // For example, an 800x1200 left page, an 800x1000 right page and a gap of 10 give
        // 1610x1200. The right page is then drawn at x 810, y 100.
        val width = l.width + r.width + gapPx
        val height = maxOf(l.height, r.height)
        val merged = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(merged)
        OverlayRenderer.drawOverlay(canvas, width, height, bgColor)
        canvas.drawBitmap(l, 0f, ((height - l.height) / 2f), null)
        canvas.drawBitmap(r, l.width.toFloat() + gapPx, (height - r.height) / 2f, null)
        mergedCache.put(key, merged)
        return merged
    }
}
