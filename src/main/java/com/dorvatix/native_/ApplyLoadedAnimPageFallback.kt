package com.dorvatix.native_

import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

/** Apply freshly-created anim drawable to holder if still bound; starts it on the current page. */
fun applyLoadedAnimPageFallback(holder: PagerReaderView.PagerViewHolder, pagerView: PagerReaderView, idx: Int, drawable: Drawable) {
    val pos = holder.bindingAdapterPosition
    // Recycled or out-of-range holders are skipped so a late drawable never lands on the wrong
    // view.
    if (pos == RecyclerView.NO_POSITION || pos < 0 || pos >= pagerView.pageList.size) return
    // RTL positions are mirrored; e.g. size 8, position 0 is page 7.
    val targetIdx = if (pagerView.isRtl) pagerView.pageList.size - 1 - pos else pos
    if (targetIdx != idx) return
    holder.setAnimDrawable(idx, drawable)
    // Playback starts only when idx is the current page.
    if (idx == pagerView.currentPage) {
        pagerView.startAnimIfNotRunning(idx)
    }
}
