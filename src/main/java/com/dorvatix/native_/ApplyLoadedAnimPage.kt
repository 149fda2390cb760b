package com.dorvatix.native_

import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

/** Apply loaded anim drawable to the holder if the idx is still bound; starts it on the current page. */
fun applyLoadedAnimPage(holder: PagerReaderView.PagerViewHolder, pagerView: PagerReaderView, idx: Int, drawable: Drawable) {
    // The holder may have been recycled while loading; NO_POSITION or an out-of-range position
    // aborts.
    val currentPos = holder.bindingAdapterPosition
    if (currentPos == RecyclerView.NO_POSITION || currentPos < 0 || currentPos >= pagerView.pageList.size) return
    // In RTL the adapter position maps back to page size - 1 - pos; the drawable is applied only
    // if that page is still idx.
    val targetIdx = (if (pagerView.isRtl) pagerView.pageList.size - 1 - currentPos else currentPos)
    if (targetIdx != idx) return
    holder.setAnimDrawable(idx, drawable)
    // Only the current page starts playing immediately.
    if (idx == pagerView.currentPage) {
        pagerView.startAnimIfNotRunning(idx)
    }
}
