/*
 * Wraps a Coil BitmapImage with a region rectangle and QR-code and gainmap flags, taking size and
 * dimensions from the wrapped bitmap.
 */
package com.sydedex.elroro.coil

import android.graphics.Canvas
import android.graphics.Rect
import coil3.BitmapImage
import coil3.Image

data class BitmapImageWithExtraInfo(
    val image: BitmapImage,
    val rect: Rect = Rect(0, 0, image.bitmap.width, image.bitmap.height),
    val hasQrCode: Boolean = false,
    val hasGainmap: Boolean = false,
) : Image {
    override val shareable: Boolean
        get() = true
    override val size: Long
        get() = image.size
    override val width: Int
        get() = image.bitmap.width
    override val height: Int
        get() = image.bitmap.height

    override fun draw(canvas: Canvas) {
        // Draws the whole bitmap unscaled at the origin, so rect and both flags have no effect on
        // drawing.
        canvas.drawBitmap(image.bitmap, 0f, 0f, null)
    }
}
