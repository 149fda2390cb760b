/*
 * Forwards every argument unchanged to `SmbGateway.listDirectoryShallowThenDeep` and returns its
 * listing, so `onCached` may receive interim results before this returns.
 */
package com.sydedex.elroro.smb

import com.elroro.core.database.model.SmbSourceEntity
import com.sydedex.elroro.library.BrowseEntryRemote

internal suspend fun listDirectoryShallowFirst(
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
