/*
 * Builds a suspend lister bound to one WebDAV source and password, so it can be passed wherever a
 * path-to-children function is expected.
 */
package com.sydedex.elroro.webdav

import com.elroro.core.database.model.WebDavSourceEntity
import com.sydedex.elroro.library.RemoteChild
import kotlinx.coroutines.CancellationException

internal fun searchDirectoryListing(
    source: WebDavSourceEntity,
    password: String,
): suspend (String) -> List<RemoteChild> = { relativeDir ->
    try {
        WebDavGateway.listChildrenForRelativeDir(source, password, relativeDir)
    } catch (ce: CancellationException) {
        // Rethrown so cancellation still reaches the caller.
        throw ce
    } catch (_: Throwable) {
        // A directory that fails to list is treated as empty
        emptyList()
    }
}
