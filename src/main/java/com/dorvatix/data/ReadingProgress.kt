/*
 * Stores one row per chapter path of a book, with the last page, completion, page count and a
 * half-page flag. Deleting the book cascades to its rows. The unique (`bookId`, `path`) index lets
 * the DAO insert-or-ignore and then update, and the `updatedAt` index serves time-ordered reads.
 */
package com.dorvatix.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/** Reading position of one chapter path of a book; updatedAt 0 hides the row from history. */
@Entity(
    tableName = "reading_progress",
    foreignKeys = [
        ForeignKey(entity = Book::class, parentColumns = ["id"], childColumns = ["bookId"], onDelete = ForeignKey.CASCADE),
    ],
    indices = [Index("bookId"), Index(value = ["bookId", "path"], unique = true), Index("updatedAt")],
)
data class ReadingProgress(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val bookId: Long,
    val path: String,
    val lastPage: Int = 0,
    val completed: Boolean = false,
    val updatedAt: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "anim_dialog_choice") val animDialogChoice: Int = 0,
    @ColumnInfo(defaultValue = "0") val totalPages: Int = 0,
    @ColumnInfo(defaultValue = "0") val halfRight: Boolean = false,
)
