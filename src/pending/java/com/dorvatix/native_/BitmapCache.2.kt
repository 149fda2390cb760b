package com.dorvatix.native_

import android.graphics.Bitmap

// Bitmap cache for `WebtoonReaderView`, sized by byte count with a 128 MB cap.
internal class BitmapCache : android.util.LruCache<Int, Bitmap>(128 * 1024 * 1024) {
    public override fun sizeOf(key: Int, value: Bitmap): Int {
        val sz = value.byteCount
        // Floored at 1 so even an empty bitmap counts toward the 128 MB cap.
        return if (sz < 1) 1 else sz
    }
}
