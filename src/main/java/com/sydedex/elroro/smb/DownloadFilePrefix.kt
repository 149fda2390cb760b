/*
 * Copies at most maxBytes from the start of an SMB file into destination, replacing its contents,
 * and returns the Long produced by the copy; the copy stops early once the calling coroutine is no
 * longer active.
 */
package com.sydedex.elroro.smb

import com.elroro.core.database.model.SmbSourceEntity
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.downloadFilePrefix(
    maxBytes: Long,
    source: SmbSourceEntity,
    password: String,
    relativeFilePath: String,
    destination: File,
): Long {
    // A zero or negative maxBytes makes require throw before any SMB work.
    require(maxBytes > 0)
    val copied =
        SmbGateway.copyOpenFile(source, password, relativeFilePath, coroutineContext) { file ->
            FileOutputStream(destination).buffered().use { out ->
                SmbSequentialCopy.copy(
                    SmbSequentialCopy.of(file),
                    0L,
                    maxBytes,
                    { coroutineContext.isActive },
                    { bytes, offset, length -> out.write(bytes, offset, length) },
                )
            }
        }
    return copied
}
