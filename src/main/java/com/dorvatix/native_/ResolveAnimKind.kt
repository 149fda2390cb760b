package com.dorvatix.native_

import unnamed.AnimKind
import unnamed.FileEntry
import unnamed.ReaderSession

/** Resolves the animation kind of a page; NONE on failure. */
suspend fun resolveAnimKind(pagerView: PagerReaderView, engine: ReaderSession, meta: FileEntry): AnimKind {
    // Any exception from the engine falls back to NONE, so callers treat the page as static.
    return try {
        engine.loadAnimKind(pagerView.treePath, meta)
    } catch (_: Exception) {
        AnimKind.NONE
    }
}
