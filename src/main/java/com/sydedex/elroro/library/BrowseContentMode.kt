package com.sydedex.elroro.library

/** What a remote folder browser shows. */
enum class BrowseContentMode { Folder }

/**
 * [entries] as a browser in [mode] lists them: folders, books and archives always, videos with
 * [includeVideos] and other files with [includeOtherFiles].
 */
fun filterRemoteByContentMode(
    entries: List<BrowseEntryRemote>,
    mode: BrowseContentMode,
    includeVideos: Boolean,
    includeOtherFiles: Boolean,
): List<BrowseEntryRemote> = entries.filter {
    when (it) {
        is BrowseEntryRemote.VideoFile -> includeVideos
        is BrowseEntryRemote.RegularFile -> includeOtherFiles
        else -> true
    }
}
