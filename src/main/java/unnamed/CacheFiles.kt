/*
 * Keeps a per-URL disk cache of raw image bytes, detects an image's type from its leading bytes,
 * and reduces bitmaps to a few gray levels for e-ink screens. Every cache path comes from
 * cacheFileFor, so the raw data and the static marker for one URL share a name and differ only by
 * suffix. scaleBitmapForEink tries the native ditherer first. Otherwise it converts pixels to
 * luma, then quantizes plainly, applies ordered dithering or diffuses error, and writes the result
 * back into the bitmap it returns.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.os.Binder
import android.os.Build
import android.os.Environment
import android.os.Parcelable
import android.os.Process
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Size
import android.util.SizeF
import android.util.SparseArray
import android.view.View
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import com.dorvatix.R
import com.dorvatix.eink.EinkDitherNative
import java.io.DataInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.Serializable
import java.security.MessageDigest
import kotlin.math.roundToInt

// 以 SHA-256 摘要作为缓存文件名。
fun cacheFileFor(url: String, suffix: String): File {
    val digest = MessageDigest.getInstance("SHA-256").digest(url.toByteArray(Charsets.UTF_8))
    // Each digest byte becomes two lowercase hex digits, so any URL gives a fixed 64-character
    // file name.
    val key = digest.joinToString("") { "%02x".format(it) }
    return File(File(AppHolder.context.applicationInfo.dataDir, "cache/cover_animraw"), key + suffix)
}

fun writeCachedRaw(url: String, data: ByteArray) {
    // 写失败静默忽略；先写 tmp 再 rename，rename 失败时改为复制后删除 tmp。
    runCatching {
        val target = cacheFileFor(url, ".raw").apply { parentFile?.mkdirs() }
        // The nanoTime suffix keeps concurrent writes for one URL off the same temp file. A
        // successful rename means readers never see a half-written target.
        val temp = File(target.parentFile, "${target.name}.tmp.${System.nanoTime()}")
        temp.writeBytes(data)
    if (!temp.renameTo(target)) { temp.copyTo(target); temp.delete() }
    }
}

/**
 * A zero-length file counts as a miss, the same as a missing one, and yields null.
 */
fun readCachedRaw(url: String): ByteArray? =
    cacheFileFor(url, ".raw").takeIf { it.isFile && it.length() > 0L }?.let { it.readBytes() }

fun markStatic(url: String) {
    // .static 只是一个标记文件，写入失败时静默忽略。
    runCatching {
        val target = cacheFileFor(url, ".static")
        target.parentFile?.mkdirs()
        target.writeText("1")
    }
}

// 按文件头判断；无法识别时按 PNG 处理。
fun detectImageMime(data: ByteArray): String {
    val isGif = data.startsWithAscii(0, "GIF")
    val isWeBP = data.size > 12 && data.startsWithAscii(0, "RIFF") && data.startsWithAscii(8, "WEBP")
    // A PNG signature, two bytes or fewer, or any start other than FF D8 all give PNG, so JPEG is
    // returned only for data starting FF D8.
    val isPng = data.startsWithAscii(0, "\u0089PNG") || data.size <= 2 || data[0] != 0xFF.toByte() || data[1] != 0xD8.toByte()
    return if (isGif) "image/gif" else if (isWeBP) "image/webp" else if (isPng) "image/png" else "image/jpeg"
}

fun ByteArray.startsWithAscii(offset: Int, text: String): Boolean {
    if (size < offset + text.length) return false
    return text.indices.all { this[offset + it] == text[it].code.toByte() }
}

fun scaleBitmapForEink(source: Bitmap, mode: Int, level: Int, strength: Int): Bitmap {
    if (source.isRecycled || source.width <= 0 || source.height <= 0) return source
    // setPixels needs a mutable software bitmap, so hardware bitmaps are copied first, and a
    // failed copy returns the source untouched. Any other input is edited in place.
    val bitmap = if (Build.VERSION.SDK_INT >= 26 && source.config == Bitmap.Config.HARDWARE) source.copy(Bitmap.Config.ARGB_8888, true) ?: return source else source
    // 原生实现成功时直接返回，否则走下面的回退实现。
    if (EinkDitherNative.dither(bitmap, mode, level, strength)) return bitmap
    val pixels = IntArray(bitmap.width * bitmap.height)
    bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
    if (bitmap.width <= 0 || bitmap.height <= 0 || pixels.size < bitmap.width * bitmap.height || level < 2) {
        bitmap.setPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return bitmap
    }
    val levels = level
    // strength, clamped to 0..8, widens the bands that snap to pure black or white; strength 8
    // sends grays 0..8 to 0 and 247..255 to 255.
    val white = 255 - strength.coerceIn(0, 8)
    val black = strength.coerceIn(0, 8)
    // Maps a gray to the nearest of levels evenly spaced values: with levels 4, gray 128 gives
    // (384+127)/255 = 2, then 2*255/3 = 170.
    val quantize = IntArray(256) { value -> ((value * (levels - 1) + 127) / 255).coerceAtMost(levels - 1) * 255 / (levels - 1) }
    var midGrays = 0
    // 亮度 = (77R + 150G + 29B) >> 8
    repeat(bitmap.width * bitmap.height) { index ->
        val pixel = pixels[index]
        // The weights sum to 256, so pure white stays 255; from here on the array holds grays, not
        // colors.
        val gray = (pixel ushr 16 and 255) * 77 + (pixel ushr 8 and 255) * 150 + (pixel and 255) * 29 ushr 8
        pixels[index] = gray
        if (gray in 32..223) midGrays++
    }
    // 中间灰度像素不足 5% 时只做量化，不做抖动。
    if (midGrays * 100 < pixels.size * 5) {
        repeat(pixels.size) { index ->
            val gray = quantize[pixels[index]]
            pixels[index] = -0x1000000 or (gray shl 16) or (gray shl 8) or gray
        }
        bitmap.setPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return bitmap
    }

    // mode 3 为 4x4 有序抖动，其余为按行蛇形扫描的误差扩散。
    when (mode) {
        3 -> {
            val matrix = DitherTables.bayerMatrix
            repeat(bitmap.height) { yy ->
                val row = (yy and 3) shl 2
                repeat(bitmap.width) { xx ->
                    val index = yy * bitmap.width + xx
                    val gray = pixels[index]
                    pixels[index] = when {
                        gray <= black -> 0
                        gray >= white -> 255
                        else -> {
                            val source = gray * (levels - 1) * 32
                            // Dividing by 8160 = 255*32 gives gray*(levels-1)/255 plus (2m+1)/32
                            // of a level, where m is the matrix entry, so m shifts the rounding
                            // point per pixel; with levels 2, gray 128 and m 0, (4096+255)/8160 =
                            // 0 gives black.
                            val delta = source + 255 * (2 * matrix[row or (xx and 3)] + 1)
                            val target = Math.floorDiv(delta, 8160).coerceIn(0, levels - 1)
                            target * 255 / (levels - 1)
                        }
                    }
                }
            }
        }
        else -> {
            val weights = when (mode) { 1 -> DitherTables.firstAltKernel; 2 -> DitherTables.secondAltKernel; else -> DitherTables.defaultKernel }
            // Kernel entries are read as dx, dy, weight, divisor. Shares for errors -1024..1024
            // are precomputed, and larger errors are computed inline.
            val shares = Array(weights.size) { rule -> IntArray(2049) { (it - 1024) * weights[rule][2] / weights[rule][3] } }
            var current = IntArray(bitmap.width)
            var next = IntArray(bitmap.width)
            repeat(bitmap.height) { yy ->
                val left = yy and 1 == 0
                val start = if (left) 0 else bitmap.width - 1
                val end = if (left) bitmap.width else -1
                val step = if (left) 1 else -1
                var xx = start
                while (xx != end) {
                    val index = yy * bitmap.width + xx
                    val wanted = pixels[index] + current[xx]
                    val target = when {
                        wanted >= white -> 255
                        wanted <= black -> 0
                        else -> quantize[wanted]
                    }
                    pixels[index] = target
                    // Error from pixels snapped to pure black or white is dropped, so clipped
                    // areas spread no noise; with levels 4, wanted 100 gives target 85 and error
                    // 15.
                    val error = if (wanted >= white || wanted <= black) 0 else wanted - target
                    if (error != 0) weights.forEachIndexed { rule, (dx, dy, _, divisor) ->
                        val targetX = xx + if (left) dx else -dx
                        if (targetX in 0 until bitmap.width && yy + dy < bitmap.height) {
                            val share = if (error in -1024..1024) shares[rule][error + 1024] else error * weights[rule][2] / divisor
                            // A dy of zero feeds pixels still ahead in this row; any other dy
                            // feeds the next row.
                            if (yy + dy == yy) current[targetX] += share else next[targetX] += share
                        }
                    }
                    xx += step
                }
                current.fill(0)
                // The cleared buffer becomes next and the filled one becomes current, so no arrays
                // are reallocated per row.
                next = current.also { current = next }
            }
        }
    }
    repeat(bitmap.width * bitmap.height) { index ->
        val gray = pixels[index]
        pixels[index] = -0x1000000 or (gray shl 16) or (gray shl 8) or gray
    }
    bitmap.setPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
    return bitmap
}

