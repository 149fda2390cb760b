/*
 * Joins tags to books, recording whether auto tagging or the user set each link. The unique
 * (`tagId`, `bookId`) index allows one link per pair, and deleting either the tag or the book
 * cascades to remove the link.
 */
package com.dorvatix.data

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/** Links a tag to a book; source 0 is set by auto-tagging, 1 by the user. */
@Entity(
    tableName = "tag_links",
    foreignKeys = [
        ForeignKey(entity = Tag::class, parentColumns = ["id"], childColumns = ["tagId"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = Book::class, parentColumns = ["id"], childColumns = ["bookId"], onDelete = ForeignKey.CASCADE),
    ],
    indices = [Index("tagId"), Index("bookId"), Index(value = ["tagId", "bookId"], unique = true)],
)
data class TagLink(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val tagId: Long,
    val bookId: Long,
    val source: Int = 0,
)
