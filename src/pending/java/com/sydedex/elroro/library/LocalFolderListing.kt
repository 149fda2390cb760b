/*
 * Turns a raw listing of a local directory into browse entries whose paths resolve against the
 * base directory. First the zip-as-directory preference rewrites the listing. Then the names of
 * unreachable directories are collected once, and entries beneath them are dropped. Each remaining
 * entry is mapped by its kind. The browseZipAsDir setting decides whether directory and
 * folder-gallery paths point inside an archive. EmptyArchiveRegistry decides whether an archive
 * appears as a gallery or as a plain file. resolveRelative builds every relative path by adding
 * one segment at a time.
 */
package com.sydedex.elroro.library

import com.sydedex.elroro.Settings
import okio.Path as ArchiveSource

/**
 * Lists a local directory once zip-as-directory has been applied, then materializes stable [BrowseEntry] items.
 * Entries under unreachable folders are dropped.
 */
internal fun materializeLocalEntries(baseDir: ArchiveSource, remote: List<BrowseEntryRemote>): List<BrowseEntry> {
    // Everything below works on this adjusted list, not on the raw remote list.
    val linked = ZipAsDirListing.applyZipAsDirPreferenceLocal(remote, baseDir)
    // Computed once from the adjusted list and reused by the filter on every entry.
    val unreachableDirectoryNames = cachedUnreachableDirectoryNames(linked)
    return linked.mapNotNull { entry ->
        if (isUnderUnreachableFolder(entry, unreachableDirectoryNames)) {
            // mapNotNull discards this null, so the result can be shorter than the input.
            null
        } else {
            when (entry) {
                is BrowseEntryRemote.Directory -> {
                    // The setting is read for each entry. When it is off, zipUri stays null and
                    // the path falls back to the plain relative name.
                    val zipUri = if (Settings.browseZipAsDir.value) {
                        ZipAsDirListing.zipFileSegment(entry.relativeName, entry.name)
                    } else {
                        null
                    }
                    // The empty-name check comes first, so an entry with relativeName "" always
                    // maps to baseDir itself, even when zipUri is set.
                    val dirBase = when {
                        entry.relativeName.isEmpty() -> baseDir
                        zipUri != null -> baseDir.resolveRelative(zipUri)
                        else -> baseDir.resolveRelative(entry.relativeName)
                    }
                    // The cover stays null when no cover file name is listed. In the zip case the
                    // cover is encoded as a path inside the archive: the inner prefix is joined
                    // with the cover name. Otherwise the cover is a plain child of dirBase.
                    val coverResolved = entry.coverFileName?.let { cfn ->
                        when {
                            zipUri != null -> {
                                val p = ZipAsDirListing.zipInnerPrefix(entry.relativeName)
                                val inner = ZipAsDirListing.joinPrefix(p, cfn)
                                ZipPaths.encodePath(dirBase.location.toPath(), inner)
                            }
                            else -> dirBase.resolveRelative(cfn)
                        }
                    }
                    // The listing's presence field is passed on as mediaPresence.
                    BrowseEntry.Directory(
                        name = entry.name,
                        path = dirBase,
                        relativeName = entry.relativeName,
                        hasVideo = entry.hasVideo,
                        hasGallery = entry.hasGallery,
                        mediaPresence = entry.presence,
                        coverPath = coverResolved,
                        lastModifiedMs = entry.lastModifiedMs,
                        hidden = entry.hidden,
                        virtual = entry.virtual,
                    )
                }
                is BrowseEntryRemote.FolderGallery -> {
                    // This path and cover logic repeats the Directory branch step for step.
                    val zipUri = if (Settings.browseZipAsDir.value) {
                        ZipAsDirListing.zipFileSegment(entry.relativeName, entry.name)
                    } else {
                        null
                    }
                    val galleryPath = when {
                        entry.relativeName.isEmpty() -> baseDir
                        zipUri != null -> baseDir.resolveRelative(zipUri)
                        else -> baseDir.resolveRelative(entry.relativeName)
                    }
                    val coverResolved = entry.coverFileName?.let { cfn ->
                        when {
                            zipUri != null -> {
                                val p = ZipAsDirListing.zipInnerPrefix(entry.relativeName)
                                val inner = ZipAsDirListing.joinPrefix(p, cfn)
                                ZipPaths.encodePath(galleryPath.location.toPath(), inner)
                            }
                            else -> galleryPath.resolveRelative(cfn)
                        }
                    }
                    // Unlike a directory, a folder gallery carries page count fields and no video,
                    // gallery or modification time fields.
                    BrowseEntry.FolderGallery(
                        name = entry.name,
                        path = galleryPath,
                        relativeName = entry.relativeName,
                        pageCount = entry.pageCount,
                        pageCountCapped = entry.pageCountCapped,
                        coverPath = coverResolved,
                        hidden = entry.hidden,
                        virtual = entry.virtual,
                    )
                }
                is BrowseEntryRemote.ArchiveGallery -> {
                    // The archive path is the parent directory plus the file name. For example,
                    // parentRelativeName "a/b" and fileName "x.zip" give baseDir/a/b/x.zip, while
                    // an empty parent gives baseDir/x.zip.
                    val path = when {
                        entry.parentRelativeName.isEmpty() -> baseDir
                        else -> baseDir.resolveRelative(entry.parentRelativeName)
                    }.child(entry.fileName)
                    // An archive marked in the registry is listed as a regular file, so its page
                    // count is not passed on.
                    if (EmptyArchiveRegistry.isMarked(path.location.toPath())) {
                        BrowseEntry.RegularFile(
                            name = entry.name,
                            path = path,
                            size = entry.size,
                            lastModifiedMs = entry.lastModifiedMs,
                            hidden = entry.hidden,
                            virtual = entry.virtual,
                        )
                    } else {
                        BrowseEntry.ArchiveGallery(
                            name = entry.name,
                            path = path,
                            size = entry.size,
                            lastModifiedMs = entry.lastModifiedMs,
                            pageCount = entry.pageCount,
                            hidden = entry.hidden,
                            virtual = entry.virtual,
                        )
                    }
                }
                is BrowseEntryRemote.RegularFile -> BrowseEntry.RegularFile(
                    name = entry.name,
                    path = ZipAsDirListing.materializeLocalFilePath(
                        baseDir,
                        entry.fileName,
                        Settings.browseZipAsDir.value,
                    ),
                    size = entry.size,
                    lastModifiedMs = entry.lastModifiedMs,
                    hidden = entry.hidden,
                    virtual = entry.virtual,
                )
                is BrowseEntryRemote.VideoFile -> BrowseEntry.VideoFile(
                    name = entry.name,
                    path = ZipAsDirListing.materializeLocalFilePath(
                        baseDir,
                        entry.fileName,
                        Settings.browseZipAsDir.value,
                    ),
                    size = entry.size,
                    lastModifiedMs = entry.lastModifiedMs,
                    hidden = entry.hidden,
                    virtual = entry.virtual,
                )
            }
        }
    }
}

/**
 * Appends each segment of a relative path as a child. For example, "\a\\b/" becomes "/a//b/" after
 * the backslashes are replaced, then "a//b" after trimming. It splits into "a", "" and "b", and
 * only a and b are added. An empty string yields the receiver unchanged.
 */
fun ArchiveSource.resolveRelative(relative: String): ArchiveSource {
    var p = this
    // Backslashes are turned into slashes first, so both separator styles split the same way.
    val norm = relative.replace('\\', '/')
    norm.trim('/').split('/').forEach { segment ->
        if (segment.isNotEmpty()) {
            p = p.child(segment)
        }
    }
    return p
}
