/*
 * Immutable record of one remote file's name, size and last-modified value.
 */
package com.sydedex.elroro.webdav

data class RemoteFileEntry(
    val name: String,
    val size: Long,
    val lastModified: Long,
)
