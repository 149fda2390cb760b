/*
 * Room entity holding a pending progress record: a page and completed flag for one book on one
 * server.
 */
package com.dorvatix.data

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * This index is not unique, so one book can have several queued rows, told apart by id or
 * createdAt.
 */
@Entity(tableName = "komga_progress_sync_queue", indices = [Index("serverId", "bookId")])
data class KomgaProgressSyncQueueEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val serverId: String,
    val bookId: String,
    val page: Int = 0,
    val completed: Boolean = false,
    val createdAt: Long = System.currentTimeMillis()
)
