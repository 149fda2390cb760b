package com.dorvatix.native_

import unnamed.FileEntry

/**
 * Yields null when engine is null.
 */
private fun PagerReaderView.loadPageBitmap(meta: FileEntry) =
    engine?.loadBitmap(meta, treePath)
