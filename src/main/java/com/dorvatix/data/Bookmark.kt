package com.dorvatix.data

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique (bookId, chapterPath, page) index keeps one bookmark per page. The single
 * bookId index covers the foreign key lookups.
 */
@Entity(
    tableName = "bookmarks",
    foreignKeys = [
        ForeignKey(
            entity = Book::class,
            parentColumns = ["id"],
            childColumns = ["bookId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index("bookId"),
        Index(value = ["bookId", "chapterPath", "page"], unique = true)
    ]
)
/**
 * Deleting a book also deletes its bookmarks through the cascade foreign key.
 */
data class Bookmark(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val bookId: Long,
    val chapterPath: String,
    val page: Int,
    val createdAt: Long = System.currentTimeMillis(),
    val note: String? = null,
)
