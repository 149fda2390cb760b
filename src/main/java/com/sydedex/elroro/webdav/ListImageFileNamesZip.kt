/*
 * Opens a ZIP archive on the WebDAV server as a byte source, reads its central directory and
 * returns the image file names directly under one interior path.
 */
package com.sydedex.elroro.webdav

import com.elroro.core.database.model.WebDavSourceEntity
import com.sydedex.elroro.library.ZipAsDirListing
import com.sydedex.elroro.library.ZipCentralDirectory

private class ListImageFileNamesZip(
    private val entity: WebDavSourceEntity,
    private val password: String,
    private val zipRel: String,
    private val inner: String
) {
    // Any failure while reading the archive yields an empty listing.
    suspend operator fun invoke(): List<String> =
        runCatching {
            val source = WebDavArchiveByteSource(entity, password, zipRel)
            source.use {
                // When the central directory cannot be opened, the use block returns an empty list
                // and still closes the source.
                val cd = ZipCentralDirectory.open(it) ?: return@use emptyList()
                ZipAsDirListing.directImageNames(cd, inner)
            }
        }.getOrDefault(emptyList())
}
