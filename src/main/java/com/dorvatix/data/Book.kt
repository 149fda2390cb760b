/*
 * Defines the Room row for one book in the manga_books table, holding file, reading-progress,
 * source and series fields. Its two derived display values prefer user-set cover and title over
 * the scanned ones.
 */
package com.dorvatix.data

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Each composite index starts with isHidden, so a lookup filtered on isHidden can also narrow by
 * lastReadAt or isFavorite from one index.
 */
@Entity(
    tableName = "manga_books",
    indices = [
        Index("isHidden"), Index("isHidden", "lastReadAt"), Index("isHidden", "isFavorite"),
        Index("filePath"), Index("lastReadAt"), Index("mergedParentId"),
    ],
)
/**
 * An id of 0 lets Room generate the key on insert, and addedAt takes the clock time when the
 * object is built, not when it is stored.
 */
data class Book(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val title: String,
    val filePath: String,
    val fileType: String = "",
    val coverPath: String? = null,
    val customCoverPath: String? = null,
    val totalPages: Int = 0,
    val readPages: Int = 0,
    val lastReadAt: Long? = null,
    val addedAt: Long = System.currentTimeMillis(),
    val isFavorite: Boolean = false,
    val isHidden: Boolean = false,
    val source: String = "local",
    val originalPath: String? = null,
    val sourceMtimeMs: Long = 0L,
    val sourceSizeBytes: Long = 0L,
    val seriesId: String? = null,
    val seriesName: String? = null,
    val mergedParentId: Long? = null,
    val customTitle: String? = null,
) {
    /**
     * A non-null custom cover always wins, because unlike displayTitle there is no blank check
     * here.
     */
    val displayCoverPath: String?
        get() = customCoverPath ?: coverPath
    // A blank custom title falls back to the original title
    val displayTitle: String
        get() = customTitle?.takeIf { it.isNotBlank() } ?: title
}
