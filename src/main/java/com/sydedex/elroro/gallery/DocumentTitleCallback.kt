package com.sydedex.elroro.gallery

import com.elroro.core.model.GalleryInfo

/**
 * Supplies the gallery title, falling back to [titleHint] when there is no
 * [info] or it has no title.
 */
class DocumentTitleCallback(
    private val info: GalleryInfo?,
    private val titleHint: String?,
) : () -> String? {
    /**
     * A null title also falls back to the hint.
     */
    override fun invoke(): String? = info?.title ?: titleHint
}
