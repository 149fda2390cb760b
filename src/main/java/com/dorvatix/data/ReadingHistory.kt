package com.dorvatix.data

/**
 * Saved reading position: scroll offsets and zoom for a book; zoom 1.0 is unscaled.
 */
data class ReadingHistory(
    val id: Long = 0,
    val bookId: Long,
    val pagesRead: Int,
    val timestamp: Long = System.currentTimeMillis(),
    val scrollX: Int = 0,
    val scrollY: Int = 0,
    val zoomLevel: Float = 1.0f
)
