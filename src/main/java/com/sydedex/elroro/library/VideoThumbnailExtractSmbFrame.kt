/*
 * Builds an SMB byte source for one SMB thumbnail source from the share entity, its stored
 * password and the remote path, then passes it to the shared network frame extractor with the
 * persist target.
 */
package com.sydedex.elroro.library

import com.elroro.core.database.model.SmbSourceEntity
import com.sydedex.elroro.smb.SmbArchiveByteSource
import com.sydedex.elroro.smb.SmbPasswordStore
import java.io.File

internal suspend fun extractSmbThumbnailFrame(
    source: VideoThumbnailSource,
    smb: SmbSourceEntity,
    persistTarget: File,
) = run {
    // Both casts throw ClassCastException unless source is the Smb variant.
    val password = SmbPasswordStore.get((source as VideoThumbnailSource.Smb).sourceId)
    val remote = (source as VideoThumbnailSource.Smb).remoteRelativeFile
    val smbSource = SmbArchiveByteSource(
        smb,
        password,
        remote,
        readahead = false,
        videoPlay = true,
        stickySession = false,
    )
    VideoThumbnail.extractNetworkFrame(smbSource, source, persistTarget)
}
