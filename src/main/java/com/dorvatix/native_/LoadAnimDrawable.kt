package com.dorvatix.native_

import android.graphics.drawable.Drawable
import unnamed.AnimKind

/** Builds an animated drawable from raw bytes; null on failure. */
fun loadAnimDrawable(pagerView: PagerReaderView, cachedRaw: ByteArray, kind: AnimKind): Drawable? {
    // Exceptions become null, so callers must handle a missing drawable.
    return try { pagerView.makeAnimDrawable(cachedRaw, kind) } catch (_: Exception) { null }
}
