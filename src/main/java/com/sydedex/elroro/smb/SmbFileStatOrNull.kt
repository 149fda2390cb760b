/*
 * Builds a size and modification-time stat for a file on an SMB source, and a path inside a zip
 * archive reports the stat of the archive itself. A plain path opens the file through
 * SmbGateway.copyOpenFile and converts it with toRemoteFileStat.
 */
package com.sydedex.elroro.smb

import com.elroro.core.database.model.SmbSourceEntity
import com.hierynomus.smbj.share.File
import com.sydedex.elroro.library.RemoteFileStat
import com.sydedex.elroro.library.ZipAsDirListing
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

fun File.toRemoteFileStat(): RemoteFileStat {
    val info = fileInformation
    // A negative size becomes null, and a write time at or before the epoch (millis 0 or less)
    // becomes null, so either reads as unknown instead of as a real value.
    val sizeBytes = info.standardInformation.endOfFile.takeIf { it >= 0L }
    val lastModifiedMillis = info.basicInformation.lastWriteTime.toEpochMillis().takeIf { it > 0L }
    return RemoteFileStat(size = sizeBytes, mtimeMs = lastModifiedMillis)
}

suspend fun CoroutineScope.fileStatOrNull(relativeFilePath: String, source: SmbSourceEntity, password: String?): RemoteFileStat? {
    val zipSplit = ZipAsDirListing.zipMemberPath(relativeFilePath)
    if (zipSplit != null) {
        // A zip member reports the stat of its containing archive.
        val (zipName, _) = zipSplit
        return SmbGateway.fileStatOrNull(source, password, zipName)
    }
    return try {
        SmbGateway.copyOpenFile(source, password, relativeFilePath, coroutineContext) { f -> f.toRemoteFileStat() }
    } catch (ce: CancellationException) {
        throw ce
    } catch (_: Throwable) {
        null
    }
}
