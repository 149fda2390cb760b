/*
 * A Room entity linking a shelf id to a book id, with its own generated key per row. The same pair
 * can therefore be stored twice. Both columns are indexed for lookups from either side.
 */
package com.dorvatix.data

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/** One book on one shelf; removed with its shelf. */
@Entity(
    tableName = "bookshelf_items",
    foreignKeys = [
        ForeignKey(entity = Bookshelf::class, parentColumns = ["id"], childColumns = ["bookshelfId"], onDelete = ForeignKey.CASCADE),
    ],
    indices = [Index("bookshelfId"), Index("bookId")],
)
/**
 * id defaults to 0, which tells Room to generate the key on insert.
 */
data class BookshelfItem(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val bookshelfId: Long,
    val bookId: Long,
)
