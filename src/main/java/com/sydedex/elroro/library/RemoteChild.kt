/*
 * Describes one remote listing entry; path defaults to name, size and lastModifiedMs default to 0,
 * and mimeType defaults to null.
 */
package com.sydedex.elroro.library

data class RemoteChild(
    val name: String,
    val isDirectory: Boolean,
    val path: String = name,
    val size: Long = 0,
    val lastModifiedMs: Long = 0,
    val hidden: Boolean = false,
    val readOnly: Boolean = false,
    val mimeType: String? = null,
)
