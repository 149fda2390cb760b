/*
 * Estimates how far a gain-mapped image's brightest content rises above SDR white, as a factor
 * kept within 1..64.
 */
package com.sydedex.elroro.image.hdr

import android.graphics.Bitmap
import android.graphics.Gainmap
import com.elroro.core.util.isAtLeastU

object HdrGainmapConvert {

    fun contentPeakBoost(gm: Gainmap): Float {
        val drfh = gm.displayRatioForFullHdr
        if (drfh.isFinite() && drfh >= 1f) return drfh.coerceIn(1f, 64f)
        // When displayRatioForFullHdr is not a finite value of at least 1, this falls back to the
        // largest finite per-channel ratioMax, never below 1.
        var maxR = 1f
        for (r in gm.ratioMax) {
            if (r.isFinite() && r > maxR) maxR = r
        }
        return maxR.coerceIn(1f, 64f)
    }

    fun contentPeakBoost(bitmap: Bitmap): Float {
        if (!isAtLeastU()) return 1f
        val gm = bitmap.gainmap ?: return 1f
        return contentPeakBoost(gm)
    }
}
