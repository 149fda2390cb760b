/*
 * Holds one chapter's reading progress for a book, with its title, cover and completion flag.
 */
package com.dorvatix.data

data class ProgressHistoryRow(
    val bookId: Long,
    val chPath: String,
    val bookTitle: String?,
    val coverPath: String?,
    val lastPage: Int,
    val totalPages: Int,
    val updatedAt: Long,
    /** 此章是否已读完。 */
    val completed: Boolean
)
