package unnamed

/** Tables for the e-ink fallback dither (scaleBitmapForEink). */
object DitherTables {
    /** 4x4 ordered-dither thresholds 0..15, read at (y and 3) shl 2 or (x and 3). */
    @JvmField
    val bayerMatrix = intArrayOf(0, 8, 2, 10, 12, 4, 14, 6, 3, 11, 1, 9, 15, 7, 13, 5)

    /** Error-diffusion rules {dx, dy, share, divisor}; dy is 0 (this row) or 1 (next row). */
    @JvmField
    val defaultKernel = arrayOf(
        intArrayOf(1, 0, 7, 16), intArrayOf(-1, 1, 3, 16), intArrayOf(0, 1, 5, 16), intArrayOf(1, 1, 1, 16),
    )

    /** Sierra Lite. */
    @JvmField
    val firstAltKernel = arrayOf(intArrayOf(1, 0, 2, 4), intArrayOf(-1, 1, 1, 4), intArrayOf(0, 1, 1, 4))

    /** Floyd-Steinberg reduced to three neighbours. */
    @JvmField
    val secondAltKernel = arrayOf(intArrayOf(1, 0, 3, 8), intArrayOf(0, 1, 3, 8), intArrayOf(1, 1, 2, 8))
}
