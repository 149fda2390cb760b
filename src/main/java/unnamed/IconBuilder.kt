package unnamed

/** Recognizes animated images by their header bytes. */
object IconBuilder {
    /**
     * The animation kind of the first [size] bytes of an encoded image: GIF for any GIF, APNG for
     * a PNG with an acTL chunk before its first IDAT, WEBP for a WebP with an ANIM chunk or the
     * VP8X animation flag; NONE for anything else.
     */
    fun decodeAnim(size: Int, bytes: ByteArray): AnimKind? {
        val n = minOf(size, bytes.size)
        if (n < 12) return AnimKind.NONE
        val head = String(bytes, 0, minOf(n, 4096), Charsets.ISO_8859_1)
        if (head.startsWith("GIF8")) return AnimKind.GIF
        if (head.startsWith("\u0089PNG")) {
            val actl = head.indexOf("acTL")
            val idat = head.indexOf("IDAT")
            return if (actl >= 0 && (idat < 0 || actl < idat)) AnimKind.APNG else AnimKind.NONE
        }
        if (head.startsWith("RIFF") && head.startsWith("WEBP", 8)) {
            val vp8xAnim = head.startsWith("VP8X", 12) && n > 20 && (bytes[20].toInt() and 2) != 0
            return if (vp8xAnim || head.indexOf("ANIM", 12) >= 0) AnimKind.WEBP else AnimKind.NONE
        }
        return AnimKind.NONE
    }

    /** Whether the encoded image is animated (any kind but NONE). */
    @JvmStatic
    fun isAnimated(bytes: ByteArray): Boolean = decodeAnim(bytes.size, bytes) != AnimKind.NONE

    /** Logs that the system installer was opened for the NPU model package, the [count]th time. */
    @JvmStatic
    fun logLaunch(count: Int) = logDebug("sr: npu model install launched #${count + 1}")
}
