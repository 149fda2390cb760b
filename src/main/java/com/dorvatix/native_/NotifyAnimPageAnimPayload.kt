/*
 * Tells the pager adapter that page idx changed, marking the change "anim".
 */
package com.dorvatix.native_

private fun PagerReaderView.notifyAnimPage(idx: Int) {
    val p = positionOf(idx)
    // With no adapter, itemCount falls back to 0, so the range is empty and nothing is notified.
    if (p in 0 until (pagerAdapter?.itemCount ?: 0)) pagerAdapter?.notifyItemChanged(p, "anim")
}
