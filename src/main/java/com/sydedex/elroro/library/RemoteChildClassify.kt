package com.sydedex.elroro.library

import android.webkit.MimeTypeMap
import java.util.Locale

/** Whether [child] is a video, by the type the server gives or else by its extension. */
fun isVideoChild(child: RemoteChild): Boolean {
    val type = child.mimeType
        ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(child.name.substringAfterLast('.', "").lowercase(Locale.ROOT))
    return type?.startsWith("video/") == true
}

/**
 * [child] of the folder [relativeDir] as a browse entry: an archive or document is a book, a video
 * a video; a folder is a picture book when [peek] (its own children, when it was looked into)
 * holds pictures and no folders, else a folder that tells what it holds. System names give null.
 */
fun classifyRemoteChild(child: RemoteChild, relativeDir: String, peek: List<RemoteChild>?): BrowseEntryRemote? {
    if (isProtectedSystemName(child.name)) return null
    if (!child.isDirectory) {
        return when {
            isArchiveFileName(child.name) || isDocumentFileName(child.name) ->
                BrowseEntryRemote.ArchiveGallery(child.name, relativeDir, child.name, child.size, child.lastModifiedMs, hidden = child.hidden)
            isVideoChild(child) -> BrowseEntryRemote.VideoFile(child.name, child.name, child.size, child.lastModifiedMs, child.hidden)
            else -> BrowseEntryRemote.RegularFile(child.name, child.name, child.size, child.lastModifiedMs, child.hidden)
        }
    }
    if (peek == null) return BrowseEntryRemote.Directory(child.name, child.name, lastModifiedMs = child.lastModifiedMs, hidden = child.hidden)
    val files = peek.filter { !it.isDirectory && !isDotHiddenName(it.name) }
    val images = files.map { it.name }.filter(::isImageFileName).sortedWith(::naturalCompare)
    val videos = files.filter(::isVideoChild).map { it.name }
    val hasFolders = peek.any { it.isDirectory && !isDotHiddenName(it.name) && !isProtectedSystemName(it.name) }
    if (images.isNotEmpty() && !hasFolders) {
        return BrowseEntryRemote.FolderGallery(child.name, child.name, images, hidden = child.hidden)
    }
    val gallery = images.takeIf { it.isNotEmpty() }?.let { RemoteChildKind.LeafGallery(it.size, it.first(), it, videos, videos.isNotEmpty()) }
    val presence = when {
        hasFolders -> RemoteChildKind.Navigable(gallery, videos.isNotEmpty())
        videos.isNotEmpty() -> RemoteChildKind.VideoOnly(videos)
        else -> RemoteChildKind.Empty()
    }
    return BrowseEntryRemote.Directory(
        child.name, child.name, videos.isNotEmpty(), gallery != null, presence, images.firstOrNull(), child.lastModifiedMs, child.hidden,
    )
}
