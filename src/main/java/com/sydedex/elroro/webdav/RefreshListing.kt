/*
 * Re-lists a directory through listDirectorySlim, giving it the entries already cached for that
 * directory plus the source, password and config key.
 */
package com.sydedex.elroro.webdav

import com.elroro.core.database.model.WebDavSourceEntity
import com.sydedex.elroro.library.BrowseSession

internal suspend fun refreshListing(
    source: WebDavSourceEntity,
    password: String?,
    relativeDir: String,
    cached: BrowseSession.CachedRemoteListing,
    configKey: String,
) = WebDavGateway.listDirectorySlim(source, password, relativeDir, cached.entries, configKey)
