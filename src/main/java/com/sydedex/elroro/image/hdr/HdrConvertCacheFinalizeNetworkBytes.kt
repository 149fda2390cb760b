package com.sydedex.elroro.image.hdr

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stores downloaded [bytes] for [primaryPath].
 *
 * With keep-original enabled, or for content that needs no UHDR conversion, the bytes are written
 * as they are. Otherwise they are converted to a UHDR JPEG next to [primaryPath]; if that fails,
 * AVIF PQ falls back to the raw bytes and other codecs throw.
 */
suspend fun finalizeNetworkBytes(
    bytes: ByteArray,
    primaryPath: CachePath,
    originalFileName: String,
): CachePath? = withContext(Dispatchers.IO) {
    if (bytes.isEmpty()) error("empty download: $originalFileName")
    if (HdrConvertCache.keepOriginalOnNetwork()) {
        HdrConvertCache.writeBytesAtomic(bytes, File(primaryPath.toString()))
        return@withContext primaryPath
    }

    val route = classify(bytes, bytes.size, originalFileName)
    if (!route.needsUhdr) {
        HdrConvertCache.writeBytesAtomic(bytes, File(primaryPath.toString()))
        return@withContext primaryPath
    }
    val codec = (route as StillRoute.Lib).codec

    val uhdrPath = HdrConvertCache.uhdrSiblingOf(primaryPath)
    val uhdrFile = File(uhdrPath.toString())
    // A root path has no parent; failing here keeps convertToUhdr from writing to an undefined
    // location.
    val parent = uhdrFile.parent ?: error("no parent")
    File(parent).mkdirs()
    val ok = HdrConvertCache.convertToUhdr(bytes, uhdrFile, codec, 0)
    if (!ok) {
        // Only AVIF PQ may keep the raw bytes as a fallback; other codecs fail so an unconvertible
        // image is never cached.
        if (codec == LibCodec.AvifPq) {
            HdrConvertCache.writeBytesAtomic(bytes, File(primaryPath.toString()))
            return@withContext primaryPath
        }
        error("Lib convert failed for $originalFileName")
    }
    // When the UHDR sibling resolves to the same file as primaryPath, deleting it would remove the
    // converted result.
    val srcFile = File(primaryPath.toString())
    if (srcFile.absolutePath != uhdrFile.absolutePath) {
        srcFile.delete()
    }
    // The caller then gets the sibling path, not primaryPath.
    uhdrPath
}
