package com.sydedex.elroro.gallery

import com.elroro.core.model.GalleryInfo

/** Supplies the gallery title, falling back to the title hint. */
class TitleFallback(private val info: GalleryInfo?, private val titleHint: String?) : () -> String? {
    /**
     * The hint is used only when the info is null or its title is null.
     */
    override fun invoke(): String? = info?.title ?: titleHint
}
