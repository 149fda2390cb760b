package unnamed

class Utf8Scanner(
    private val table: MutableKeySet,
    private val output: Cursor2,
) {
    suspend fun scan(
        sink: FlowCollector5,
    ) {
        val words = table.mutableMap.controlWords
        // The final control word is skipped; an empty or one-word table yields nothing.
        val lastWordIndex = words.size - 2
        if (lastWordIndex < 0) return
        for (wordIndex in 0..lastWordIndex) {
            var word = words[wordIndex]
            // Words whose control bytes all have the high bit set hold no occupied slot.
            if (word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                // Always 8 here: the shift yields 1 only when wordIndex exceeds lastWordIndex,
                // which the loop never reaches.
                val byteCount = 8 - (wordIndex - lastWordIndex).inv().ushr(31)
                for (byteIndex in 0 until byteCount) {
                    // A control byte below 0x80 marks an occupied slot.
                    if (word and 0xFFL < 128L) {
                        // Each word covers eight slots, so word 2, byte 3 is slot 19.
                        val slotIndex = (wordIndex shl 3) + byteIndex
                        output.index = slotIndex
                        sink.emit(table.mutableMap.slots[slotIndex])
                    }
                    word = word shr 8
                }
                if (byteCount != 8) return
            }
        }
    }
}
