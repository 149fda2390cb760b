package com.dorvatix.native_

/**
 * Maps pager slots to pages: each slot shows one page, or two side by side in double-page mode.
 * secondPage is -1 for a slot that holds one page.
 */
class SpreadTable(private val slots: List<IntArray>) {
    val slotCount: Int get() = slots.size

    fun firstPage(slot: Int): Int = slots[slot][0]

    fun secondPage(slot: Int): Int = slots[slot].getOrElse(1) { -1 }

    /** Slot that shows the page; -1 when no slot does. */
    fun slotOf(page: Int): Int = slots.indexOfFirst { page in it }

    companion object {
        fun single(pageCount: Int) = SpreadTable(List(pageCount) { intArrayOf(it) })

        /**
         * Pairs pages two by two. The first coverPages pages and every page in singles (wide pages,
         * pages set to show alone) take a slot of their own, and the next pair starts after them.
         */
        fun double(pageCount: Int, singles: Set<Int>, coverPages: Int): SpreadTable {
            val slots = ArrayList<IntArray>()
            var p = 0
            while (p < pageCount) {
                val alone = p < coverPages || p in singles || p + 1 >= pageCount || (p + 1) in singles
                slots += if (alone) intArrayOf(p) else intArrayOf(p, p + 1)
                p += if (alone) 1 else 2
            }
            return SpreadTable(slots)
        }
    }
}
