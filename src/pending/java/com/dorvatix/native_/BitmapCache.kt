package com.dorvatix.native_

import android.graphics.Bitmap
import android.util.LruCache

/** LRU cache for decoded bitmaps, keyed by Int; every entry counts as one. */
class BitmapCache : LruCache<Int, Bitmap>(16) {
    /**
     * Counting each bitmap as one makes the capacity 16 entries regardless of pixel size.
     */
    override fun sizeOf(key: Int, value: Bitmap): Int = 1
}
