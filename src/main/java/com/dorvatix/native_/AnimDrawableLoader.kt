package com.dorvatix.native_

import com.github.penfeizhou.animation.loader.ByteBufferLoader
import unnamed.AnimKind
import unnamed.FileEntry

import java.nio.ByteBuffer

/**
 * Hands the same buffer to the decoder each time; its position is not reset here.
 */
internal class AnimDrawableLoader(private val buffer: ByteBuffer) : ByteBufferLoader() {
    override fun getByteBuffer(): ByteBuffer = buffer

    private var view: WebtoonReaderView? = null
    private var meta: FileEntry? = null
    private var adapter: WebtoonReaderView.PageAdapter? = null
    private var kind: AnimKind = AnimKind.NONE

    // `loadAnimAsync`'s IO-thread body: resolve the page's bytes from whatever
    // source this reader has (remote page supply, or local sources via the engine),
    // then decode them into an animated drawable. A non-empty cached animation file
    // from the engine is decoded directly instead.
    constructor(
        view: WebtoonReaderView,
        meta: FileEntry,
        adapter: WebtoonReaderView.PageAdapter,
        kind: AnimKind,
    ) : this(ByteBuffer.allocate(0)) {
        this.view = view
        this.meta = meta
        this.adapter = adapter
        this.kind = kind
    }

    suspend fun load(): android.graphics.drawable.Drawable? {
        val view = view ?: return null
        val meta = meta ?: return null
        val adapter = adapter ?: return null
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
