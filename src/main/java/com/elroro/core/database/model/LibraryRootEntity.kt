package com.elroro.core.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Access mode values are stored as plain Int columns, so renumbering them changes the meaning of
 * rows already saved.
 */
const val LIBRARY_ROOT_ACCESS_MEDIA = 0
const val LIBRARY_ROOT_ACCESS_MEDIA_ARCHIVE = 1

const val LIBRARY_ROOT_ROLE_LIBRARY = 1
const val LIBRARY_ROOT_ROLE_FOLDER = 2

/**
 * Rows are keyed by treeUri, so inserting the same tree again targets the existing row.
 */
@Entity(tableName = "library_roots")
data class LibraryRootEntity(
    @PrimaryKey val treeUri: String,
    val persistedUriString: String,
    val displayName: String,
    val accessFlags: Int,
    val lastSeenAt: Long,
    val accessMode: Int = LIBRARY_ROOT_ACCESS_MEDIA,
    val role: Int = LIBRARY_ROOT_ROLE_LIBRARY,
)
