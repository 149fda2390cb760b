/*
 * Sequence builders that walk the parallel slot arrays of a map or set and yield entries, keys,
 * items or values only for occupied slots.
 */
package unnamed

// A control byte with its high bit clear marks an occupied slot.
internal suspend fun SequenceScope<Any?>.emitMapEntries(parent: MapHolder) {
    val map = parent.map
    for (i in map.keys.indices) {
        // Each control word packs eight one-byte markers: i shr 3 picks the word and (i and 7) shl
        // 3 the bit offset, e.g. slot 10 reads word 1 shifted right by 16.
        if ((map.controlWords[i shr 3] shr ((i and 7) shl 3)) and 0x80L == 0L) {
            // A new MapEntryBase is built for each occupied slot.
            yield(MapEntryBase(map.keys[i], map.values[i]))
        }
    }
}

internal suspend fun SequenceScope<Any?>.emitMapKeys(parent: MapHolder) {
    val map = parent.map
    for (i in map.keys.indices) {
        if ((map.controlWords[i shr 3] shr ((i and 7) shl 3)) and 0x80L == 0L) {
            yield(map.keys[i])
        }
    }
}

internal suspend fun SequenceScope<Any?>.emitSetItems(parent: SetHolder) {
    val set = parent.set
    for (i in set.items.indices) {
        if ((set.controlWords[i shr 3] shr ((i and 7) shl 3)) and 0x80L == 0L) {
            yield(set.items[i])
        }
    }
}

internal suspend fun SequenceScope<Any?>.emitMapValues(parent: ValueMapHolder) {
    val map = parent.map
    for (i in map.values.indices) {
        if ((map.controlWords[i shr 3] shr ((i and 7) shl 3)) and 0x80L == 0L) {
            yield(map.values[i])
        }
    }
}
