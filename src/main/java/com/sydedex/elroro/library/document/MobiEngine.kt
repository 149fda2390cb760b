package com.sydedex.elroro.library.document

import com.sydedex.elroro.library.ArchiveByteSource
import com.sydedex.elroro.library.DocumentExtractCache
import okio.Path

/**
 * [DocumentImageEngine] / [ProgressiveDocumentImageEngine] over a MOBI/AZW3 resource: enumerate the embedded
 * image records (no extraction), then decode a requested image by index and
 * write it to the [DocumentExtractCache]. A thumbnail lists just the cover (image
 * 0); the gallery lists every embedded image, discovered progressively via [ensureListedThrough].
 *
 * Reads are seek-based ([ByteSourceSeekable]) — a positive `remoteSize` takes precedence over the source's own length.
 */
class MobiEngine private constructor(
    private val source: ArchiveByteSource,
    private val mobi: MobiImages,
    private val pages: MutableList<PageRef>,
    private val remoteSize: Long,
) : DocumentImageEngine, ProgressiveDocumentImageEngine {

    /**
     * imageIndex is the position among embedded images, not the page index; the two differ only
     * after reattaching from an index.
     */
    data class PageRef(val imageIndex: Int, val ext: String, val uncSize: Long)

    override val pageCount: Int get() = pages.size
    override val structureComplete: Boolean get() = mobi.structureComplete

    fun memberName(index: Int): String? = pages.getOrNull(index)?.let { "record-${it.imageIndex}" }
    override fun extOf(index: Int): String? = pages.getOrNull(index)?.ext

    /**
     * Returns the listed count, which may stay below index + 1 when the book has fewer images.
     */
    override fun ensureListedThrough(index: Int): Int {
        val want = index + 1
        // Probing again is skipped only when enough pages are listed and the structure scan has
        // finished.
        if (want > pages.size || !mobi.structureComplete) {
            val listed = mobi.probe(ByteSourceSeekable(source), want)
            // Appends only pages the probe newly reported; existing entries are never replaced, so
            // cached page indices stay stable.
            while (pages.size < listed) {
                val i = pages.size
                // Unknown extensions fall back to "bin" and unknown sizes to 0.
                pages.add(PageRef(i, mobi.exts.getOrNull(i) ?: "bin", mobi.sizeOf(i) ?: 0L))
            }
        }
        return pages.size
    }

    override fun extractToCache(cacheKey: String, index: Int): Path? {
        val p = pages.getOrNull(index) ?: return null
        val ext = p.ext
        // A cached page is returned without reading the source at all.
        if (DocumentExtractCache.isPageCached(cacheKey, index, ext)) return DocumentExtractCache.pagePath(cacheKey, index, ext)
        // Any decode failure yields null rather than propagating, so one bad record does not abort
        // the gallery.
        val bytes = try {
            MobiImages.readImage(mobi, ByteSourceSeekable(source), p.imageIndex)
        } catch (e: Exception) {
            null
        } ?: return null
        return DocumentExtractCache.writePage(cacheKey, index, ext, bytes)
    }

    /**
     * members keeps the "record-N" naming of memberName so a reattached index maps back to the
     * same images.
     */
    override fun toIndex(cacheKey: String, complete: Boolean): DocumentExtractCache.Index = DocumentExtractCache.Index(
        v = 4,
        cacheKey = cacheKey,
        remoteSize = remoteSize,
        kind = "mobi",
        complete = complete,
        structureComplete = mobi.structureComplete,
        members = pages.mapIndexed { i, p -> DocumentExtractCache.Member(i, "record-${p.imageIndex}", p.ext, p.uncSize) },
    )

    companion object {
        fun open(source: ArchiveByteSource, remoteSize: Long = 0, coverOnly: Boolean = false, probeLimit: Int? = null): MobiEngine? {
            // Size is recorded for the index only; a failing source length becomes 0, meaning
            // unknown.
            val size = remoteSize.takeIf { it > 0 } ?: runCatching { source.size }.getOrDefault(0L)
            val byteSeek = ByteSourceSeekable(source)
            // The probe limit defaults to 1 for a thumbnail and 3 for the gallery; later images
            // are found lazily.
            val limit = probeLimit ?: if (coverOnly) 1 else 3
            val m = try {
                MobiImages.open(byteSeek, limit)
            } catch (e: Exception) {
                MobiImages.errorMessage = "open exception: ${e.javaClass.simpleName}"
                null
            } ?: return null
            val pages = (0 until m.indices.size).mapTo(ArrayList()) { PageRef(it, m.exts.getOrNull(it) ?: "bin", m.sizeOf(it) ?: 0L) }
            // A book with no embedded images is treated as unopenable.
            if (pages.isEmpty()) return null
            return MobiEngine(source, m, if (coverOnly) pages.take(1).toMutableList() else pages, size)
        }

        /** Best-effort: reattach to a persisted [index] without the record-offset scan.
         * Verifies the structural shape (member count + per-record sizes + cover signature)
         * so a stale cache can't silently show the wrong book. For fully indexed books
         * (`structureComplete`) the image region must hold exactly `members.size` records; for
         * partial books it may hold more; the per-record size + cover-signature checks catch content drift either way.
         * Returns null if the bytes don't match what the index was built against. */
        fun openFromIndex(source: ArchiveByteSource, index: DocumentExtractCache.Index, remoteSize: Long = 0): MobiEngine? {
            // An empty index has nothing to verify against, so it is rejected.
            if (index.members.isEmpty()) {
                MobiImages.errorMessage = "cached index empty"; return null
            }
            val byteSeek = ByteSourceSeekable(source)
            val m = try {
                // A limit of 0 opens the structure without probing any images, since the page list
                // comes from the index.
                MobiImages.open(byteSeek, 0)
            } catch (e: Exception) {
                MobiImages.errorMessage = "open exception: ${e.javaClass.simpleName}"; null
            } ?: return null
            // size cross-check (only when both sides are known): a stale / other-file index
            // can still match the structural shape, so a known size mismatch bails.
            val currentSize = runCatching { byteSeek.size }.getOrDefault(0L)
            // A zero size on either side counts as unknown and skips this check.
            if (index.remoteSize > 0 && currentSize > 0 && index.remoteSize != currentSize) {
                MobiImages.errorMessage = "cached index mismatch (size ${index.remoteSize} vs $currentSize)"
                return null
            }
            val span = m.end - m.start
            // Example: a region of 10 records accepts 7 members only when structureComplete is
            // false.
            if (index.members.size > span || (index.structureComplete && index.members.size != span)) {
                MobiImages.errorMessage = "cached index mismatch (${index.members.size} members vs $span region recs)"
                return null
            }
            index.members.forEachIndexed { i, member ->
                if (m.uncompressedSize(m.start + i) != member.uncSize) {
                    MobiImages.errorMessage = "cached index mismatch (member $i uncSize ${member.uncSize})"
                    return null
                }
            }
            val first = index.members.first()
            val offsets = m.offsets
            // The cover signature is read from the first 12 bytes of the first image record; a
            // short record or short read gives a null signature, which fails the match.
            val sig = if (m.start in offsets.indices && m.uncompressedSize(m.start) >= 12) {
                val b = ByteArray(12); if (byteSeek.readAt(offsets[m.start], b, 0, 12) >= 12) detectExt(b) else null
            } else null
            if (sig != first.ext) {
                MobiImages.errorMessage = "cached index mismatch (first ext vs ${first.ext})"
                return null
            }
            val exts = index.members.map { it.ext }
            m.reattach(exts, index.structureComplete)
            val pages = index.members.mapTo(ArrayList()) { PageRef(it.i, it.ext, it.uncSize) }
            // Prefer explicit remoteSize, then the source size, and only then the cached size.
            val size = remoteSize.takeIf { it > 0 } ?: currentSize.takeIf { it > 0 } ?: index.remoteSize
            return MobiEngine(source, m, pages, size)
        }
    }
}
