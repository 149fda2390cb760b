package unnamed

import android.content.SharedPreferences

/**
 * The library's sort modes, the display sheet's 排序方式 chips (ReaderKeyGuideContent kind 5) in
 * their order; BookListLoader calls them SortMode. The chosen one is stored by name under
 * "library_sort_mode".
 */
enum class LibrarySortMode(@JvmField val label: String) {
    NATURAL("默认"),
    NAME("名称"),
    DATE_ADDED("添加时间"),
    PROGRESS("阅读进度");

    companion object {
        @JvmField
        val ENTRIES: List<LibrarySortMode> = entries

        /** The stored sort mode, NATURAL when none is. */
        @JvmStatic
        fun load(prefs: SharedPreferences): LibrarySortMode =
            entries.firstOrNull { it.name == prefs.getString("library_sort_mode", null) } ?: NATURAL
    }
}
