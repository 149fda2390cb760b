/*
 * Converts a stored local gallery record into the shared gallery info model. It uses the fixed
 * local token, fills unknown metadata with null or sentinel values, and maps kind 1 to category 1
 * and anything else to 0.
 */
package com.sydedex.elroro.library

import com.elroro.core.database.model.LocalGalleryEntity
import com.elroro.core.model.BaseGalleryInfo

fun LocalGalleryEntity.toBaseGalleryInfo() = BaseGalleryInfo(
    gid = id,
    token = "local",
    title = title,
    titleJpn = null,
    thumb = coverPath,
    category = if (kind == 1) 1 else 0,
    posted = null,
    uploader = null,
    rating = -1f,
    simpleTags = null,
    pages = pageCount,
    simpleLanguage = null,
    favoriteSlot = -2,
)
