/*
 * Fetches the end of an SMB file into destination, resuming after bytes already on disk so
 * repeated calls extend a partial download instead of restarting it.
 */
package com.sydedex.elroro.smb

import com.elroro.core.database.model.SmbSourceEntity
import java.io.File
import java.io.RandomAccessFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.downloadFileTail(
    maxBytes: Long,
    source: SmbSourceEntity,
    password: String,
    relativeFilePath: String,
    destination: File,
): Long {
    require(maxBytes > 0)
    val copied =
        SmbGateway.copyOpenFile(source, password, relativeFilePath, coroutineContext) { file ->
            val endOfFile = file.fileInformation.standardInformation.endOfFile
            // Continue after what is already on disk, but fetch at most the last maxBytes.
            val start = maxOf(destination.length().coerceAtMost(endOfFile), endOfFile - maxBytes)
            // With endOfFile 1000, maxBytes 300 and 900 bytes on disk, start is max(900, 700) =
            // 900, so 100 bytes are fetched; at 1000 bytes on disk nothing is copied.
            if (start >= endOfFile) {
                return@copyOpenFile 0L
            }
            // Truncating to start drops local bytes beyond the resume point before writing.
            RandomAccessFile(destination, "rw").use { raf ->
                raf.setLength(start)
                raf.seek(start)
                SmbSequentialCopy.copy(
                    SmbSequentialCopy.of(file),
                    start,
                    endOfFile - start,
                    { coroutineContext.isActive },
                    { bytes, offset, length -> raf.write(bytes, offset, length) },
                )
            }
        }
    return copied
}
