/*
 * Room entity storing one series' metadata for one server; authors, tags and genres are each kept
 * as a single String.
 */
package com.dorvatix.data

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index on serverId and seriesId allows at most one row per series per server, so a
 * repeat insert conflicts unless replaced; cachedAt defaults to the creation time in milliseconds.
 */
@Entity(tableName = "komga_series_cache", indices = [Index(value = ["serverId", "seriesId"], unique = true)])
data class KomgaSeriesCacheEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val serverId: String,
    val seriesId: String,
    val libraryId: String = "",
    val title: String = "",
    val summary: String = "",
    val authors: String = "",
    val status: String = "",
    val tags: String = "",
    val genres: String = "",
    val readingDirection: String = "",
    val coverUrl: String = "",
    val cachedAt: Long = System.currentTimeMillis()
)
