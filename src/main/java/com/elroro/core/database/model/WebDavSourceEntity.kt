/*
 * Defines the Room row for the WEBDAV_SOURCES table: one WebDAV source with its base URL, optional
 * path prefix, username and easytierHost, plus status fields recording the last success time and
 * last error, both nullable.
 */
package com.elroro.core.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room generate the key on insert. Only EASYTIER_HOST and NO_COVER_FETCH declare
 * schema defaults ("" and 0, false as an integer), matching their Kotlin defaults.
 */
@Entity(tableName = "WEBDAV_SOURCES")
data class WebDavSourceEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "ID") val id: Long = 0,
    @ColumnInfo(name = "DISPLAY_NAME") val displayName: String,
    @ColumnInfo(name = "BASE_URL") val baseUrl: String,
    @ColumnInfo(name = "EASYTIER_HOST", defaultValue = "") val easytierHost: String = "",
    @ColumnInfo(name = "PATH_PREFIX") val pathPrefix: String = "",
    @ColumnInfo(name = "USERNAME") val username: String = "",
    @ColumnInfo(name = "ADDED_AT") val addedAt: Long,
    @ColumnInfo(name = "LAST_OK_AT") val lastOkAt: Long? = null,
    @ColumnInfo(name = "LAST_ERROR") val lastError: String? = null,
    @ColumnInfo(name = "NO_COVER_FETCH", defaultValue = "0") val noCoverFetch: Boolean = false,
)
