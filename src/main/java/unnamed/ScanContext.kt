package unnamed

import com.dorvatix.data.Book
import java.util.concurrent.atomic.AtomicInteger

/**
 * One scan of a remote source ([S] is its SMB or WebDAV row): the password it logs in with, the
 * books found so far by book path, and how many folders could not be listed.
 */
class ScanContext<S>(val source: S, val password: String) {
    val discovered: MutableMap<String, Book> = LinkedHashMap()
    val skippedDirs = AtomicInteger()
}
