/*
 * Persists a map of SMB directory listings, keyed by path, for one source and config key through
 * NetworkFolderIndexCache.saveSmbAll.
 */
package com.sydedex.elroro.smb

import com.elroro.core.database.model.SmbSourceEntity
import com.sydedex.elroro.library.BrowseEntryRemote
import com.sydedex.elroro.library.NetworkFolderIndexCache

internal suspend fun persistParentAndZipInteriorsStored(
    source: SmbSourceEntity,
    configKey: String,
    listings: Map<String, List<BrowseEntryRemote>>,
) = NetworkFolderIndexCache.saveSmbAll(
    source.id,
    configKey,
    listings,
)
