/*
 * Fires once on the first idle scroll state, then removes this listener and the pending timeout
 * callback and clears the setup-scroll flag before choosing the current page and starting the
 * settle window.
 */
package com.dorvatix.native_

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

// On the first idle state, releases the pending setup scroll; if the first visible
// page is more than two pages from sp, the user's position is taken instead.
internal class ScrollReleaseListener(
    private val released: Ref.BooleanRef,
    private val view: WebtoonReaderView,
    private val sp: Int,
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(rv: RecyclerView, state: Int) {
        if (state != RecyclerView.SCROLL_STATE_IDLE) return
        // Released is a shared Ref, so the first holder to set it wins and later idle events
        // return here.
        if (released.element) return
        released.element = true
        view.recycler.removeOnScrollListener(this)
        view.pendingReleaseListener = null
        view.pendingTimeoutRunnable?.let { view.recycler.removeCallbacks(it) }
        view.pendingTimeoutRunnable = null
        view.isSetupScrollPending = false
        val lm = view.recycler.layoutManager as? LinearLayoutManager
        val settled = lm?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
        // With sp=10, a first visible page of 13 is a takeover (|13-10|=3), while 12 or 8 keeps
        // sp; NO_POSITION, such as with no LinearLayoutManager, also keeps sp.
        if (settled != RecyclerView.NO_POSITION && kotlin.math.abs(settled - sp) > 2) {
            Log.d("WebtoonRV", "IDLE release USER-TAKEOVER f=$settled (sp=$sp)")
            view.currentPage = settled
            view.pendingAnchorSp = settled
        } else {
            Log.d("WebtoonRV", "IDLE release KEEP sp=$sp")
            view.currentPage = sp
        }
        view.anchorLanded = true
        view.startSettleWindow()
    }
}
