/*
 * Pairs an archive root's id, name and cache path with a relative parent path.
 */
package com.sydedex.elroro.library

import okio.Path as CachePath

data class ArchiveBrowseParent(
    val rootId: Long,
    val rootDisplayName: String,
    val rootPath: CachePath,
    val parentRelativePath: String,
)
