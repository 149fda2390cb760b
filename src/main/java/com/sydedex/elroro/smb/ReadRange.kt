/*
 * Reads a byte range from a file on an SMB share, opening a read-only handle for this one call and
 * closing it afterwards.
 */
package com.sydedex.elroro.smb

import com.elroro.core.database.model.SmbSourceEntity
import com.hierynomus.msdtyp.AccessMask
import com.hierynomus.mssmb2.SMB2CreateDisposition
import com.hierynomus.mssmb2.SMB2ShareAccess
import com.hierynomus.smbj.share.DiskShare

import java.util.EnumSet

internal suspend fun SmbGateway.readRange(
    source: SmbSourceEntity,
    relativeFilePath: String,
    password: String?,
    buf: ByteArray,
    fileOffset: Long,
    off: Int,
    len: Int,
): Int {
    val loc = resolveLocation(source, relativeFilePath)
    // The handle grants all share access, so other clients may keep reading, writing or deleting;
    // FILE_OPEN opens only an existing file, and the count from read is returned.
    return withShare(source, password, share = loc.share) { diskShare: DiskShare ->
        diskShare.openFile(
            loc.pathInShare,
            EnumSet.of(AccessMask.GENERIC_READ),
            null,
            SMB2ShareAccess.ALL,
            SMB2CreateDisposition.FILE_OPEN,
            null,
        ).use { f ->
            f.read(buf, fileOffset, off, len)
        }
    }
}
