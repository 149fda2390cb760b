package com.sydedex.elroro.smb

import com.elroro.core.database.model.SmbSourceEntity
import com.sydedex.elroro.library.BrowseEntryRemote
import com.sydedex.elroro.library.NetworkFolderIndexCache

/** 将归档内层目录列表写入磁盘缓存。 */
internal suspend fun persistZipVirtualInteriors(
    source: SmbSourceEntity,
    configKey: String,
    listings: Map<String, List<BrowseEntryRemote>>,
) = NetworkFolderIndexCache.saveSmbAll(
    source.id,
    configKey,
    listings,
)
