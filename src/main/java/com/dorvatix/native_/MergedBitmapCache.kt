/*
 * LRU bitmap cache capped at 64 MiB, weighing each entry by its byteCount.
 */
package com.dorvatix.native_

import android.graphics.Bitmap

import android.util.LruCache

internal class MergedBitmapCache : LruCache<String, Bitmap>(64 * 1024 * 1024) {
    override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount
}
