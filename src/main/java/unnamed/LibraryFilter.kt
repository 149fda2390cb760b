package unnamed

/**
 * The library's filter chips, in the order shown; the chosen one is stored by name under
 * "library_filter".
 */
enum class LibraryFilter(@JvmField val label: String) {
    ALL("全部"),
    FAV("收藏"),
    READING("阅读中"),
    UNREAD("未读"),
    FINISHED("已读完");

    companion object {
        /** The filters in chip order. */
        @JvmField
        val ENTRIES: List<LibraryFilter> = entries
    }
}
