package unnamed

import com.dorvatix.data.Book

/** The continue-reading card's path and title texts (ContinueReadingComposable). */
object ReaderTextUtils {
    /** [path] with '/' separators and no trailing separator, so folder and entry paths compare. */
    @JvmStatic
    fun normalizePath(path: String): String = path.replace('\\', '/').trimEnd('/').ifEmpty { "/" }

    /**
     * The card's title: none while 隐藏所有标题 ([hideTitles]) is on; the open book's title once it
     * shows ([bookOpen]), else the name of the folder last browsed in [paths].
     */
    @JvmStatic
    fun buildTitle(book: Book?, paths: List<String>, bookOpen: Boolean, hideTitles: Boolean): String = when {
        hideTitles -> ""
        bookOpen && book != null -> book.displayTitle
        else -> paths.lastOrNull()?.let { normalizePath(it).substringAfterLast('/') }.orEmpty()
    }
}
