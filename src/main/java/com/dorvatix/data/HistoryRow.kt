package com.dorvatix.data

/**
 * History joined with its book; book fields are nullable because the book may be absent.
 */
data class HistoryRow(
    val histId: Long,
    val bookId: Long,
    val bookTitle: String?,
    val coverPath: String?,
    val pagesRead: Int,
    val timestamp: Long,
    /** Last-opened path and page of the book. */
    val lastPath: String?,
    val lastPage: Int?,
    val totalPages: Int?,
)
