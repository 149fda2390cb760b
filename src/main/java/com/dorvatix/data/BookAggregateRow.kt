/*
 * Narrowed per-book projection carrying id, progress, file path and custom cover.
 */
package com.dorvatix.data

data class BookAggregateRow(
    val id: Long,
    val readPages: Int,
    val lastReadAt: Long?,
    val filePath: String,
    val customCoverPath: String? = null,
)
