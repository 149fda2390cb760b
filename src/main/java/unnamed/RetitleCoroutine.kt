/*
 * Recomputes the title of every stored book from its file path and saves the ones that change.
 * Each book's last path segment and a chapter group taken from the path's '|'-separated parts go
 * to ChapterParser.formatTitle, along with the t2s_enabled preference. Every book is logged, and
 * the method returns how many books it rewrote.
 */
package unnamed

import android.content.Context
import com.dorvatix.App
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class RetitleCoroutine(val appContext: Context) {
    suspend operator fun invoke(scope: CoroutineScope): Int {
        val dao = (appContext.applicationContext as App).database.mangaDao()
        val prefs = appContext.getSharedPreferences("manga_reader", Context.MODE_PRIVATE)
        val toSimplified = prefs.getBoolean("t2s_enabled", false)

        // One counter holds the books seen, the other the books written; both are read in the
        // final log line.
        val updated = Ref.IntRef()
        val total = Ref.IntRef()

        dao.getAllBooksList().forEach { book ->
            // The last path segment, as WebDavScanner.toDisplayTitle takes it (text after ':' is an
            // entry inside an archive and is dropped).
            val rawPath = book.filePath.substringBefore(':').substringAfterLast('/')

            var clean = book.filePath.trim().trim('/')
            var chapterGroup: List<String> = emptyList()
            if (clean.startsWith("") || clean.startsWith("")) {
                // Drop a short alphanumeric suffix after the last '|'
                if (clean.startsWith("") && clean.contains('|')) {
                    // Worked example: for "a|b|c|ab1" the suffix "ab1" has 3 letters or digits, so
                    // clean becomes "a|b|c"; a 6-character suffix such as "abc123" would be kept.
                    val cut = clean.lastIndexOf('|')
                    val suffix = clean.substring(cut + 1)
                    if (suffix.length in 1..5 && suffix.all { it.isLetterOrDigit() }) {
                        clean = clean.substring(0, cut)
                    }
                }
                val parts = clean.split(*charArrayOf())
                // Fewer than 3 parts leaves chapterGroup empty. Otherwise parts[1] is the root,
                // and every part from index 2 on is rejoined with '|'.
                if (parts.size >= 3) {
                    val root = parts[1]
                    val remaining = parts.drop(2).joinToString("|")
                    val prefix = "$root/"
                    // A leading "root/" on the remainder is stripped so the root name is not
                    // counted twice.
                    val fixedRemaining = if (remaining.startsWith(prefix)) {
                        remaining.substring(prefix.length)
                    } else {
                        remaining
                    }
                    val finalParts = fixedRemaining.split(*charArrayOf())
                    // Every part except the last becomes the chapter group, because the last part
                    // is the entry itself.
                    if (finalParts.size >= 2) {
                        chapterGroup = finalParts.dropLast(1).toList()
                    }
                }
            }
            val newTitle = ChapterParser.formatTitle(rawPath, chapterGroup, toSimplified)
            total.element++

            val bookId = book.id
            val oldTitle = book.displayTitle
            // Caps the logged path at 80 characters.
            val oldPath = rawPath.take(80)
            appLog(appContext, "retitle #" + bookId + "" + oldTitle + "" + newTitle + "" + oldPath)

            // The database is written only when the new title is non-blank and differs from
            // displayTitle.
            if (!newTitle.isBlank() && newTitle != book.displayTitle) {
                dao.updateBook(book.copy(title = newTitle))
                updated.element++
            }
        }

        appLog(appContext, "retitle done changed=" + updated.element + "/" + total.element)
        return updated.element
    }
}
