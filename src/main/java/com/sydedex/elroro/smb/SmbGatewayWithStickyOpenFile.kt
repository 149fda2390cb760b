/*
 * Forwards the source, password, relative file path, video play epoch and block unchanged to
 * SmbGateway.openStickyConnection and returns its result.
 */
package com.sydedex.elroro.smb

import com.elroro.core.database.model.SmbSourceEntity
import kotlinx.coroutines.CoroutineScope

suspend fun SmbGateway.withStickyOpenFileBody(
    scope: CoroutineScope,
    source: SmbSourceEntity,
    password: String?,
    relativeFilePath: String?,
    videoPlayEpoch: Int?,
    block: SuspendFileOpen,
) = SmbGateway.openStickyConnection(source, password, relativeFilePath, videoPlayEpoch, block)
