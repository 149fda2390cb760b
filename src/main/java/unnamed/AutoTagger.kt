/*
 * Reads each book's embedded metadata and turns the enabled fields into a series assignment and a
 * tag list, both stored through the DAO. autoTagBooks loads the config once and returns early if
 * nothing is enabled. It then reads metadata per book, capped at 5 seconds, and hands it to
 * tagBook. Cancellation propagates, while any other failure for one book is logged and the loop
 * moves on. tagBook wraps the series write and the tag write in separate tries, so a failed series
 * write does not block the tags.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.dorvatix.data.Book
import com.dorvatix.data.MangaDao
import com.dorvatix.data.MangaDatabase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withTimeoutOrNull

object AutoTagger {

    suspend fun autoTagBooks(
        books: List<Book>,
        context: Context,
    ) {
        val config = AutoCategorizeConfig.loadFromPreferences(context)
        // With every source switched off there is nothing to write, so the database is never
        // opened.
        if (!config.enableSeries && !config.enableWriter && !config.enableGenre && !config.enablePublisher && config.enabledCustomFields.isEmpty()) {
            return
        }

        val dao = MangaDatabase.getDatabase(context).mangaDao()

        for (book in books) {
            try {
                val filePath = book.filePath
                // A read that takes longer than 5 seconds yields null, and that book is skipped
                // untagged.
                val metadata = withTimeoutOrNull(5_000L) {
                    BookMetadataReader.read(context, filePath)
                } ?: continue

                tagBook(dao, book, metadata, config)
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the caller stops the whole batch instead of being
                // logged as one book's failure.
                throw e
            } catch (e: Exception) {
                Log.w("AutoTagger", "auto-tag skipped for ${book.title}: ${e.message}")
            }
        }
    }

    suspend fun tagBook(dao: MangaDao, book: Book, metadata: BookMetadata, config: AutoCategorizeConfig) {
        // 系列
        if (config.enableSeries) {
            val series = metadata.series
            if (!series.isNullOrBlank()) {
                // Example: " Foo系列 " becomes "Foo". A value that is only the suffix ends up empty
                // and is skipped.
                val name = series.trim().removeSuffix("系列").trim()
                if (name.isNotEmpty()) {
                    // Slashes become the fullwidth form only in the id, so "A/B" gives id
                    // "local:A／B" while the stored name stays "A/B".
                    val sid = "local:${name.replace('/', '／')}"
                    try {
                        dao.updateSeriesInfo(book.id, sid, name)
                    } catch (e: Exception) {
                        Log.w("AutoTagger", "series write failed for ${book.title}: ${e.message}")
                    }
                }
            }
        }

        // 标签
        val writer = metadata.writer
        val description = metadata.genre
        val publisher = metadata.publisher
        val rawTags = metadata.extraFields
        val addPrefix = config.useNamespacePrefix

        // A set, so the same text arriving from two sources is stored once.
        val tags = mutableSetOf<String>()

        if (config.enableWriter && !writer.isNullOrBlank()) {
            val name = writer.trim()
            if (name.isNotEmpty()) tags.add(if (addPrefix) "作者:$name" else name)
        }

        if (config.enableGenre && !description.isNullOrBlank()) {
            // Example: "Action, Drama、Comedy" gives three tags. Genre parts never get a namespace
            // prefix.
            for (part in description.split(",", "，", "、")) {
                val t = part.trim()
                if (t.isNotEmpty()) tags.add(t)
            }
        }

        if (config.enablePublisher && !publisher.isNullOrBlank()) {
            val name = publisher.trim()
            if (name.isNotEmpty()) tags.add(if (addPrefix) "出版:$name" else name)
        }

        for (field in config.customFieldNames) {
            // Matching is case-insensitive here and in the metadata key lookup below. The first
            // matching key wins.
            if (config.enabledCustomFields.any { (it as String).equals(field as String, ignoreCase = true) }) {
                val value = ((rawTags as Map<*, *>).entries
                    .firstOrNull { (it.key as String).equals(field as String, ignoreCase = true) }
                    ?.value as String?)?.trim()
                if (!value.isNullOrEmpty()) {
                    tags.add(if (addPrefix) "$field:$value" else value)
                }
            }
        }

        val filtered = tags.toList()
        // When nothing was gathered, the book's existing tags are left untouched.
        if (filtered.isEmpty()) return

        try {
            dao.setBookTags(book.id, filtered, 0)
        } catch (e: Exception) {
            Log.w("AutoTagger", "tag write failed for ${book.title}: ${e.message}")
        }
    }
}
