package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Recognizes animated images by their header bytes; and the padding modifiers the Java screens
 * call under this name, sizes in dp as plain floats (a padding that the call leaves out is 0).
 */
object IconBuilder {
    /** The content padding a scaffold hands its body. */
    @JvmStatic fun fillModifier(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)

    @JvmStatic fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic fun withSize(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    @JvmStatic fun padding(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier = padding(modifier, horizontal, vertical)

    @JvmStatic fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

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

    /** [modifier] padded by [padding] dp on every side (the back-to-parent row's text). */
    @JvmStatic
    fun createIcon(modifier: Modifier, padding: Float): Modifier = modifier.padding(padding.dp)

    /** Logs that the system installer was opened for the NPU model package, the [count]th time. */
    @JvmStatic
    fun logLaunch(count: Int) = logDebug("sr: npu model install launched #${count + 1}")
}
