package unnamed

/** The bookshelf dialog's answer: put the books on the existing shelf [id]. */
data class IdBookshelfCommand(@JvmField val id: Long)
