/*
 * Room entity storing one book's metadata for one server, with cachedAt set to the creation time
 * in epoch milliseconds unless given.
 */
package com.dorvatix.data

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index on serverId and bookId allows at most one row per book per server, so writing
 * the same pair again conflicts unless a replace or update is used; id 0 lets Room assign the key.
 */
@Entity(tableName = "komga_book_memo", indices = [Index(value = ["serverId", "bookId"], unique = true)])
data class KomgaBookMemoEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val serverId: String,
    val bookId: String,
    val seriesId: String = "",
    val title: String = "",
    val number: Int = 0,
    val pageCount: Int = 0,
    val summary: String = "",
    val mediaType: String = "",
    val mediaProfile: String = "",
    val cachedAt: Long = System.currentTimeMillis()
)
