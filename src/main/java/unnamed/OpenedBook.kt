package unnamed

/** An OPDS book ready to read: the local file at [path] and the id of its book record. */
data class OpenedBook(val path: String, val bookId: Long)
