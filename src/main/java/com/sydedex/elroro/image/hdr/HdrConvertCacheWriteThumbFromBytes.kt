/*
 * Builds a JPEG thumbnail from an in-memory image buffer: content that needs no UHDR conversion
 * goes through the platform thumbnail writer, and other content goes through the native UHDR
 * converter at the clamped edge. Only a non-empty output file counts as success, and that also
 * schedules a disk cache trim.
 */
package com.sydedex.elroro.image.hdr

import com.sydedex.elroro.library.OriginDiskCache
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Variant of [writeThumbJpeg] that reads the source from the in-memory [bytes] buffer.
 *
 * Returns `false` for an empty buffer.
 */
suspend fun writeThumbFromBytes(
    destJpeg: File,
    bytes: ByteArray,
    maxEdge: Int,
    fileNameHint: String,
    quality: Int,
): Boolean = withContext(Dispatchers.IO) {
    if (destJpeg.isFile && destJpeg.length() > 0L) return@withContext true
    if (bytes.isEmpty()) return@withContext false
    // For example, 10 becomes 64 and 4000 becomes 2048.
    val edge = maxEdge.coerceIn(64, 2048)
    val route = classify(bytes, bytes.size, fileNameHint)
    val ok = if (!route.needsUhdr) {
        HdrConvertCache.writePlatformThumbBytes(bytes, destJpeg, edge, quality)
    } else {
        HdrConvertCache.convertToUhdr(bytes, destJpeg, (route as StillRoute.Lib).codec, edge)
    }
    if (ok && destJpeg.isFile && destJpeg.length() > 0L) {
        OriginDiskCache.scheduleTrim()
        return@withContext true
    }
    false
}
