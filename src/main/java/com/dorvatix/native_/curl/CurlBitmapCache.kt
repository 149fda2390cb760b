/*
 * Keeps page bitmaps keyed by page index and counts each entry as 1, whatever its pixel size. The
 * protected set only shields pages from trimNonProtected, so ordinary LRU eviction during put can
 * still drop them. drainAll and adopt move the live bitmaps out of one cache and into another.
 */
package com.dorvatix.native_.curl

import android.graphics.Bitmap
import android.util.LruCache

/**
 * Bitmap LRU 缓存，按条目数计量（每个条目计 1）。
 *
 * trimNonProtected 会清除受保护页面集合之外的所有条目，
 * protectThreeLayers 保护当前页及其相邻两页。
 */
class CurlBitmapCache(maxSize: Int = 12) {

    /**
     * A sizeOf of 1 makes maxSize a count of entries, so the default 12 holds twelve bitmaps.
     */
    private val lru = object : LruCache<Int, Bitmap>(maxSize) {
        override fun sizeOf(key: Int, value: Bitmap) = 1
    }

    private var protectedSet: Set<Int> = emptySet()

    operator fun get(idx: Int): Bitmap? = lru.get(idx)

    fun put(idx: Int, bmp: Bitmap) {
        if (idx in protectedSet) {
            lru.remove(idx)
        }
        lru.put(idx, bmp)
    }

    fun remove(idx: Int) {
        lru.remove(idx)
    }

    fun size(): Int = lru.size()

    fun protectPages(pages: Set<Int>) {
        protectedSet = pages.toSet()
    }

    fun protectThreeLayers(center: Int) {
        protectedSet = setOf(center - 1, center, center + 1)
    }

    /**
     * Loops over a snapshot so that removing entries does not disturb the loop. After
     * protectThreeLayers(5), only keys 4, 5 and 6 survive.
     */
    fun trimNonProtected(level: Int) {
        for (key in lru.snapshot().keys) {
            if (key !in protectedSet) lru.remove(key)
        }
    }

    fun clear() {
        lru.evictAll()
        protectedSet = emptySet()
    }

    fun drainAll(): Map<Int, Bitmap> {
        val drained = mutableMapOf<Int, Bitmap>()
        for (key in lru.snapshot().keys) {
            val bmp = lru.remove(key) ?: continue
            if (!bmp.isRecycled) drained[key] = bmp
        }
        return drained
    }

    fun adopt(map: Map<Int, Bitmap>) {
        map.forEach { (idx, bmp) -> if (!bmp.isRecycled) lru.put(idx, bmp) }
    }
}
