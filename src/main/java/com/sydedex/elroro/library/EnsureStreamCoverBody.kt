package com.sydedex.elroro.library

/**
 * Body of [ArchiveCoverCache.ensureStreamCover]: solid archives are skipped, documents go to
 * [ArchiveCoverCache.ensureDocumentStreamCover] and everything else to
 * [ArchiveCoverCache.ensureStreamCoverInternal].
 */
internal suspend fun ensureStreamCoverBody(
    cacheKey: String,
    openSource: suspend () -> ArchiveByteSource,
): CoverEnsureResult {
    // File name: the part after the last '/' and then after the last ':'.
    val archiveName = cacheKey.substringAfterLast('/').substringAfterLast(':')
    // An empty name matches neither check and falls through to the generic stream path.
    if (archiveName.isNotEmpty() && archiveName.isSolidArchiveFileName()) {
        return CoverEnsureResult.Skip
    }
    // Solid archives are checked first, so a name matching both rules is skipped.
    if (archiveName.isNotEmpty() && archiveName.isDocumentFileName()) {
        return ArchiveCoverCache.ensureDocumentStreamCover(cacheKey, openSource)
    }
    // Non-zip formats scan at most 31_457_280 bytes, which is 30 MiB.
    return ArchiveCoverCache.ensureStreamCoverInternal(
        cacheKey = cacheKey,
        openSource = openSource,
        dest = null,
        scanCapNonZip = 31_457_280L,
        archiveName = archiveName,
    )
}
