/*
 * Holds up to eight original bitmaps and drops the least recently read one when a ninth arrives.
 */
package com.dorvatix.sr

import android.graphics.Bitmap

/** 按访问顺序的原图 LRU，最多保留 8 张。 */
internal class OriginalsCache : LinkedHashMap<String, Bitmap>(8, 0.75f, true) {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Bitmap>): Boolean = size > 8
}
