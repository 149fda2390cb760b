/*
 * Merges a snapshot of page index to width and height into the dimensions stored under the tree
 * and page-list hash, keyed by each page's cache key, and swallows any thrown error.
 */
package com.dorvatix.native_

import unnamed.FileEntry
import unnamed.PageListProcessor
import unnamed.ReaderSession

/** Persists scanned page dimensions, merged with the ones already stored. */
fun flushScannedDims(
    pages: List<FileEntry>,
    engine: ReaderSession,
    tree: String,
    snapshot: HashMap<Int, IntArray>,
) {
    try {
        val listHash = PageListProcessor.listHash(pages)
        val disk = engine.loadScanned(tree, listHash) ?: emptyMap()
        val merged = HashMap(disk)
        var dirty = false
        for ((idx, wh) in snapshot) {
            val p = pages.getOrNull(idx) ?: continue
            val key = PageListProcessor.cacheKey(p)
            val existing = merged[key]
            // Equal pairs are skipped, so a snapshot that matches the stored map leaves dirty
            // false and nothing is saved.
            if (existing != null && existing[0] == wh[0] && existing[1] == wh[1]) continue
            merged[key] = intArrayOf(wh[0], wh[1])
            dirty = true
        }
        if (dirty) engine.saveScanned(tree, listHash, merged)
    } catch (_: Throwable) {
    }
}
