package com.dorvatix.data

/** Per-book manual crop margins (0..MAX fraction of page). */
data class BookCrop(val left: Float = 0f, val top: Float = 0f, val right: Float = 0f, val bottom: Float = 0f) {
    /**
     * Margins at or below 0.001 count as zero, so float noise does not switch cropping on.
     */
    val active: Boolean get() = left > 0.001f || top > 0.001f || right > 0.001f || bottom > 0.001f
    companion object { val OFF = BookCrop(); const val MAX = 0.40f }
}
