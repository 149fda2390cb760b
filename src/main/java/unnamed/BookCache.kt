package unnamed

import android.content.Context
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicBoolean

/** Set while [warmPageIndex] runs; it clears the flag when it ends. */
val warmingPageIndex = AtomicBoolean(false)

/**
 * The page indexes of local books ("a:" archives and "d:" folders picked through the system's
 * document tree), kept in memory once listed so that a book opens without listing it again, and
 * the names of the local copies of books on removable storage.
 */
class BookCache(context: Context) {
    private val repository = BookRepository(context)
    private val copies = File(context.cacheDir, "book_copies")

    /** Local copy of the document folder at [path]. */
    fun documentCopy(path: String): File = File(copies, "d_" + key(path))

    /** Local copy of the archive at [path]. */
    fun archiveCopy(path: String): File = File(copies, "a_" + key(path))

    /** The pages of the book at [path] in reading order, listed once and then kept. */
    fun loadPageIndex(path: String): List<FileEntry> {
        synchronized(pageIndexes) { pageIndexes[path] }?.let { return it }
        val pages = repository.entries(path)
        synchronized(pageIndexes) { pageIndexes[path] = pages }
        return pages
    }

    private fun key(path: String): String =
        MessageDigest.getInstance("MD5").digest(path.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }

    companion object {
        @JvmField
        val pageIndexes = HashMap<String, List<FileEntry>>()
    }
}
