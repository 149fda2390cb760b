package com.sydedex.elroro.smb

import com.elroro.core.database.model.SmbSourceEntity
import com.hierynomus.smbj.share.File
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the file at [relativeFilePath] through [SmbGateway.copyOpenFile] and runs [block] on it together
 * with its end-of-file size, returning the result of [block].
 *
 * [yieldable] = `true` uses the [SmbGateway.ShareOp.Background] op and wraps the open in
 * [SmbGateway.withBackgroundRetry]; `false` uses the [SmbGateway.ShareOp.Data] op and opens directly.
 */
suspend fun <T> CoroutineScope.withOpenFile(
    yieldable: Boolean,
    source: SmbSourceEntity,
    password: String,
    relativeFilePath: String,
    block: (File, Long) -> T,
): T {
    val op = if (yieldable) SmbGateway.ShareOp.Background else SmbGateway.ShareOp.Data
    // The open is held in a lambda so that one definition can serve both the retried path and the
    // direct path.
    val open: suspend () -> T = {
        SmbGateway.copyOpenFile<T>(
            source,
            password,
            relativeFilePath,
            this@withOpenFile.coroutineContext,
            op,
        ) { file: File -> block(file, file.fileInformation.standardInformation.endOfFile) }
    }
    // Only the background path is wrapped in withBackgroundRetry, so a failed open may be
    // attempted again; the whole open, including block, sits inside the lambda and can therefore
    // run more than once.
    return if (yieldable) SmbGateway.withBackgroundRetry { open() } else open()
}
