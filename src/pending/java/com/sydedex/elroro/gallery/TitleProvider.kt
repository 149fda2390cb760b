package com.sydedex.elroro.gallery

import com.elroro.core.model.GalleryInfo
import unnamed.ActionCallback

internal class TitleProvider(val info: GalleryInfo?, val titleHint: String?) : ActionCallback<String?> {
    /**
     * The gallery title takes precedence; titleHint is used when info or its title is null.
     */
    override fun invoke() = info?.title ?: titleHint
}
