/*
 * Finishes a pending scroll setup if nothing has released it first. While the list is still
 * scrolling, it reposts itself every 500 ms, at most six times. After that it detaches the
 * listener, clears the view's pending state, sets the current page to sp and starts the settle
 * window.
 */
package com.dorvatix.native_

import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

internal class ScrollFinalizeTimeoutRunnable(
    private val released: Ref.BooleanRef,
    private val view: WebtoonReaderView,
    private val deferCount: Ref.IntRef,
    private val listener: ScrollReleaseListener,
    private val sp: Int
) : Runnable {

    override fun run() {
        if (released.element) return
        // While the user is still scrolling, wait again (at most 6 times) before releasing.
        if (view.recycler.scrollState != RecyclerView.SCROLL_STATE_IDLE
            && deferCount.element < 6) {
            deferCount.element += 1
            Log.d(
                "WebtoonRV",
                "timeout deferred x${deferCount.element}: user scrolling -> wait IDLE takeover"
            )
            // Reposting this same object keeps the defer count across runs.
            view.recycler.postDelayed(this, 500L)
            return
        }
        // Setting this first makes any later run return at once.
        released.element = true
        view.recycler.removeOnScrollListener(listener)
        view.pendingReleaseListener = null
        view.pendingTimeoutRunnable = null
        view.isSetupScrollPending = false
        view.currentPage = sp
        Log.d("WebtoonRV", "timeout release sp=$sp -> settleWindow")
        view.startSettleWindow()
    }
}
