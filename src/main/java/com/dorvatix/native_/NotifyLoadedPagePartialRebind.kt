/*
 * Flags the adapter position for page idx as changed, with payload "loaded".
 */
package com.dorvatix.native_

private fun PagerReaderView.notifyLoadedPage(idx: Int) {
    val p = positionOf(idx)
    if (p in 0 until (pagerAdapter?.itemCount ?: 0)) {
        pagerAdapter?.notifyItemChanged(p, "loaded")
    }
}
