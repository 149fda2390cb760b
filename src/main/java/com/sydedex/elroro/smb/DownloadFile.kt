package com.sydedex.elroro.smb

import com.elroro.core.database.model.SmbSourceEntity
import com.sydedex.elroro.library.ZipAsDirListing
import com.sydedex.elroro.library.ZipMemberCover
import java.io.File
import java.io.FileInputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope

/**
 * Streams an SMB file (or a file inside a ZIP archive via its path layer) into [out] without
 * buffering it whole. Background reads go through the background retry wrapper.
 */
internal suspend fun CoroutineScope.downloadFile(
    relativeFilePath: String,
    yieldable: Boolean,
    source: SmbSourceEntity,
    password: String,
    out: OutputStream,
    retryable: Boolean,
) {
    // A non-null pair means the path points inside a ZIP archive, split into archive path and
    // member path.
    val layer: Pair<String, String>? = ZipAsDirListing.zipMemberPath(relativeFilePath)
    if (layer != null) {
        val zip: String = layer.first
        val member: String = layer.second
        val cached =
            ZipMemberCover.ensure("smb:${source.id}:$zip", member) {
                SmbArchiveByteSource(
                    source,
                    password,
                    zip,
                    yieldable = yieldable,
                )
            } ?: error("Cannot extract ZIP member $member from $zip")
        // Stream straight from the cached file; never materialize the whole member in a byte[].
        FileInputStream(cached).use { it.copyTo(out) }
        return
    }
    // Background scans use the background share op and are wrapped in a retry.
    val context = coroutineContext
    val shareOp: SmbGateway.ShareOp = if (yieldable) SmbGateway.ShareOp.Background else SmbGateway.ShareOp.Data
    val copy: suspend () -> Long = {
        SmbGateway.copyDownloadFile(source, password, relativeFilePath, context, shareOp, retryable, out)
    }
    // Only background reads are retried; foreground data reads fail straight through to the
    // caller.
    if (yieldable) {
        SmbGateway.withBackgroundRetry { copy() }
    } else {
        copy()
    }
}
