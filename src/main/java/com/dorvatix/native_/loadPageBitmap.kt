package com.dorvatix.native_

import android.graphics.Bitmap
import unnamed.FileEntry

/**
 * Yields null when engine is null.
 */
internal fun PagerReaderView.loadPageBitmap(meta: FileEntry): Bitmap? =
    engine?.loadBitmap(meta, treePath)

// Bitmap cho 1 trang: mobi-family formats first, then the local engine
// (slice / PDF slice / whole page) or, with a remote supply, the remote loader.
private suspend fun WebtoonReaderView.loadPageBitmap(meta: FileEntry, idx: Int): Bitmap? {
    // Mobi-family formats take priority; a null result falls through to the normal paths.
    val mobiBitmap =
        if (listOf("mobi", "azw", "azw3", "pdb", "prc").contains(meta.format)) loadMobiPageAsync(meta)
        else null
    if (mobiBitmap != null) return mobiBitmap
    // Without a remote supply, pages come from the local engine; sliceIndex above zero means a cut
    // of a tall page.
    if (remotePageSupply == null) {
        val entry = pageList[idx]
        return if (entry.sliceIndex > 0) {
            if (entry.format == "pdf") engine?.loadPdfSlice(entry, treePath, entry.sliceIndex)
            else engine?.loadSlice(entry, treePath, entry.sliceIndex)
        } else engine?.loadWhole(entry, treePath)
    }
    return loadRemotePage(pageList[idx], idx)
}
