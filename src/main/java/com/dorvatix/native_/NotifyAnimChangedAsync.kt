package com.dorvatix.native_

/** Notifies the adapter that the animation of this page changed. */
suspend fun notifyAnimChangedAsync(pagerView: PagerReaderView, idx: Int): Unit? {
    // Returns null when no adapter is attached, so nothing is notified.
    return pagerView.pagerAdapter?.notifyItemChanged(idx, "anim")
}
