/*
 * Lists every child of a directory on an SMB source through SmbGateway's lenient listing. It
 * applies none of the hidden-name filtering, and none of the server-root or zip-path early exits,
 * that the other listing helpers use.
 */
package com.sydedex.elroro.smb

import com.elroro.core.database.model.SmbSourceEntity
import com.hierynomus.smbj.share.DiskShare
import com.sydedex.elroro.library.RemoteChild

fun listChildrenLenientInShare(location: SmbGateway.SmbLocation, share: DiskShare): List<RemoteChild> =
    SmbGateway.listChildrenLenient(share, location.pathInShare)

suspend fun SmbGateway.listChildrenForRelativeDir(
    source: SmbSourceEntity,
    password: String?,
    relativeDir: String,
): List<RemoteChild> {
    val loc = SmbGateway.resolveLocation(source, relativeDir)
    return SmbGateway.withShare(source, password, SmbGateway.ShareOp.List, share = loc.share) { share ->
        listChildrenLenientInShare(loc, share)
    }
}
