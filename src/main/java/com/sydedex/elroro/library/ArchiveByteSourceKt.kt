/*
 * Checks case-insensitively whether a file name has a streamable archive extension.
 */
package com.sydedex.elroro.library

import com.sydedex.elroro.util.FileUtils

val STREAMABLE_ARCHIVE_EXTENSIONS = setOf("zip", "cbz", "tar", "cbt", "epub")

internal fun isStreamableArchiveFileName(name: String): Boolean {
    // Names that start with a dot are rejected before any extension check.
    if (name.startsWith('.')) return false
    return FileUtils.getExtensionFromFilename(name)?.lowercase() in STREAMABLE_ARCHIVE_EXTENSIONS
}
