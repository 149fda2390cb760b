/*
 * Streams a remote file into an OutputStream: downloadCopy gives copyOpenFile a callback that
 * copies sequentially from offset 0.
 */
package com.sydedex.elroro.smb

import com.elroro.core.database.model.SmbSourceEntity
import com.hierynomus.smbj.share.File
import java.io.OutputStream
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.isActive

/** Copies the whole file into `out`, stopping once `downloadContext` is no longer active. */
private fun copyFileToStream(
    downloadContext: CoroutineContext,
    out: OutputStream,
    file: File,
): Long =
    SmbSequentialCopy.run {
        // Long.MAX_VALUE as the length sets no practical cap, and each chunk is written straight
        // to out.
        of(file).copy(0, Long.MAX_VALUE, { downloadContext.isActive }, { buf, off, len -> out.write(buf, off, len) })
    }

/**
 * Passes kind and retryable through unchanged and returns whatever copyOpenFile yields.
 */
internal suspend fun downloadCopy(
    source: SmbSourceEntity,
    password: String,
    relativeFilePath: String,
    downloadContext: CoroutineContext,
    kind: SmbGateway.ShareOp,
    retryable: Boolean,
    out: OutputStream,
) = SmbGateway.copyOpenFile(source, password, relativeFilePath, downloadContext, kind, retryable) { file: File ->
    copyFileToStream(downloadContext, out, file)
}
