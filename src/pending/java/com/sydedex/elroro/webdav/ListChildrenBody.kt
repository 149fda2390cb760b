package com.sydedex.elroro.webdav

import com.elroro.core.database.model.WebDavSourceEntity
import kotlinx.coroutines.sync.withPermit

/**
 * Holds a permit from listSlots for the whole retried listing, so listing concurrency stays
 * bounded across retries.
 */
private suspend fun listChildrenBody(
    source: WebDavSourceEntity,
    password: String,
    relativeDir: String,
): List<WebDavBrowseEntry> = WebDavClient.listSlots.withPermit {
    WebDavClient.withTransportRetry { listChildrenAttempt(source, password, relativeDir) }
}
