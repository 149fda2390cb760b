package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A book's place on a bookshelf in the backup format's shelf section, as BackupExporter writes
 * it: bookshelfId and bookId are required, id defaults to 0.
 */
@Serializable
@SerialName("com.dorvatix.backup.format.BookshelfItemDto")
data class BookshelfItemDto(
    val id: Long = 0L,
    val bookshelfId: Long,
    val bookId: Long,
)
