package com.dorvatix.native_

import com.dorvatix.sr.SrCore
import com.dorvatix.sr.SrPipeline
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [com.dorvatix.sr.SrCore.SrReadyEvent]s for the webtoon
 * reader. We:
 *
 *  1. Filter for events whose chapterId matches
 *     [SrPipeline.sessionChapterId].
 *  2. Verify the page index is within bounds of the current
 *     pageList.
 *  3. Hand the bitmap into [WebtoonReaderView.injectUpscaledBitmap].
 */
class SrReadyCollector<T>(private val view: WebtoonReaderView) : FlowCollector<SrCore.SrReadyEvent> {

    /**
     * The chapter is checked before the index, so other chapters' events never use the current
     * pageList size.
     */
    override suspend fun emit(value: SrCore.SrReadyEvent) {
        // Chapter mismatch = silently drop.
        if (value.chapterId != SrPipeline.sessionChapterId) return
        // Page index bounds-check before touching the bitmap; out-of-range
        // events are dropped quietly.
        val n = view.pageList.size
        // An empty pageList makes n zero, so every event is dropped.
        if (value.pageIndex < 0 || value.pageIndex >= n) return
        view.injectUpscaledBitmap(value.pageIndex, value.bitmap)
    }
}
