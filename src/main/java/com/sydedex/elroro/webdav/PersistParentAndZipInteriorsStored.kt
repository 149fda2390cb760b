/*
 * Saves a map of merged browse listings to the network folder index cache in one call, scoped by
 * this source's id and the given config key.
 */
package com.sydedex.elroro.webdav

import com.elroro.core.database.model.WebDavSourceEntity
import com.sydedex.elroro.library.BrowseEntryRemote
import com.sydedex.elroro.library.NetworkFolderIndexCache

private class PersistParentAndZipInteriorsStored(
    private val entity: WebDavSourceEntity,
    private val configKey: String
) {
    suspend operator fun invoke(merged: Map<String, List<BrowseEntryRemote>>) =
        NetworkFolderIndexCache.saveWebDavAll(entity.id, configKey, merged)
}
