package com.sydedex.elroro.gallery

import com.elroro.core.util.logcat
import com.sydedex.elroro.library.ArchiveCoverCache
import okio.Path

/**
 * Writes the archive cover for [cacheKey] from one extracted page.
 * Failures are logged and otherwise ignored.
 */
internal suspend fun markPageExtracted(cacheKey: String, path: Path) {
    // A cover write failure must not fail the page extraction, so it is only logged.
    runCatching {
        ArchiveCoverCache.writeCoverFromExtractedPage(cacheKey, path)
    }.onFailure { logcat("SolidExtract", it) }
}
