/*
 * One-shot listener that removes itself from the view on load error or on ready; only on ready
 * does it hand the bitmap and showRight to the holder's split scaling.
 */
package com.dorvatix.native_

import android.graphics.Bitmap
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

class SplitImageLoadListener(
    private val ssv: PagerSSIV,
    private val holder: PagerReaderView.PagerViewHolder,
    private val bmp: Bitmap,
    private val showRight: Boolean,
) : SubsamplingScaleImageView.DefaultOnImageEventListener() {
    override fun onImageLoadError(e: Exception) {
        ssv.setOnImageEventListener(null)
    }

    override fun onReady() {
        ssv.setOnImageEventListener(null)
        holder.applySplitScale(ssv, bmp, showRight)
    }
}
