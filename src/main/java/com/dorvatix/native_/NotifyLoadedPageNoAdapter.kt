/*
 * Notifies the adapter that page idx finished loading, when the position is valid.
 */
package com.dorvatix.native_

private fun PagerReaderView.notifyLoadedPage(idx: Int) {
    val p = positionOf(idx)
    // A null adapter gives range 0 until 0, so the call is skipped.
    if (p in 0 until (pagerAdapter?.itemCount ?: 0)) {
        pagerAdapter?.notifyItemChanged(p, "loaded")
    }
}
