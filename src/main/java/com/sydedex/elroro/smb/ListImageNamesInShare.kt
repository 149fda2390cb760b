package com.sydedex.elroro.smb

import com.elroro.core.database.model.SmbSourceEntity
import com.hierynomus.smbj.share.DiskShare
import com.sydedex.elroro.library.isImageFileName
import com.sydedex.elroro.library.naturalCompare

/**
 * List the image file names directly inside directory [relativeDir] on the SMB source,
 * sorted in natural order.
 */
internal suspend fun listImageNamesInShare(
    source: SmbSourceEntity,
    relativeDir: String,
    password: String,
): List<String> {
    // Splits the relative path into share name and path within that share.
    val loc = SmbGateway.resolveLocation(source, relativeDir)
    return SmbGateway.withShare(source, password, SmbGateway.ShareOp.List, loc.share) { share ->
        listShareImageNames(loc, share)
    }
}

/** Image file names in the directory of [loc] on [share], naturally sorted. */
internal fun listShareImageNames(loc: SmbGateway.SmbLocation, share: DiskShare): List<String> =
    share
        .list(loc.pathInShare.ifEmpty { "" })
        .map { it.fileName }
        .filter(String::isImageFileName)
        .sortedWith(Comparator { a, b -> a.naturalCompare(b) })
