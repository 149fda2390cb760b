/*
 * Returns the info's title when present, otherwise titleHint, possibly null.
 */
package com.sydedex.elroro.gallery

import com.elroro.core.model.GalleryInfo

internal class TitleProvider(val info: GalleryInfo?, val titleHint: String?) : () -> String? {
    override fun invoke(): String? = info?.title ?: titleHint
}
