/*
 * Builds a WebDAV byte source for one WebDAV thumbnail source from the server entity, its stored
 * password and the remote path, then hands it to the shared network frame extractor.
 */
package com.sydedex.elroro.library

import com.elroro.core.database.model.WebDavSourceEntity
import com.sydedex.elroro.webdav.WebDavArchiveByteSource
import com.sydedex.elroro.webdav.WebDavPasswordStore
import java.io.File

internal suspend fun extractWebDavThumbnailFrame(
    source: VideoThumbnailSource,
    webDav: WebDavSourceEntity,
    persistTarget: File,
) = run {
    // Both casts throw unless source is the WebDav variant; a missing password becomes an empty
    // string at construction.
    val password = WebDavPasswordStore.get((source as VideoThumbnailSource.WebDav).sourceId)
    val remote = (source as VideoThumbnailSource.WebDav).remoteRelativeFile
    val webDavSource = WebDavArchiveByteSource(
        webDav,
        password.orEmpty(),
        remote,
        readahead = false,
        stickySession = false,
    )
    VideoThumbnail.extractNetworkFrame(webDavSource, source, persistTarget)
}
