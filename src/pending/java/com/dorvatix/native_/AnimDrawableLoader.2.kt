package com.dorvatix.native_

import unnamed.AnimKind
import unnamed.FileEntry

// `loadAnimAsync`'s IO-thread body: resolve the page's bytes from whatever
// source this reader has (remote page supply, or local sources via the engine),
// then decode them into an animated drawable. A non-empty cached animation file
// from the engine is decoded directly instead.
internal class AnimDrawableLoader(
    private val view: WebtoonReaderView,
    private val meta: FileEntry,
    private val adapter: WebtoonReaderView.PageAdapter,
    private val kind: AnimKind,
) {

    suspend fun load(): android.graphics.drawable.Drawable? {
        return try {
            val rt = view.remotePageSupply
            // The cached file is consulted only for local sources. With a remote supply it is
            // always null.
            val f = if (rt == null) view.engine?.cachedAnimFile(meta, view.treePath) else null
            if (f != null && f.exists() && f.length() > 0) {
                // The empty array is passed because the drawable comes from f. This return leaves
                // load directly.
                return adapter.makeAnimDrawable(ByteArray(0), kind, f)
            }
            if (rt == null) {
                // Throwable, including errors such as OutOfMemoryError, becomes null here. A null
                // engine also yields null.
                val bytes = try { view.engine?.loadAnimBytes(meta, view.treePath) } catch (_: Throwable) { null }
                bytes?.let { adapter.makeAnimDrawable(it, kind) }
            } else {
                // Same index clamp as AnimKindLookup, e.g. pageIndex 7 with 5 pages reads page 4.
                val bytes = try { rt.loadPageRaw(meta.pageIndex.coerceIn(0, (rt.pageCount - 1).coerceAtLeast(0))) } catch (_: Throwable) { null }
                bytes?.let { adapter.makeAnimDrawable(it, kind) }
            }
        } catch (e: Exception) { null }
    }
}
