package com.sydedex.elroro.library

import kotlinx.serialization.Serializable

/**
 * Classification of a remote folder.
 */
@Serializable
sealed interface RemoteChildKind {
    /**
     * Whether the folder contains video files.
     */
    val hasVideo: Boolean

    /**
     * Whether this folder qualifies as a gallery.
     */
    val hasGallery: Boolean

    /**
     * Folder with no gallery content.
     */
    @Serializable
    data class Empty(
        override val hasVideo: Boolean = false,
    ) : RemoteChildKind {
        /**
         * Fixed false: an empty folder never counts as a gallery, whatever hasVideo says.
         */
        override val hasGallery: Boolean = false
    }

    /**
     * Leaf with no images — all children are videos.
     *
     * @property videoFileNames leaf filenames of every video under this folder.
     */
    @Serializable
    data class VideoOnly(
        val videoFileNames: List<String> = emptyList(),
        override val hasVideo: Boolean = true,
    ) : RemoteChildKind {
        /**
         * Fixed false even though hasVideo defaults to true: videos alone never make a gallery.
         */
        override val hasGallery: Boolean = false
    }

    /**
     * Folder holding a gallery of images.
     *
     * @property imageFileNames leaf filenames of every image under this folder.
     * @property coverFileName filename used as the cover.
     * @property videoFileNames leaf filenames of every video under this folder.
     */
    @Serializable
    data class LeafGallery(
        val pageCount: Int,
        val coverFileName: String?,
        val imageFileNames: List<String>,
        val videoFileNames: List<String> = emptyList(),
        override val hasVideo: Boolean = false,
    ) : RemoteChildKind {
        /**
         * Always true, so any LeafGallery counts as a gallery regardless of pageCount or video
         * content.
         */
        override val hasGallery: Boolean = true
    }

    /**
     * Navigable container — a folder worth descending into.
     *
     * @property gallery non-null when the folder itself also holds a gallery.
     */
    @Serializable
    data class Navigable(
        val gallery: LeafGallery? = null,
        override val hasVideo: Boolean = false,
        override val hasGallery: Boolean = true,
    ) : RemoteChildKind
}
