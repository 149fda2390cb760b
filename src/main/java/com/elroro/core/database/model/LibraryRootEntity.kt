/*
 * Stores each library root as a Room row holding a tree URI, display name and time added, plus
 * integer role and access-mode codes whose Kotlin defaults match the schema defaults.
 */
package com.elroro.core.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * ACCESS_MODE codes; 0 is also the column's default in the schema.
 */
const val LIBRARY_ROOT_ACCESS_MEDIA = 0
const val LIBRARY_ROOT_ACCESS_MEDIA_ARCHIVE = 1

/**
 * ROLE codes; a row inserted without ROLE gets 1, the library role.
 */
const val LIBRARY_ROOT_ROLE_LIBRARY = 1
const val LIBRARY_ROOT_ROLE_FOLDER = 2

/**
 * One library root (a SAF tree); ROLE and ACCESS_MODE default to 1 and 0 in the schema.
 */
@Entity(tableName = "LIBRARY_ROOTS")
data class LibraryRootEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "ID") val id: Long = 0,
    @ColumnInfo(name = "TREE_URI") val treeUri: String,
    @ColumnInfo(name = "DISPLAY_NAME") val displayName: String,
    @ColumnInfo(name = "ADDED_AT") val addedTime: Long,
    @ColumnInfo(name = "ROLE", defaultValue = "1") val role: Int = LIBRARY_ROOT_ROLE_LIBRARY,
    @ColumnInfo(name = "ACCESS_MODE", defaultValue = "0") val accessMode: Int = LIBRARY_ROOT_ACCESS_MEDIA,
)
