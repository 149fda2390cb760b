package com.dorvatix.native_

import android.graphics.Bitmap
import android.util.LruCache

/**
 * LRU cache for decoded bitmaps, keyed by Int; every entry counts as one. With byBytes (the bitmap
 * cache for `WebtoonReaderView`) it is sized by byte count with a 128 MB cap instead.
 */
class BitmapCache(private val byBytes: Boolean = false) : LruCache<Int, Bitmap>(if (byBytes) 128 * 1024 * 1024 else 16) {
    /**
     * Counting each bitmap as one makes the capacity 16 entries regardless of pixel size.
     */
    public override fun sizeOf(key: Int, value: Bitmap): Int {
        if (!byBytes) return 1
        val sz = value.byteCount
        // Floored at 1 so even an empty bitmap counts toward the 128 MB cap.
        return if (sz < 1) 1 else sz
    }
}
