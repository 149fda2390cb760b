/*
 * Makes exactly the same call as `listDirectoryShallowFirst`, delegating all arguments to
 * `SmbGateway.listDirectoryShallowThenDeep` and returning its result unchanged.
 */
package com.sydedex.elroro.smb

import com.elroro.core.database.model.SmbSourceEntity
import com.sydedex.elroro.library.BrowseEntryRemote

internal suspend fun listDirectoryShallowRetry(
    source: SmbSourceEntity,
    password: String?,
    relativeDir: String,
    configKey: String,
    onCached: ((List<BrowseEntryRemote>) -> Unit)?,
): List<BrowseEntryRemote> = SmbGateway.listDirectoryShallowThenDeep(
    source,
    password,
    relativeDir,
    configKey,
    onCached,
)
