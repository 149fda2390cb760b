package com.sydedex.elroro.library

import kotlinx.serialization.Serializable

/** Pages of archives read as a stream (zip, tar, rar, 7z), written as they pass. */
object ArchiveStreamPageCache : ExtractPageCache<ArchiveStreamPageCache.Index>("archive_pages", Index.serializer()) {
    @Serializable
    data class Member(override val i: Int, val name: String, override val ext: String, val uncSize: Long = 0L) : ExtractPage

    /** [structureComplete]: the archive's member list has been read to its end. */
    @Serializable
    data class Index(
        override val v: Int,
        override val cacheKey: String,
        override val remoteSize: Long,
        val format: String,
        override val complete: Boolean,
        val structureComplete: Boolean,
        override val members: List<Member>,
    ) : ExtractBook {
        /** Whether the saved member list is whole, so the archive can be opened without a scan. */
        fun canOpenFromSeekIndexOnly(): Boolean = structureComplete && members.isNotEmpty()
    }

    /** The index of a book with at least one page on disk, so some of it reads offline. */
    fun isPartialReady(cacheKey: String): Index? =
        loadIndex(cacheKey)?.takeIf { idx -> idx.members.any { isPageCached(cacheKey, it.i, it.ext) } }
}
