package com.elroro.core.database.model

/**
 * Optional text fields default to empty strings, while lastOkAt and lastError stay null until set.
 */
data class WebDavSourceEntity(
    val id: Long = 0,
    val displayName: String,
    val baseUrl: String,
    val easytierHost: String = "",
    val pathPrefix: String = "",
    val username: String = "",
    val addedAt: Long,
    val lastOkAt: Long? = null,
    val lastError: String? = null,
    val noCoverFetch: Boolean = false,
)
