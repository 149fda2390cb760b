/*
 * Marks page idx as changed with a "loaded" payload.
 */
package com.dorvatix.native_

private fun PagerReaderView.notifyLoadedPage(idx: Int) {
    val p = positionOf(idx)
    // A negative position from positionOf fails this range check and is dropped.
    if (p in 0 until (pagerAdapter?.itemCount ?: 0)) {
        pagerAdapter?.notifyItemChanged(p, "loaded")
    }
}
