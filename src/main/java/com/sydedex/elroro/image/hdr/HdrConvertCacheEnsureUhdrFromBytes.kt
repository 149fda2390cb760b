package com.sydedex.elroro.image.hdr

import android.util.Log
import com.sydedex.elroro.jni.probeAvifHdrKind
import com.sydedex.elroro.library.OriginDiskCache
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Converts [bytes] to a UHDR JPEG in the local cache. Disk cache key: SHA-256 of the image buffer.
 *
 * Throws when the buffer is empty, is not UHDR content, is a gain-map AVIF (those go through the
 * platform decoder) or cannot be converted.
 */
suspend fun ensureUhdrFromBytes(bytes: ByteArray, fileNameHint: String): CachePath? = withContext(Dispatchers.IO) {
    check(bytes.isNotEmpty()) { "empty HDR buffer: $fileNameHint" }
    val route = classify(bytes, bytes.size, fileNameHint)
    check(route.needsUhdr) { "not UHDR content: $fileNameHint route=$route" }
    // The cast holds because only StillRoute.Lib routes report needsUhdr here; a new route type
    // needing UHDR would fail this cast.
    val codec = (route as StillRoute.Lib).codec

    HdrConvertCache.ensureLocalRoot()
    val sha256Hex = HdrConvertCache.sha256HexBytes(bytes)
    val dest = HdrConvertCache.localRoot.resolve("$sha256Hex.jpg")
    val destFile = File(dest.toString())
    // A non-empty file with the same hash is reused, so identical buffers convert once; a
    // zero-length leftover is converted again.
    if (destFile.isFile && destFile.length() > 0L) return@withContext dest

    // Gain-map AVIF is left to the platform decoder.
    if (codec == LibCodec.AvifPq && probeAvifHdrKind(bytes) == 1) {
        throw IllegalStateException(
            "gain-map AVIF should use platform path: $fileNameHint",
        )
    }

    // The trailing 0 asks for full size; the thumbnail writers pass a clamped edge in this
    // position instead.
    val ok = HdrConvertCache.convertToUhdr(
        bytes,
        destFile,
        codec,
        0,
    )
    if (!ok) {
        // AVIF PQ failures are logged before throwing.
        check(codec != LibCodec.AvifPq) {
            Log.w("HdrConvert", "AVIF PQ convert failed from bytes: $fileNameHint")
            "AVIF PQ convert failed: $fileNameHint"
        }
        error("$codec convert failed: $fileNameHint")
    }
    // Trim runs only after a new file was written, not on a cache hit.
    OriginDiskCache.scheduleTrim()
    dest
}
