package com.dorvatix.native_

import android.graphics.Bitmap

import unnamed.BoundedCache

/**
 * Capacity is 64 MiB counted in bitmap bytes, not entries.
 */
internal class MergedBitmapCache : BoundedCache<String, Bitmap>(64 * 1024 * 1024) {
    override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount
}
