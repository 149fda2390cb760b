package com.dorvatix.native_

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AnimKind
import unnamed.FileEntry
import unnamed.ReaderSession

// `ensureAnimKindAsync`: off the main thread, resolve the page's kind with
// AnimKindLookup and record it once per page. If animated, count it, then hand
// off to `loadAnimAsync`.
internal class EnsureAnimKindTask(
    private val view: WebtoonReaderView,
    private val pos: Int,
    private val adapter: WebtoonReaderView.PageAdapter,
    private val meta: FileEntry,
    private val engine: ReaderSession,
) {

    suspend fun run() {
        // resolve the kind off the main thread
        val kind = withContext(Dispatchers.IO) { AnimKindLookup(view, meta, engine).resolve() }
        // Checked only after the IO resolve returns, so a flag recorded meanwhile by another
        // caller is kept and this result is dropped.
        if (view.pageAnimFlags.any { it.pageIdx == pos }) return // a concurrent caller already resolved
        view.pageAnimFlags = view.pageAnimFlags + WebtoonReaderView.AnimFlag(pos, kind)
        // NONE is still recorded above; only other kinds are counted and loaded.
        if (kind != AnimKind.NONE) {
            view.animatedCount++
            adapter.loadAnimAsync(pos)
        }
    }
}
