/*
 * Lists a directory on an SMB source once and splits the visible entries into file names and
 * directory names, returned as (files, dirs) in listing order. Dot-prefixed and protected system
 * names are dropped from both lists.
 */
package com.sydedex.elroro.smb

import com.elroro.core.database.model.SmbSourceEntity
import com.hierynomus.smbj.share.DiskShare
import com.sydedex.elroro.library.ZipAsDirListing
import com.sydedex.elroro.library.isProtectedSystemName

fun splitChildFilesAndDirs(
    location: SmbGateway.SmbLocation,
    share: DiskShare,
): Pair<List<String>, List<String>> {
    val children = SmbGateway.listChildren(share, location.pathInShare)
    val files = ArrayList<String>()
    val dirs = ArrayList<String>()
    for (info in children) {
        if (isProtectedSystemName(info.name) || info.name.startsWith('.')) continue
        if (info.isDirectory) dirs.add(info.name) else files.add(info.name)
    }
    // Read-only copies are returned, so the mutable builders stay local to this function.
    return Pair(files.toList(), dirs.toList())
}


suspend fun listChildFilesAndDirs(
    source: SmbSourceEntity,
    relativeDir: String,
    password: String?,
): Pair<List<String>, List<String>> {
    // Same early exits as listChildFileNames: a server root with a blank path and a zip browse
    // path each give two empty lists.
    if (SmbGateway.isServerRootSource(source) && relativeDir.isBlank()) {
        return Pair(emptyList(), emptyList())
    }
    if (ZipAsDirListing.splitZipBrowsePath(relativeDir) != null) {
        return Pair(emptyList(), emptyList())
    }
    val loc = SmbGateway.resolveLocation(source, relativeDir)
    return SmbGateway.withShare(source, password, SmbGateway.ShareOp.List, share = loc.share) { share ->
        splitChildFilesAndDirs(loc, share)
    }
}
