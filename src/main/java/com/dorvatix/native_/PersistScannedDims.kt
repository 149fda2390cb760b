/*
 * Reads stored width/height pairs for this page list's hash, writes the ones that differ into the
 * view's scannedDims, and posts one flush if any changed; failures are swallowed.
 */
package com.dorvatix.native_

import unnamed.FileEntry
import unnamed.PageListProcessor
import unnamed.ReaderSession

// Copies stored page dimensions into scannedDims and refreshes the view if anything changed.
internal fun persistScannedDims(pages: List<FileEntry>, eng: ReaderSession, tree: String, view: PagerReaderView) {
    try {
        val cached = eng.readPersistedDims(tree, PageListProcessor.listHash(pages)) ?: return
        var changed = false
        for ((i, meta) in pages.withIndex()) {
            if (meta.kind != 0 || meta.slot != 0) continue
            val wh = cached[PageListProcessor.cacheKey(meta)] ?: continue
            // Pairs shorter than two or with a non-positive side are skipped.
            if (wh.size < 2 || wh[0] <= 0 || wh[1] <= 0) continue
            val cur = view.scannedDims[i]
            if (cur == null || cur[0] != wh[0] || cur[1] != wh[1]) {
                view.scannedDims[i] = intArrayOf(wh[0], wh[1]); changed = true
            }
        }
        if (changed) view.post {
            // Skips the flush if the page list was replaced before the post ran.
            if (view.pageList === pages) view.flushScannedDims()
        }
    } catch (e: Throwable) {
    }
}
