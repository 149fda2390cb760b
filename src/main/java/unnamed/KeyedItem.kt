package unnamed

/** One detail line of a source's panel entry, listed and sorted by its [key]. */
data class KeyedItem(@JvmField val key: String)
