/*
 * Maps page index to drawable in insertion order; each insert can evict only the eldest entry,
 * stopping its animation first.
 */
package com.dorvatix.native_

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable

import java.util.LinkedHashMap

// Keeps at most three animated drawables; the current page is never evicted.
internal class PageAnimDrawableCache(private val view: PagerReaderView) : LinkedHashMap<Int, Drawable>(16, 0.75f, false) {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Int, Drawable>): Boolean {
        if (size <= 3) return false
        // If the eldest entry is the current page, nothing is evicted, so the map can grow past
        // three.
        if (eldest.key == view.currentPage) return false
        try {
            (eldest.value as? Animatable)?.stop()
        } catch (e: Throwable) {
        }
        view.inflightLoads.remove(eldest.key)
        return true
    }
}
