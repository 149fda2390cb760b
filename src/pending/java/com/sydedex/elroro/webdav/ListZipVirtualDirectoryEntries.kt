/*
 * Lists one virtual directory inside a ZIP archive on the WebDAV server. It opens the archive's
 * central directory and, for a stale parent, passes the parent listing through clearZipAsDirStale.
 * It then persists the archive's virtual folder tree, along with the parent listing if that
 * changed, and caches a changed parent in the browse session. Finally it answers from the session
 * cache or builds the listing from the central directory.
 */
package com.sydedex.elroro.webdav

import com.elroro.core.database.model.WebDavSourceEntity
import com.sydedex.elroro.library.BrowseEntryRemote
import com.sydedex.elroro.library.BrowseSession
import com.sydedex.elroro.library.ZipAsDirListing
import com.sydedex.elroro.library.ZipCdParse
import com.sydedex.elroro.library.ZipCentralDirectory
import java.util.concurrent.CancellationException

private class ListZipVirtualDirectoryEntries(
    private val entity: WebDavSourceEntity,
    private val password: String,
    private val zipRel: String,
    private val stale: Boolean,
    private val parentEntries: List<BrowseEntryRemote>?,
    private val zipName: String,
    private val configKey: String,
    private val relativeDir: String,
    private val inner: String,
    private val title: String
) {
    suspend operator fun invoke(): List<BrowseEntryRemote> =
        runCatching {
            WebDavArchiveByteSource(entity, password, zipRel).use { source ->
                val cd = ZipCentralDirectory.open(source, ZipCdParse.Enter) ?: return@runCatching emptyList()
                val updatedParent =
                    if (stale && parentEntries != null) {
                        ZipAsDirListing.clearZipAsDirStale(parentEntries, zipName)
                    } else {
                        null
                    }
                // Only a newly built parent listing needs to be saved and cached.
                val saveParent = updatedParent?.takeIf { it !== parentEntries }
                WebDavGateway.persistZipVirtualFolderTree(entity, configKey, zipRel, cd, saveParent)
                // A different reference means a new list was built; if the same instance came
                // back, the session cache is left untouched.
                if (updatedParent != null && updatedParent !== parentEntries) {
                    BrowseSession.putWebDavListing(
                        entity.id,
                        ZipAsDirListing.parentRelative(zipRel),
                        updatedParent,
                        true
                    )
                }
                BrowseSession.getWebDavListing(entity.id, relativeDir)
                    ?: ZipAsDirListing.listingAt(cd, inner, title)
            }
        }.getOrElse {
            // Cancellation is rethrown so coroutine cancellation still propagates; every other
            // failure gives an empty listing.
            if (it is CancellationException) throw it
            emptyList()
        }
}
