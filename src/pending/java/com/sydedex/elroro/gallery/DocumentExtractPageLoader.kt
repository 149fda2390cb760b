package com.sydedex.elroro.gallery

import com.elroro.core.model.GalleryInfo
import com.sydedex.elroro.library.ArchiveCoverCache
import com.sydedex.elroro.library.LocalLibrary
import com.sydedex.elroro.library.document.DocumentImageEngine
import okio.Path as ArchiveSource

/**
 * Updates the library entry's page count and cover path. Without a given cover, the one found by
 * [ArchiveCoverCache.tryDiskCover] is used.
 */
internal suspend fun updatePageAndCover(knownCover: ArchiveSource?, localPathForLibrary: String?, info: GalleryInfo?, engine: DocumentImageEngine) {
    // Without a library path nothing is updated.
    val path = localPathForLibrary ?: return
    val cover = knownCover ?: ArchiveCoverCache.tryDiskCover(path)
    val gid = info?.gid
    // A gid of 0 counts as absent, so the entry is matched by its content path instead.
    if (gid != null && gid != 0L) {
        LocalLibrary.updateGalleryPageAndCover(gid, engine.pageCount, cover?.path?.asString())
    } else {
        LocalLibrary.updateGalleryPageAndCoverByContentPath(path, engine.pageCount, cover?.path?.asString())
    }
}

/**
 * Same steps as updatePageAndCover: a given cover wins over the disk cover, and gid 0 falls back
 * to the content path.
 */
internal suspend fun markReadyPageAndCover(knownCover: ArchiveSource?, localPathForLibrary: String?, info: GalleryInfo?, engine: DocumentImageEngine) {
    val path = localPathForLibrary ?: return
    val cover = knownCover ?: ArchiveCoverCache.tryDiskCover(path)
    val gid = info?.gid
    if (gid != null && gid != 0L) {
        LocalLibrary.updateGalleryPageAndCover(gid, engine.pageCount, cover?.path?.asString())
    } else {
        LocalLibrary.updateGalleryPageAndCoverByContentPath(path, engine.pageCount, cover?.path?.asString())
    }
}
