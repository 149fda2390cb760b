package com.sydedex.elroro.library

import kotlinx.serialization.Serializable

/**
 * One entry of a folder listing as a source (local, SMB, WebDAV) reports it, before it is bound
 * to a path: folders, picture folders that read as one book, archives, other files and videos.
 * Names are leaf names; relative names are relative to the listed folder.
 */
@Serializable
sealed class BrowseEntryRemote {
    abstract val name: String
    abstract val hidden: Boolean

    /** Entries made up by the browser (such as a zip shown as a folder) rather than listed. */
    abstract val virtual: Boolean

    open fun isDirectory(): Boolean = false

    @Serializable
    data class Directory(
        override val name: String,
        val relativeName: String,
        val hasVideo: Boolean = false,
        val hasGallery: Boolean = false,
        val presence: RemoteChildKind? = null,
        val coverFileName: String? = null,
        val lastModifiedMs: Long = 0,
        override val hidden: Boolean = false,
        override val virtual: Boolean = false,
    ) : BrowseEntryRemote() {
        override fun isDirectory() = true

        /** Looked into and found to hold neither pictures nor folders: nothing below it leads to a cover. */
        val unreachable: Boolean
            get() = presence is RemoteChildKind.Empty || presence is RemoteChildKind.VideoOnly
    }

    @Serializable
    data class FolderGallery(
        override val name: String,
        val relativeName: String,
        val imageFileNames: List<String> = emptyList(),
        val pageCount: Int = imageFileNames.size,
        /** The folder holds more pictures than were counted. */
        val pageCountCapped: Boolean = false,
        val coverFileName: String? = imageFileNames.firstOrNull(),
        override val hidden: Boolean = false,
        override val virtual: Boolean = false,
    ) : BrowseEntryRemote() {
        override fun isDirectory() = true
    }

    @Serializable
    data class ArchiveGallery(
        override val name: String,
        val parentRelativeName: String,
        val fileName: String,
        val size: Long = 0,
        val lastModifiedMs: Long = 0,
        val pageCount: Int = 0,
        override val hidden: Boolean = false,
        override val virtual: Boolean = false,
    ) : BrowseEntryRemote()

    @Serializable
    data class RegularFile(
        override val name: String,
        val fileName: String = name,
        val size: Long = 0,
        val lastModifiedMs: Long = 0,
        override val hidden: Boolean = false,
        override val virtual: Boolean = false,
    ) : BrowseEntryRemote()

    @Serializable
    data class VideoFile(
        override val name: String,
        val fileName: String = name,
        val size: Long = 0,
        val lastModifiedMs: Long = 0,
        override val hidden: Boolean = false,
        override val virtual: Boolean = false,
    ) : BrowseEntryRemote()
}
