/*
 * Takes upscaled-bitmap events and hands the view each one that belongs to the session chapter and
 * names a page inside the list.
 */
package com.dorvatix.native_

import com.dorvatix.sr.SrCore
import com.dorvatix.sr.SrPipeline
import kotlinx.coroutines.flow.FlowCollector

internal class PageReadyCollector(private val view: PagerReaderView) : FlowCollector<SrCore.SrReadyEvent> {
    override suspend fun emit(value: SrCore.SrReadyEvent) {
        // Events from other chapters are dropped.
        if (value.chapterId != SrPipeline.sessionChapterId) return
        val n = view.pageList.size
        if (value.pageIndex in 0 until n) {
            view.injectUpscaledBitmap(value.pageIndex, value.bitmap)
        }
    }
}
