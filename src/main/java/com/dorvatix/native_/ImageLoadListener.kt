/*
 * One-shot listener that detaches itself from the view on load error or on ready; only on ready
 * does it ask the holder to scale the view for the bitmap, landscape zoom and direction.
 */
package com.dorvatix.native_

import android.graphics.Bitmap
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

class ImageLoadListener(
    private val ssv: PagerSSIV,
    private val holder: PagerReaderView.PagerViewHolder,
    private val bmp: Bitmap,
    private val landscapeZoom: Boolean,
    private val forward: Boolean,
) : SubsamplingScaleImageView.DefaultOnImageEventListener() {
    override fun onImageLoadError(e: Exception) {
        ssv.setOnImageEventListener(null)
    }

    override fun onReady() {
        ssv.setOnImageEventListener(null)
        holder.applyScale(ssv, bmp, landscapeZoom, forward)
    }
}
