package com.sydedex.elroro.image.hdr

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.sydedex.elroro.library.OriginDiskCache
import java.io.File
import java.security.MessageDigest
import okio.Path.Companion.toOkioPath
import unnamed.appContext

/** A path in one of the page caches. */
typealias CachePath = okio.Path

/** How a still image is shown: by the platform decoder, or converted to an Ultra HDR JPEG first. */
sealed interface StillRoute {
    val needsUhdr: Boolean

    data object Platform : StillRoute {
        override val needsUhdr = false
    }

    data class Lib(val codec: LibCodec) : StillRoute {
        override val needsUhdr = true
    }
}

/** Extensions of the HDR formats the platform can't show, which are converted to Ultra HDR JPEG. */
fun isHdrConvertCandidateExtension(ext: String?): Boolean = ext?.lowercase() in setOf("jxr", "wdp", "hdp", "jxl", "avif")

private fun ByteArray.startsWith(vararg prefix: Int, at: Int = 0): Boolean =
    size >= at + prefix.size && prefix.indices.all { this[at + it] == prefix[it].toByte() }

/** True for an AVIF whose colour box names the PQ or HLG transfer. */
private fun isAvifPq(bytes: ByteArray, size: Int): Boolean {
    if (!bytes.startsWith(0x66, 0x74, 0x79, 0x70, at = 4)) return false
    val limit = minOf(size, bytes.size, 64 * 1024) - 11
    for (i in 0 until limit) {
        // 'colr' 'nclx' primaries(2) transfer(2)
        if (bytes.startsWith(0x63, 0x6F, 0x6C, 0x72, 0x6E, 0x63, 0x6C, 0x78, at = i)) {
            val transfer = ((bytes[i + 10].toInt() and 0xFF) shl 8) or (bytes[i + 11].toInt() and 0xFF)
            return transfer == 16 || transfer == 18
        }
    }
    return false
}

/** The route of the image in the first [size] bytes of [bytes]; [fileNameHint] only names it in errors. */
fun classify(bytes: ByteArray, size: Int, fileNameHint: String): StillRoute = when {
    bytes.startsWith(0x49, 0x49, 0xBC) -> StillRoute.Lib(LibCodec.Jxr)
    bytes.startsWith(0xFF, 0x0A) || bytes.startsWith(0x00, 0x00, 0x00, 0x0C, 0x4A, 0x58, 0x4C, 0x20) -> StillRoute.Lib(LibCodec.Jxl)
    isAvifPq(bytes, size) -> StillRoute.Lib(LibCodec.AvifPq)
    else -> StillRoute.Platform
}

/** The route of the image in [file], read from its head only. */
fun classify(file: File, fileNameHint: String): StillRoute {
    val head = ByteArray(64 * 1024)
    val n = runCatching { file.inputStream().use { it.read(head) } }.getOrDefault(-1)
    return if (n <= 0) StillRoute.Platform else classify(head, n, fileNameHint)
}

fun classifyPath(source: CachePath, fileNameHint: String): StillRoute = classify(source.toFile(), fileNameHint)

/**
 * The HDR images of network sources: converted once to Ultra HDR JPEG beside the downloaded
 * original (or by content hash in a local cache), and thumbnails written from either. The
 * conversion is done by the native image library; without it, conversions report failure.
 */
object HdrConvertCache {
    val localRoot: CachePath get() = File(appContext.cacheDir, "hdr_convert").toOkioPath()

    fun ensureLocalRoot() {
        localRoot.toFile().mkdirs()
    }

    fun sha256HexBytes(bytes: ByteArray): String =
        MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }

    /** The cache file name of a network page: its path hash and its own extension. */
    fun networkStorageName(sha: String, ext: String): String = "$sha.$ext"

    /** Whether a network page of this name goes through conversion (so it is taken in memory). */
    fun usesNetworkLibConvert(fileName: String): Boolean =
        isHdrConvertCandidateExtension(fileName.substringAfterLast('.', ""))

    /** Network originals are converted, not kept, when their format needs it. */
    fun keepOriginalOnNetwork(): Boolean = false

    /** Where the converted copy of the page at [path] goes; [path] itself when it needs none. */
    fun uhdrSiblingOf(path: CachePath): CachePath {
        if (!usesNetworkLibConvert(path.name)) return path
        val parent = path.parent ?: return path
        return parent.resolve(path.name.substringBeforeLast('.') + ".uhdr.jpg")
    }

    /** The file the reader opens for a cached page: the converted copy when there is one. */
    fun resolvePagePath(path: CachePath): CachePath {
        val uhdr = uhdrSiblingOf(path)
        return if (uhdr != path && uhdr.toFile().let { it.isFile && it.length() > 0L }) uhdr else path
    }

    private external fun nativeConvertToUhdr(bytes: ByteArray, destPath: String, codec: Int, maxEdge: Int): Boolean

    private external fun nativeConvertJxrFile(srcPath: String, destPath: String): Boolean

    /** Converts [bytes] to an Ultra HDR JPEG at [dest], at most [maxEdge] pixels (0: full size). */
    fun convertToUhdr(bytes: ByteArray, dest: File, codec: LibCodec, maxEdge: Int): Boolean {
        val tmp = File(dest.path + ".tmp")
        val ok = runCatching { nativeConvertToUhdr(bytes, tmp.path, codec.ordinal, maxEdge) }.getOrDefault(false)
        return ok && tmp.length() > 0L && tmp.renameTo(dest) || run { tmp.delete(); false }
    }

    fun convertJxrViaPath(srcPath: String, dest: File): Boolean {
        val tmp = File(dest.path + ".tmp")
        val ok = runCatching { nativeConvertJxrFile(srcPath, tmp.path) }.getOrDefault(false)
        return ok && tmp.length() > 0L && tmp.renameTo(dest) || run { tmp.delete(); false }
    }

    fun writeBytesAtomic(bytes: ByteArray, dest: File) {
        dest.parentFile?.mkdirs()
        val tmp = File(dest.path + "." + System.nanoTime() + ".tmp")
        tmp.writeBytes(bytes)
        commitTmp(tmp, dest)
    }

    fun commitTmp(tmp: File, dest: File) {
        dest.parentFile?.mkdirs()
        if (!tmp.renameTo(dest)) {
            tmp.copyTo(dest, overwrite = true)
            tmp.delete()
        }
    }

    private fun writeJpeg(decode: (BitmapFactory.Options) -> Bitmap?, dest: File, edge: Int, quality: Int): Boolean {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        decode(bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return false
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= edge) sample *= 2
        val bitmap = decode(BitmapFactory.Options().apply { inSampleSize = sample }) ?: return false
        val scale = edge.toFloat() / maxOf(bitmap.width, bitmap.height)
        val thumb = if (scale < 1f) {
            Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1), (bitmap.height * scale).toInt().coerceAtLeast(1), true)
        } else {
            bitmap
        }
        val tmp = File(dest.path + "." + System.nanoTime() + ".tmp")
        val ok = tmp.outputStream().use { thumb.compress(Bitmap.CompressFormat.JPEG, quality, it) }
        if (!ok) {
            tmp.delete()
            return false
        }
        commitTmp(tmp, dest)
        return true
    }

    fun writePlatformThumbBytes(bytes: ByteArray, dest: File, edge: Int, quality: Int): Boolean =
        writeJpeg({ BitmapFactory.decodeByteArray(bytes, 0, bytes.size, it) }, dest, edge, quality)

    fun writePlatformThumb(source: CachePath, dest: File, edge: Int, quality: Int): Boolean =
        writeJpeg({ BitmapFactory.decodeFile(source.toString(), it) }, dest, edge, quality)

    fun writeConvertThumb(source: CachePath, dest: File, edge: Int, fileNameHint: String, codec: LibCodec): Boolean {
        val bytes = runCatching { source.toFile().readBytes() }.getOrNull() ?: return false
        return convertToUhdr(bytes, dest, codec, edge)
    }

    /**
     * The file coil opens for the HDR image at [source]: its Ultra HDR JPEG in the local cache,
     * converted on first use; [source] itself when it needs no conversion or can't be converted.
     */
    suspend fun ensureCoilReady(source: CachePath, fileNameHint: String): CachePath {
        val bytes = runCatching { source.toFile().readBytes() }.getOrNull() ?: return source
        if (!classify(bytes, bytes.size, fileNameHint).needsUhdr) return source
        return runCatching { ensureUhdrFromBytes(bytes, fileNameHint) }.getOrNull() ?: source
    }

    suspend fun finalizeNetworkBytes(bytes: ByteArray, primaryPath: CachePath, originalFileName: String): CachePath =
        com.sydedex.elroro.image.hdr.finalizeNetworkBytes(bytes, primaryPath, originalFileName) ?: primaryPath

    suspend fun finalizeNetworkDownload(tmp: File, primaryPath: CachePath, originalFileName: String): CachePath =
        com.sydedex.elroro.image.hdr.finalizeNetworkDownload(tmp, primaryPath, originalFileName) ?: primaryPath

    suspend fun writeThumbFromBytes(bytes: ByteArray, destJpeg: File, maxEdge: Int, quality: Int, fileNameHint: String): Boolean =
        com.sydedex.elroro.image.hdr.writeThumbFromBytes(destJpeg, bytes, maxEdge, fileNameHint, quality)

    suspend fun writeThumbJpeg(source: CachePath, destJpeg: File, maxEdge: Int, quality: Int, fileNameHint: String): Boolean =
        com.sydedex.elroro.image.hdr.writeThumbJpeg(destJpeg, maxEdge, source, fileNameHint, quality)
}
