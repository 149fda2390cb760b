package com.dorvatix.native_

import unnamed.AnimKind
import unnamed.debugLog

// `loadAnimAsync`: decode the page's animated drawable off the main thread, keep it
// in the drawable cache (at most 6 entries) and hand it to the page's holder if it
// is still bound. `notifyPageChanged` refreshes the page's row after a failed decode.
internal class LoadAnimTask(
    private val view: WebtoonReaderView,
    private val pos: Int,
    private val adapter: WebtoonReaderView.PageAdapter,
    private val kind: AnimKind,
) {

    companion object {
        fun notifyPageChanged(view: WebtoonReaderView, pos: Int) {
            view.adapter?.notifyItemChanged(pos)
        }
    }

    suspend fun run() {
        val t0 = android.os.SystemClock.uptimeMillis()
        val meta = view.pageList.getOrNull(pos) ?: return
        val ad = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { AnimDrawableLoader(view, meta, adapter, kind).load() }
        val loadMs = android.os.SystemClock.uptimeMillis() - t0
        // Only loads over 2500 ms are logged. A logging failure is swallowed so it cannot change
        // the result.
        if (loadMs > 2500) try { debugLog("reader: animslow ms=$loadMs kind=$kind idx=$pos") } catch (_: Throwable) {}
        if (ad == null) {
            // record the failure and clear the in-flight mark
            view.animFailed.add(pos)
            view.animInflight.remove(pos)
            // decode failed; drop the page's anim flag and refresh its row
            view.pageAnimFlags = view.pageAnimFlags.filter { it.pageIdx != pos }
            // Posted, so the adapter is notified from the recycler's thread rather than from this
            // coroutine.
            view.recycler.post { notifyPageChanged(view, pos) }
            return
        }
        try {
            // While holding the map's lock, entries come off the front of its iterator and are
            // stopped until at most 6 remain. Storing an existing pos replaces its entry without
            // growing the map.
            synchronized(view.webtoonAnimDrawables) {
                view.webtoonAnimDrawables[pos] = ad
                // cap memory
                while (view.webtoonAnimDrawables.size > 6) {
                    val it = view.webtoonAnimDrawables.entries.iterator()
                    if (!it.hasNext()) break
                    (it.next().value as? android.graphics.drawable.Animatable)?.stop()
                    it.remove()
                }
            }
            view.recycler.post {
                val vh = view.recycler.findViewHolderForAdapterPosition(pos) as? WebtoonReaderView.PageVH
                // The holder may have been rebound to another page during the decode, so the bound
                // position must still equal pos.
                if (vh != null && vh.isBound && vh.boundPosition == pos) {
                    vh.setAnim(ad, view.pageBgColor)
                } else {
                    // page is no longer bound at this position; stop the drawable we decoded
                    (ad as? android.graphics.drawable.Animatable)?.stop()
                }
            }
        } finally {
            // The success path clears the in-flight mark even if caching throws. The failure path
            // returned before this try and cleared it itself.
            view.animInflight.remove(pos)
        }
    }
}
