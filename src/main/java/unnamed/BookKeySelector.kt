package unnamed

/**
 * The library list's item key: "b:" and the id for a book, "s:source:series" for a series group,
 * so that the two kinds never collide.
 */
class BookKeySelector(@JvmField val kind: Byte) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = when (item) {
        is BookItem -> "b:" + item.book.id
        is BookGroupItem -> "s:" + item.sourceId + ":" + item.seriesId
        else -> item.toString()
    }
}
