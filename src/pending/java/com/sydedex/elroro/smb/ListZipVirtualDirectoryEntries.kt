/*
 * Lists one directory inside a zip archive on an SMB share by reading only the archive's central
 * directory. It persists the archive's virtual folder tree and, when the listing is stale, a
 * refreshed parent listing. A listing already held in the session for the directory takes
 * precedence over one built from the central directory. Failures other than cancellation yield an
 * empty list.
 */
package com.sydedex.elroro.smb

import com.elroro.core.database.model.SmbSourceEntity
import com.sydedex.elroro.library.BrowseEntryRemote
import com.sydedex.elroro.library.BrowseSession
import com.sydedex.elroro.library.ZipAsDirListing
import com.sydedex.elroro.library.ZipCdParse
import com.sydedex.elroro.library.ZipCentralDirectory
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun listZipVirtualDirectoryEntries(
    source: SmbSourceEntity,
    password: String?,
    zipRel: String,
    stale: Boolean,
    parentEntries: List<BrowseEntryRemote>?,
    zipName: String,
    configKey: String,
    relativeDir: String,
    inner: String,
    title: String,
): List<BrowseEntryRemote>? =
    try {
        // Opens only the central directory, without prefetch or sticky reuse; use closes it on
        // every path, including the early empty return when parsing yields null.
        SmbArchiveByteSource(
            source = source,
            password = password,
            zipRelPath = zipRel,
            prefetch = false,
            centralDirectoryOnly = true,
            sticky = false,
        ).use { zipSrc ->
            val cd = ZipCentralDirectory.open(source = zipSrc, mode = ZipCdParse.Enter) ?: return emptyList()

            val originalParentEntries = parentEntries
            val newParentEntries: List<BrowseEntryRemote>? =
                if (stale && originalParentEntries != null) {
                    ZipAsDirListing.clearZipAsDirStale(originalParentEntries, zipName)
                } else {
                    null
                }

            // 将归档虚拟目录树写入索引缓存，父目录列表有变化时一并传入
            SmbGateway.persistZipVirtualFolderTree(
                source,
                configKey,
                zipRel,
                cd,
                if (newParentEntries != null && newParentEntries !== originalParentEntries) newParentEntries else null,
            )

            // A new instance from clearZipAsDirStale counts as a change; if the same instance
            // comes back, the parent listing needs no rewrite.
            if (newParentEntries != null && newParentEntries !== originalParentEntries) {
                BrowseSession.putSmbListing(
                    sourceId = source.id,
                    directoryRelativePath = ZipAsDirListing.parentRelative(zipRel),
                    entries = newParentEntries,
                    persistToDisk = true,
                )
            }

            BrowseSession.getSmbListing(source.id, relativeDir)
                ?: ZipAsDirListing.listingAt(cd, inner, title)
        }
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation still propagates instead of becoming an empty list.
        throw e
    } catch (e: Throwable) {
        emptyList()
    }
