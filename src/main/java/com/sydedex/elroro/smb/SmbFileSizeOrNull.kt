/*
 * Looks up a file's byte size on an SMB source. A plain path is read from the share's standard
 * file information, and a member inside a zip archive is read through an archive byte source.
 * fileSizeOrNull picks the route from the path and turns most failures into null, while
 * fileSizeInShare opens the file and reads its size once a share is connected.
 */
package com.sydedex.elroro.smb

import com.elroro.core.database.model.SmbSourceEntity
import com.hierynomus.msdtyp.AccessMask
import com.hierynomus.mssmb2.SMB2CreateDisposition
import com.hierynomus.mssmb2.SMB2ShareAccess
import com.hierynomus.smbj.share.DiskShare
import com.sydedex.elroro.library.ZipAsDirListing
import com.sydedex.elroro.library.ZipMemberByteSource
import com.sydedex.elroro.library.ZipMemberTooLargeException
import java.util.EnumSet
import java.util.concurrent.CancellationException

/**
 * FILE_OPEN opens only an existing file, and use closes the handle even when reading the
 * information throws.
 */
fun fileSizeInShare(
        location: SmbGateway.SmbLocation,
        share: DiskShare,
    ): Long =
    share.openFile(
        location.pathInShare,
        EnumSet.of(AccessMask.GENERIC_READ),
        null,
        SMB2ShareAccess.ALL,
        SMB2CreateDisposition.FILE_OPEN,
        null,
    ).use { file -> file.fileInformation.standardInformation.endOfFile }

suspend fun fileSizeOrNull(relativeFilePath: String, source: SmbSourceEntity, password: String?): Long? {
    val zipSplit = ZipAsDirListing.zipMemberPath(relativeFilePath)
    if (zipSplit != null) {
        // Path points inside a zip archive: report the member's uncompressed size.
        return try {
            val (zipName, memberPath) = zipSplit
            SmbArchiveByteSource(source, password, zipName).use { remote ->
                ZipMemberByteSource.uncompressedSize(remote, memberPath)
            }
        } catch (e: Throwable) {
            // Cancellation and an over-size member still propagate, and any other failure while
            // reading the archive yields null.
            if (e is CancellationException || e is ZipMemberTooLargeException) throw e
            null
        }
    }
    // Location resolution sits inside the try, so a path that cannot be resolved also yields null.
    return try {
        val loc = SmbGateway.resolveLocation(source, relativeFilePath)
        SmbGateway.withShare(source, password, share = loc.share) { share ->
            fileSizeInShare(loc, share)
        }
    } catch (e: Throwable) {
        // Cancellation propagates; every other failure here collapses to null.
        if (e is CancellationException) throw e
        null
    }
}
