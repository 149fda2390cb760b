/*
 * Marks page idx as changed with an "anim" payload, if it is on screen.
 */
package com.dorvatix.native_

private fun PagerReaderView.notifyAnimPage(idx: Int) {
    val p = positionOf(idx)
    // A position below 0 or at or past itemCount is skipped silently.
    if (p in 0 until (pagerAdapter?.itemCount ?: 0)) pagerAdapter?.notifyItemChanged(p, "anim")
}
