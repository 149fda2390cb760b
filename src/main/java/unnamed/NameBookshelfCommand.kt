package unnamed

/** The bookshelf dialog's answer: put the books on a new shelf called [name]. */
data class NameBookshelfCommand(@JvmField val name: String)
