/*
 * Lists a WebDAV directory's children with propfindChildren inside withTransportRetry, while
 * holding one listSlots semaphore permit, so concurrent listings never exceed that semaphore's
 * permits.
 */
package com.sydedex.elroro.webdav

import com.elroro.core.database.model.WebDavSourceEntity
import com.sydedex.elroro.library.RemoteChild
import kotlinx.coroutines.sync.withPermit

internal suspend fun listChildrenBody(
    source: WebDavSourceEntity,
    password: String,
    relativeDir: String,
): List<RemoteChild> = WebDavClient.listSlots.withPermit {
    WebDavClient.withTransportRetry { WebDavClient.propfindChildren(source, password, relativeDir) }
}
