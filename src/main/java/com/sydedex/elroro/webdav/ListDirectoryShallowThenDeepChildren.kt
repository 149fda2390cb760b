/*
 * Lists the immediate remote children of one WebDAV directory and classifies each into a browse
 * entry, dropping those the classifier rejects and wrapping any thrown failure in a Result.
 */
package com.sydedex.elroro.webdav

import com.elroro.core.database.model.WebDavSourceEntity
import com.sydedex.elroro.library.BrowseEntryRemote
import com.sydedex.elroro.library.classifyRemoteChild

private class ListDirectoryShallowThenDeepChildren(
    private val entity: WebDavSourceEntity,
    private val password: String,
    private val relativeDir: String
) {
    suspend operator fun invoke(): Result<List<BrowseEntryRemote>> =
        runCatching {
            WebDavGateway.listChildrenForRelativeDir(entity, password, relativeDir)
                .mapNotNull { classifyRemoteChild(it, relativeDir, null) }
        }
}
