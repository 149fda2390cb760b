package com.elroro.core.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One SMB share source, with its last connection status.
 */
@Entity(tableName = "smb_sources")
data class SmbSourceEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val displayName: String,
    val host: String,
    val port: Int = 445,
    val easytierHost: String = "",
    val share: String,
    /** Folder under the share. */
    val pathPrefix: String = "",
    val username: String = "",
    val domain: String = "",
    val addedAt: Long,
    val lastOkAt: Long? = null,
    val lastError: String? = null,
)
