/*
 * Lists the names of the plain files directly under a directory of an SMB source, skipping
 * directories, protected system names and dot-prefixed names.
 */
package com.sydedex.elroro.smb

import com.elroro.core.database.model.SmbSourceEntity
import com.hierynomus.smbj.share.DiskShare
import com.sydedex.elroro.library.ZipAsDirListing
import com.sydedex.elroro.library.isProtectedSystemName

fun listChildNamesInShare(location: SmbGateway.SmbLocation, share: DiskShare): List<String> =
    SmbGateway.listChildren(share, location.pathInShare)
        .filterNot { it.isDirectory || isProtectedSystemName(it.name) || it.name.startsWith('.') }
        .map { it.name }

suspend fun listChildFileNames(
    source: SmbSourceEntity,
    relativeDir: String,
    password: String?,
): List<String> {
    // A server-root source with a blank directory has no share to list, and a zip browse path is
    // not a share directory, so both return an empty list without connecting.
    if (SmbGateway.isServerRootSource(source) && relativeDir.isBlank()) return emptyList()
    if (ZipAsDirListing.splitZipBrowsePath(relativeDir) != null) return emptyList()
    val loc = SmbGateway.resolveLocation(source, relativeDir)
    return SmbGateway.withShare(source, password, SmbGateway.ShareOp.List, share = loc.share) { share ->
        listChildNamesInShare(loc, share)
    }
}
