package com.sydedex.elroro.image.hdr

import com.sydedex.elroro.library.OriginDiskCache
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Writes a downsampled JPEG thumbnail of [source] to [destJpeg]; [maxEdge] is clamped to 64..2048.
 *
 * Returns `true` when [destJpeg] is ready (existing file, or newly written). [OriginDiskCache] is
 * trimmed after a successful write.
 */
suspend fun writeThumbJpeg(
    destJpeg: File,
    maxEdge: Int,
    source: CachePath,
    fileNameHint: String,
    quality: Int,
): Boolean = withContext(Dispatchers.IO) {
    // A cached thumbnail is returned as is; maxEdge and quality are ignored on a hit.
    if (destJpeg.isFile && destJpeg.length() > 0L) return@withContext true
    val edge = maxEdge.coerceIn(64, 2048)
    // Routing uses the file at source, so plain images take the platform decoder and only UHDR
    // content goes native.
    val route = classifyPath(source, fileNameHint)
    val ok = if (!route.needsUhdr) {
        HdrConvertCache.writePlatformThumb(source, destJpeg, edge, quality)
    } else {
        HdrConvertCache.writeConvertThumb(
            source,
            destJpeg,
            edge,
            fileNameHint,
            (route as StillRoute.Lib).codec,
        )
    }
    // The file is checked as well as the flag, so a zero-length output is reported as false.
    if (ok && destJpeg.isFile && destJpeg.length() > 0L) {
        OriginDiskCache.scheduleTrim()
        return@withContext true
    }
    false
}
