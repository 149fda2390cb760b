package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A bookshelf in the backup format's shelf section, as BackupExporter writes it: name is
 * required; id, createdAt and sortOrder default to 0 and isHidden to false.
 */
@Serializable
@SerialName("com.dorvatix.backup.format.BookshelfDto")
data class BookshelfDto(
    val id: Long = 0L,
    val name: String,
    val createdAt: Long = 0L,
    val sortOrder: Int = 0,
    val isHidden: Boolean = false,
)
