package com.dorvatix.data

/**
 * Every field besides serverId and seriesId defaults to an empty string, so an unset value reads
 * as "" rather than null. cachedAt is stamped at construction.
 */
data class KomgaSeriesCacheEntity(
    val id: Long = 0,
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
