/*
 * Each variant builds a cache key from a "v1:" prefix and its kind, cuts a file name after the
 * last forward or back slash, and sets a network flag that is true only for SMB and WebDAV; the
 * size defaults to 0 when not given.
 */
package com.sydedex.elroro.library

/** Origin of one video file used for thumbnail generation: a local path, an SMB share or a WebDAV server. */
sealed interface VideoThumbnailSource {
    val cacheIdentity: String

    val fileName: String

    val knownSizeBytes: Long

    val isNetwork: Boolean

    /**
     * The local key uses the path exactly as given, with no slash normalising.
     */
    data class Local(
        val path: String,
        override val knownSizeBytes: Long = 0L,
    ) : VideoThumbnailSource {
        override val cacheIdentity: String get() = "v1:local:$path"

        override val fileName: String get() = path.substringAfterLast('/').substringAfterLast('\\')

        override val isNetwork: Boolean get() = false
    }

    data class Smb(
        val sourceId: Long,
        val remoteRelativeFile: String,
        override val knownSizeBytes: Long = 0L,
    ) : VideoThumbnailSource {
        /**
         * Backslashes become slashes and leading slashes are dropped, so "\dir\a.mp4" and
         * "dir/a.mp4" with sourceId 3 both give "v1:smb:3:dir/a.mp4".
         */
        override val cacheIdentity: String
            get() = "v1:smb:$sourceId:${remoteRelativeFile.replace('\\', '/').trimStart('/')}"

        override val fileName: String get() = remoteRelativeFile.substringAfterLast('/').substringAfterLast('\\')

        override val isNetwork: Boolean get() = true
    }

    data class WebDav(
        val sourceId: Long,
        val remoteRelativeFile: String,
        override val knownSizeBytes: Long = 0L,
    ) : VideoThumbnailSource {
        override val cacheIdentity: String
            get() = "v1:webdav:$sourceId:${remoteRelativeFile.replace('\\', '/').trimStart('/')}"

        override val fileName: String get() = remoteRelativeFile.substringAfterLast('/').substringAfterLast('\\')

        override val isNetwork: Boolean get() = true
    }
}
