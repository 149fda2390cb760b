package com.dorvatix.native_

import android.graphics.Bitmap
import unnamed.FileEntry
import unnamed.ReaderSession

/** What the reader screen asks of each reader view (pager, webtoon, page curl). */
interface ReaderViewDelegate {
    var onToggleUi: (() -> Unit)?
    var onPageChanged: ((Int) -> Unit)?
    var onPageCountChanged: ((Int) -> Unit)?

    fun setup(
        engine: ReaderSession,
        treePath: String,
        pages: List<FileEntry>,
        startPage: Int,
        vertical: Boolean,
        clickFlip: Int,
        rtl: Boolean,
        verticalPager: Boolean,
    )

    fun goToPage(page: Int)

    fun isCurrentPageReady(): Boolean

    fun trimMemory(level: Int)

    fun release()

    /** Takes over bitmaps that another reader view decoded, so a mode switch need not decode again. */
    fun adoptBitmaps(bitmaps: Map<Int, Bitmap>)

    /** Hands out the live decoded bitmaps and forgets them. */
    fun drainLiveBitmaps(): Map<Int, Bitmap>

    fun setClickFlipTypeLive(type: Int)

    fun setClickFlipInvert(invert: Boolean)
}
