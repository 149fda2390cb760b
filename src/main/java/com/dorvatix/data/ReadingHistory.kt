package com.dorvatix.data

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Saved reading position: scroll offsets and zoom for a book; zoom 1.0 is unscaled.
 */
@Entity(tableName = "reading_history", indices = [Index("bookId"), Index("timestamp")])
data class ReadingHistory(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val bookId: Long,
    val pagesRead: Int,
    val timestamp: Long = System.currentTimeMillis(),
    val scrollX: Int = 0,
    val scrollY: Int = 0,
    val zoomLevel: Float = 1.0f
)
