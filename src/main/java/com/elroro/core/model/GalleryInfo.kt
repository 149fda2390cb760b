package com.elroro.core.model

/** What the reader knows of the book it shows: its id (0 when it has none) and its title. */
interface GalleryInfo {
    val gid: Long
    val title: String?
}

/**
 * A book as the gallery lists show it. Local library books have the token "local", their kind as
 * category, no rating (-1) and no favourite slot (-2).
 */
data class BaseGalleryInfo(
    override val gid: Long,
    val token: String?,
    override val title: String?,
    val titleJpn: String?,
    val thumb: String?,
    val category: Int,
    val posted: String?,
    val uploader: String?,
    val rating: Float,
    val simpleTags: List<String>?,
    val pages: Int,
    val simpleLanguage: String?,
    val favoriteSlot: Int,
) : GalleryInfo
