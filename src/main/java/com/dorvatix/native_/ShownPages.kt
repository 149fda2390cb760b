package com.dorvatix.native_

import unnamed.FileEntry
import unnamed.PageListProcessor
import unnamed.ReaderSession

/**
 * The pages of the chapter at [tree] as the reader shows them: with 拆分双页 each page wider than
 * tall becomes its two halves, in reading order, swapped by 反转双页 ([reverse]); [wide] holds the
 * shown pages that 双页智能配对 leaves alone in a double-page layout (wider than tall, or strips over
 * three times taller than wide).
 */
class ShownPages(val tree: String, val pages: List<FileEntry>, val wide: Set<Int>) {
    companion object {
        /** Page sizes come from the book's size cache, or are probed once and added to it; a page of unknown size stays whole and pairs. */
        fun of(session: ReaderSession, tree: String, pages: List<FileEntry>, split: Boolean, smart: Boolean, rtl: Boolean, reverse: Boolean): ShownPages {
            if (!split && !smart) return ShownPages(tree, pages, emptySet())
            val hash = PageListProcessor.listHash(pages)
            val sizes = HashMap(session.loadSizeCache(tree, hash).orEmpty())
            val shown = ArrayList<FileEntry>()
            val wide = HashSet<Int>()
            for (entry in pages) {
                val (w, h) = sizeOf(session, tree, sizes, entry)
                if (shouldSplitWebtoonPage(split, entry.splitMode, w, h)) {
                    (if (rtl != reverse) listOf(2, 1) else listOf(1, 2)).mapTo(shown) { entry.copy(splitMode = it) }
                } else {
                    if (smart && h > 0 && (w > h || h > 3 * w)) wide += shown.size
                    shown += entry
                }
            }
            if (sizes.isNotEmpty()) runCatching { session.saveSizeCache(tree, hash, sizes) }
            return ShownPages(tree, shown, wide)
        }

        /** Whether most of [pages] are strips more than [ratio] times taller than wide (自动进入条漫模式). */
        fun strips(session: ReaderSession, tree: String, pages: List<FileEntry>, ratio: Float): Boolean {
            val sizes = HashMap(session.loadSizeCache(tree, PageListProcessor.listHash(pages)).orEmpty())
            return pages.count { entry -> sizeOf(session, tree, sizes, entry).let { (w, h) -> w > 0 && h > ratio * w } } * 2 > pages.size
        }

        private fun sizeOf(session: ReaderSession, tree: String, sizes: MutableMap<String, IntArray>, entry: FileEntry): IntArray {
            val key = PageListProcessor.cacheKey(entry)
            return sizes[key] ?: runCatching {
                if (entry.extension == "pdf") session.probePdfSize(entry, tree)
                else session.probeSize(entry, tree)?.let { intArrayOf(it.width, it.height) }
            }.getOrNull()?.also { sizes[key] = it } ?: intArrayOf(0, 0)
        }
    }
}
