package com.dorvatix.native_

import unnamed.AnimKind
import unnamed.FileEntry
import unnamed.IconBuilder
import unnamed.ReaderSession

// `ensureAnimKindAsync`'s IO-thread body: find the page's animation kind from the
// remote page bytes, or through the engine for local sources. Any failure counts
// as not animated.
internal class AnimKindLookup(
    private val view: WebtoonReaderView,
    private val meta: FileEntry,
    private val engine: ReaderSession,
) {

    suspend fun resolve(): AnimKind {
        return try {
            val rt = view.remotePageSupply
            if (rt != null) {
                // Clamp into 0..pageCount-1, e.g. pageIndex 7 with pageCount 5 reads page 4. With
                // pageCount 0 the upper bound is floored to 0, so coerceIn gets a valid range.
                val bytes = rt.loadPageRaw(meta.pageIndex.coerceIn(0, (rt.pageCount - 1).coerceAtLeast(0)))
                    ?: return AnimKind.NONE
                // A null decode result counts as NONE, the same as missing bytes.
                IconBuilder.decodeAnim(bytes.size, bytes) ?: AnimKind.NONE
            } else {
                engine.loadAnimKind(view.treePath, meta)
            }
        } catch (e: Exception) { AnimKind.NONE }
    }
}
