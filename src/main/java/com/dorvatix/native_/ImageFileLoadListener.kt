/*
 * One-shot listener for a page view: on ready or on error it detaches itself and hides the
 * holder's loading bar, and on ready it scales the page by the view's source width and height.
 */
package com.dorvatix.native_

import android.view.View
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

class ImageFileLoadListener(
    private val ssv: PagerSSIV,
    private val holder: PagerReaderView.PagerViewHolder,
    private val landscapeZoom: Boolean,
) : SubsamplingScaleImageView.DefaultOnImageEventListener() {
    override fun onImageLoadError(e: Exception) {
        ssv.setOnImageEventListener(null)
        holder.loadingBar?.visibility = View.GONE
    }

    override fun onReady() {
        ssv.setOnImageEventListener(null)
        holder.loadingBar?.visibility = View.GONE
        val sw = ssv.sWidth
        val sh = ssv.sHeight
        // A zero source size skips scaling.
        if (sw > 0 && sh > 0)
            holder.applyPlanScale(ssv, sw, sh, landscapeZoom, animate = true)
    }
}
