package com.dorvatix.native_

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import unnamed.AnimKind

/**
 * Inner ViewPager2 page change callback.
 */
class PagerPageCallback(
    private val pagerView: PagerReaderView,
    private val context: Context,
) : ViewPager2.OnPageChangeCallback() {

    /**
     * State 0 is idle; any other state marks the pager as scrolling, which gates the settle work
     * below.
     */
    override fun onPageScrollStateChanged(state: Int) {
        pagerView.isScrolling = state != 0
        if (state != 0) {
            try { Log.d("PagerView", "pagerScroll=${if (state == 1) "dragging" else "settling"}") } catch (_: Throwable) {}
        }
        if (!pagerView.isScrolling) {
            // scroll settled: flush scanned dims, preload around the current page
            // and rebind the animated neighbours that are laid out
            if (pagerView.scannedDirty) pagerView.flushScannedDims()
            pagerView.preloadAround(pagerView.currentPage)
            val rv = pagerView.viewPager.getChildAt(0) as? RecyclerView
            val lm = rv?.layoutManager as? LinearLayoutManager
            if (rv != null && lm != null) {
                // Only the current page and its immediate neighbours are rebound, and only if the
                // layout manager still holds a view for them.
                for (d in -1..1) {
                    val i = pagerView.currentPage + d
                    if (i < 0 || i >= pagerView.pageList.size) continue
                    val kind = pagerView.pageAnimFlags.firstOrNull { it.pageIdx == i }?.kind
                    if (kind == null || kind == AnimKind.NONE) continue
                    // In RTL the adapter order is reversed, so page i sits at adapter position
                    // size - 1 - i; e.g. size 10, page 2 is position 7.
                    // In double-page mode the position is that of the spread's slot.
                    val realIdx = pagerView.positionOf(i)
                    if (lm.findViewByPosition(realIdx) != null) {
                        // Posted so the item change runs after the current layout pass rather than
                        // during the scroll callback.
                        rv.post { pagerView.pagerAdapter?.notifyItemChanged(realIdx, "anim") }
                    }
                }
            }
        }
    }

    override fun onPageSelected(position: Int) {
        // While anchoring or switching layouts, selections are only recorded, so page state and
        // callbacks are not updated for transient positions.
        if (pagerView.setupAnchoring || pagerView.layoutSwitchPending) {
            pagerView.lastSelectedPosition = position
            return
        }
        val total = pagerView.pagerAdapter?.itemCount ?: pagerView.spreadTable.slotCount
        // Position is mirrored in RTL against the adapter count; with 6 slots, position 0 maps to
        // slot 5.
        val slotIdx = if (pagerView.isRtl) total - 1 - position else position
        pagerView.lastSelectedPosition = position

        // Out-of-range slots can occur when the adapter count and slot count disagree; those
        // selections are ignored.
        if (slotIdx < 0 || slotIdx >= pagerView.spreadTable.slotCount) return
        val firstIdx = pagerView.spreadTable.firstPage(slotIdx)

        Log.d("PagerView",
            "onPageSelected pos=$position pageIdx=$firstIdx realPos=$firstIdx rtl=${pagerView.isRtl} " +
            "double=${pagerView.doublePageMode} total=${pagerView.pageList.size} curPage=${pagerView.currentPage}")

        if (firstIdx in pagerView.pageList.indices && firstIdx != pagerView.currentPage) {
            pagerView.pendingLandingSplitHalfRight = false
            pagerView.currentPage = firstIdx
            pagerView.onPageChanged?.invoke(pagerView.currentPage)
            pagerView.prioritizeLoad(firstIdx)

            // Landing on page 0 outside a layout switch reports onChapterEnd with false.
            if (!pagerView.layoutSwitchPending && pagerView.currentPage == 0) {
                pagerView.onChapterEnd?.invoke(false)
            }
        }

        if (firstIdx in pagerView.pageList.indices) {
            pagerView.startAnimIfNotRunning(firstIdx)
            // resolve the animation kind only for pages that have no flag yet
            val hasCached = pagerView.pageAnimFlags.any { it.pageIdx == firstIdx }
            if (!hasCached) pagerView.ensureAnimKindAsync(firstIdx)
        }
    }
}
