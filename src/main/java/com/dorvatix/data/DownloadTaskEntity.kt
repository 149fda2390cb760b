package com.dorvatix.data

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/** Persisted download task. */
@Entity(
    tableName = "download_tasks",
    indices = [Index("bookId")],
)
/**
 * Ids start at 0 so Room assigns one on insert. bookId is indexed for lookups;
 * createdAt is taken when the object is built, not when the row is saved.
 */
data class DownloadTaskEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val title: String,
    val sourceKind: String,
    val sourcePath: String,
    val localPath: String? = null,
    val status: String = "Queued",
    val progress: Float = 0f,
    val error: String? = null,
    val totalBytes: Long = 0L,
    val downloadedBytes: Long = 0L,
    val bookId: Long = 0L,
    val createdAt: Long = System.currentTimeMillis(),
)
