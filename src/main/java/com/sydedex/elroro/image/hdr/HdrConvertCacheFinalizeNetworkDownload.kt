package com.sydedex.elroro.image.hdr

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Same as [finalizeNetworkBytes] but starts from the staged download file [tmp].
 *
 * When the file cannot be read into memory (or is empty), only JXR is converted straight from the
 * file path; AVIF PQ then keeps the original download and other codecs throw.
 */
suspend fun finalizeNetworkDownload(
    tmp: File,
    primaryPath: CachePath,
    originalFileName: String,
): CachePath? = withContext(Dispatchers.IO) {
    if (HdrConvertCache.keepOriginalOnNetwork()) {
        HdrConvertCache.commitTmp(tmp, File(primaryPath.toString()))
        return@withContext primaryPath
    }
    // Classifying from the file avoids reading it all into memory when no conversion is needed.
    val route = classify(tmp, fileNameHint = originalFileName)
    if (!route.needsUhdr) {
        HdrConvertCache.commitTmp(tmp, File(primaryPath.toString()))
        return@withContext primaryPath
    }
    // A failed read yields null instead of throwing, so the path-based JXR fallback below can
    // still run.
    val bs = runCatching { tmp.readBytes() }.getOrNull()
    if (bs != null && bs.isNotEmpty()) {
        // The bytes now hold the content, so the staged file is removed before handing off;
        // finalizeNetworkBytes never looks at tmp.
        tmp.delete()
        return@withContext finalizeNetworkBytes(bs, primaryPath, originalFileName)
    }
    val codec = (route as StillRoute.Lib).codec
    val uhdrPath = HdrConvertCache.uhdrSiblingOf(primaryPath)
    val uhdrFile = File(uhdrPath.toString())
    // Only JXR can convert directly from a file path; every other codec counts as failed here
    // without attempting conversion.
    val ok = codec == LibCodec.Jxr && HdrConvertCache.convertJxrViaPath(tmp.absolutePath, uhdrFile)
    if (ok) {
        tmp.delete()
        val srcFile = File(primaryPath.toString())
        if (srcFile.absolutePath != uhdrFile.absolutePath) {
            srcFile.delete()
        }
        return@withContext uhdrPath
    }
    // AVIF PQ keeps the unconverted download, matching the byte-based fallback.
    if (codec == LibCodec.AvifPq) {
        HdrConvertCache.commitTmp(tmp, File(primaryPath.toString()))
        return@withContext primaryPath
    }
    // Other codecs discard the staged file so a failed download leaves nothing behind.
    tmp.delete()
    error("HDR convert failed for $originalFileName")
}
