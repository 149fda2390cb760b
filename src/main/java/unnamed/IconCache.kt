package unnamed

import android.graphics.Bitmap
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.ui.graphics.vector.ImageVector
import java.util.Random

/**
 * Gray-level dithering of page bitmaps for e-ink screens. The algorithm values are those the
 * reader settings offer: 0 fine (Floyd-Steinberg), 1 film grain (noise threshold), 2 soft
 * (Atkinson), 3 regular texture (ordered 4x4 Bayer). Any other value is treated as 0.
 */
object IconCache {

    private val BAYER4 = intArrayOf(0, 8, 2, 10, 12, 4, 14, 6, 3, 11, 1, 9, 15, 7, 13, 5)

    // The fixed contents of the Komga server form (ApiKeySettingsContent) and its bar's save button
    // (ServerSettingsContent): the labels of SettingsComposable2's kinds 10-17.
    @JvmField val apiKeyLabel = androidx.compose.runtime.internal.composableLambdaInstance(-1091712001, false, SettingsComposable2(10))
    @JvmField val apiKeyPlaceholder = androidx.compose.runtime.internal.composableLambdaInstance(-1091712002, false, SettingsComposable2(11))
    @JvmField val endpointLabel = androidx.compose.runtime.internal.composableLambdaInstance(-1091712003, false, SettingsComposable2(12))
    @JvmField val apiKeyOptionLabel = androidx.compose.runtime.internal.composableLambdaInstance(-1091712004, false, SettingsComposable2(13))
    @JvmField val basicOptionLabel = androidx.compose.runtime.internal.composableLambdaInstance(-1091712005, false, SettingsComposable2(14))
    @JvmField val apiKeyFieldLabel = androidx.compose.runtime.internal.composableLambdaInstance(-1091712006, false, SettingsComposable2(15))
    @JvmField val usernameLabel = androidx.compose.runtime.internal.composableLambdaInstance(-1091712007, false, SettingsComposable2(16))
    @JvmField val passwordLabel = androidx.compose.runtime.internal.composableLambdaInstance(-1091712008, false, SettingsComposable2(17))
    @JvmField val defaultContent: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { androidx.compose.material3.Text("保存") }

    /**
     * Returns a new gray bitmap quantized to [levels] gray levels (clamped to 2..256). With
     * [endpointPassthrough] n > 0, grays within 4*n of black or white are written as pure black or
     * white and pass no error on, so white page backgrounds stay clean.
     */
    fun dither(src: Bitmap, algorithm: Int, levels: Int, endpointPassthrough: Int): Bitmap {
        val w = src.width
        val h = src.height
        val argb = IntArray(w * h)
        src.getPixels(argb, 0, w, 0, 0, w, h)
        val gray = FloatArray(w * h)
        for (i in argb.indices) {
            val c = argb[i]
            gray[i] = 0.299f * ((c shr 16) and 0xFF) + 0.587f * ((c shr 8) and 0xFF) + 0.114f * (c and 0xFF)
        }
        val n = levels.coerceIn(2, 256)
        val step = 255f / (n - 1)
        val edge = endpointPassthrough.coerceAtLeast(0) * 4
        val random = Random(0x5EED)
        for (y in 0 until h) {
            for (x in 0 until w) {
                val i = y * w + x
                val old = gray[i].coerceIn(0f, 255f)
                if (edge > 0 && (old <= edge || old >= 255 - edge)) {
                    gray[i] = if (old <= edge) 0f else 255f
                    continue
                }
                val biased = when (algorithm) {
                    1 -> old + (random.nextFloat() - 0.5f) * step
                    3 -> old + ((BAYER4[(y and 3) * 4 + (x and 3)] + 0.5f) / 16f - 0.5f) * step
                    else -> old
                }
                val q = (Math.round(biased.coerceIn(0f, 255f) / step) * step).coerceIn(0f, 255f)
                gray[i] = q
                val err = old - q
                when (algorithm) {
                    1, 3 -> {}
                    2 -> {
                        val e = err / 8f
                        spread(gray, w, h, x + 1, y, e)
                        spread(gray, w, h, x + 2, y, e)
                        spread(gray, w, h, x - 1, y + 1, e)
                        spread(gray, w, h, x, y + 1, e)
                        spread(gray, w, h, x + 1, y + 1, e)
                        spread(gray, w, h, x, y + 2, e)
                    }
                    else -> {
                        spread(gray, w, h, x + 1, y, err * 7f / 16f)
                        spread(gray, w, h, x - 1, y + 1, err * 3f / 16f)
                        spread(gray, w, h, x, y + 1, err * 5f / 16f)
                        spread(gray, w, h, x + 1, y + 1, err / 16f)
                    }
                }
            }
        }
        for (i in argb.indices) {
            val g = Math.round(gray[i]).coerceIn(0, 255)
            argb[i] = (argb[i] and 0xFF000000.toInt()) or (g shl 16) or (g shl 8) or g
        }
        val out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        out.setPixels(argb, 0, w, 0, 0, w, h)
        return out
    }

    private fun spread(gray: FloatArray, w: Int, h: Int, x: Int, y: Int, e: Float) {
        if (x in 0 until w && y < h) gray[y * w + x] += e
    }

    /** The back, add and delete icons of the library's menus (the Material icons of those names). */
    @JvmStatic fun getBackIcon(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
    @JvmStatic fun getAddIcon(): ImageVector = Icons.Filled.Add
    @JvmStatic fun getDeleteIcon(): ImageVector = Icons.Filled.Delete
}
