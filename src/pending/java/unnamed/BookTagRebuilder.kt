/*
 * Re-derives title, author and tags for every visible book and writes the changes back one book at
 * a time. run() does nothing unless at least one auto option is on or the config tag list is
 * non-empty. Each book gets a metadata read of at most 5 seconds, then a transaction that writes
 * only changed fields. onCompleted is polled before each book to stop early.
 */
package unnamed

import android.content.Context
import android.util.Log
import androidx.room.withTransaction
import com.dorvatix.data.MangaDatabase
import kotlinx.coroutines.withTimeoutOrNull

/**
 * BookTagRebuilder — 全库重新分析属性.
 */
class BookTagRebuilder(
    private val context: Context,
    private val onCompleted: () -> Boolean,
    private val progressCallback: (Int, Int) -> Unit
) {
    /**
     * 全库重新分析属性: 自动识别书名/作者/标签开启时,
     * 强制重新解析所有书(包括手动 tags) 并覆盖 title/author/manual 字段.
     * 每本书在各自的事务里写入.
     */
    suspend fun run() {
        val config = ScrollHelper.loadConfig(context)
        val anyAuto = config.autoTitle || config.autoAuthor || config.autoTags || config.autoGenre || config.tags.isNotEmpty()
        if (!anyAuto) return
        val db = MangaDatabase.getDatabase(context)
        val dao = db.mangaDao()
        val all = try {
            dao.getAllVisibleBooksList()
        } catch (e: Exception) {
            ComposerStore.log("rebuild load books failed: ", e.message, "AutoTagger")
            return
        }
        for ((idx, b) in all.withIndex()) {
            // The check happens before each book, so a stop request lets the current book's
            // transaction finish first.
            if (onCompleted()) return
            try {
                // A timeout gives null meta, which keeps title and author unchanged; tags can
                // still change through autoGenre or config tags.
                val meta = withTimeoutOrNull(5_000, AmbienceFetcher(context, b.filePath))
                db.withTransaction {
                    // Re-reads the row by path inside the transaction so the current values are
                    // used rather than the list snapshot; a book removed in the meantime is
                    // skipped.
                    val cur = dao.getBookByPath(b.filePath) ?: return@withTransaction
                    var newTitle = cur.title
                    var newAuthor = cur.author
                    var newTags: String? = cur.tags

                    if (config.autoTitle && !meta?.title.isNullOrBlank()) {
                        newTitle = meta?.title
                    }
                    if (config.autoAuthor && !meta?.author.isNullOrBlank()) {
                        newAuthor = meta?.author
                    }
                    if ((config.autoTags) && (!meta?.categories.isNullOrEmpty() || config.autoGenre)) {
                        // Splits on |, comma, 、 and ，, so "a,b|c" becomes {a, b, c} and is
                        // rejoined as "a|b|c".
                        val parsed = cur.tags?.split("|", ",", "、", "，")?.filter { it.isNotBlank() }?.toMutableSet() ?: mutableSetOf()
                        newTags = (parsed + listOf(meta?.categories?.toString() ?: "")).filter { it.isNotBlank() }.distinct().joinToString("|")
                    }
                    if (config.tags.isNotEmpty()) {
                        val manualTags = cur.manualTags?.split("|", ",", "、", "，")?.filter { it.isNotBlank() }?.toMutableSet() ?: mutableSetOf()
                        manualTags += config.tags
                        // newTags is rebuilt from the manual tags alone, so any result from the
                        // auto-tag step above is replaced.
                        newTags = (manualTags + config.tags).filter { it.isNotBlank() }.distinct().joinToString("|")
                    }
                    if (newTitle != cur.title || newAuthor != cur.author || newTags != cur.tags) {
                        dao.updateBook(cur.copy(title = newTitle, author = newAuthor.toString(), tags = newTags))
                    }
                }
            } catch (e: Exception) {
                Log.w("AutoTagger", "rebuild skip ${b.title}: ${e.message}")
            }
            // Runs even when the book threw and was logged, so the count still reaches all.size.
            progressCallback(idx + 1, all.size)
        }
    }
}
