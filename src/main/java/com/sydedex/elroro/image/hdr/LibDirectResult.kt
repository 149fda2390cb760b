package com.sydedex.elroro.image.hdr

import android.graphics.Bitmap

/**
 * Decoded image together with the HDR information gathered for it.
 *
 * @param bitmap    Output bitmap.
 * @param isHdrContent  True if the source was detected as HDR content.
 * @param contentHdrBoost  HDR brightness boost of this content.
 * @param isWideGamutSource  True if the source is wider than sRGB.
 */
data class LibDirectResult(
    val bitmap: Bitmap,
    val isHdrContent: Boolean,
    val contentHdrBoost: Float,
    val isWideGamutSource: Boolean,
)
