package com.dorvatix.data

/**
 * Each instance records one page and completion state for a book; createdAt is stamped when the
 * instance is created.
 */
data class KomgaProgressSyncQueueEntity(
    val id: Long = 0,
    val serverId: String,
    val bookId: String,
    val page: Int = 0,
    val completed: Boolean = false,
    val createdAt: Long = System.currentTimeMillis()
)
