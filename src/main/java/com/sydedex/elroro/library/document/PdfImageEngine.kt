package com.sydedex.elroro.library.document

import com.elroro.core.util.logcat
import com.sydedex.elroro.library.ArchiveByteSource
import com.sydedex.elroro.library.DocumentExtractCache
import okio.Path

/**
 * Exposes the image streams of a PDF as document pages.
 *
 * Pages are discovered through a [PdfParser.PageImageCursor], and the raw bytes of each page's
 * image stream are written to the [DocumentExtractCache] as the page file.
 *
 * If a page can't be extracted, [extractToCache] returns null.
 */
class PdfImageEngine private constructor(
    private val parser: PdfParser,
    private val pages: ArrayList<PdfImageEngine.ImageRef>,
    private val remoteSize: Long,
    private var pageCursor: PdfParser.PageImageCursor? = null,
    structureComplete: Boolean = true,
    /** Whether more pages may still be discovered through the page cursor. */
    private val discoveryAllowed: Boolean = false,
) : ProgressiveDocumentImageEngine {

    // Images read from the cursor so far; ones already listed (e.g. from an index) are not added again.
    private var cursorImageIndex = 0
    /**
     * Set once discovery can't start (bootstrap fails, the PDF is encrypted or no cursor opens);
     * after that, later calls return the current count without retrying.
     */
    @Volatile private var discoveryStopped = false
    private val discoveryLock = Any()

    /**
     * Volatile so structureComplete can be read without taking discoveryLock; it only ever changes
     * from false to true.
     */
    @Volatile private var structureCompleteState: Boolean = structureComplete

    override val pageCount: Int
        get() = synchronized(discoveryLock) { pages.size }

    override val structureComplete: Boolean
        get() = structureCompleteState

    /**
     * Returns the page count after trying to list pages up to index, which may be less than index
     * + 1 when the cursor runs out. A negative index never triggers discovery.
     */
    override fun ensureListedThrough(index: Int): Int = synchronized(discoveryLock) {
        if (index < 0 || structureCompleteState || discoveryStopped) return pages.size
        if (!discoveryAllowed) return pages.size
        // An engine opened from an index has no cursor yet, so the parser is bootstrapped and a
        // cursor opened on the first call that needs more pages.
        val cur = pageCursor ?: run {
            if (!parser.bootstrap() || parser.encrypted) {
                return pages.size.also { discoveryStopped = true }
            }
            parser.openPageImageCursor()?.also { pageCursor = it }
                ?: return pages.size.also { discoveryStopped = true }
        }
        while (pages.size <= index && !cur.isComplete) {
            val ref = cur.nextImage() ?: break
            // Cursor images are counted from zero, so the first pages.size of them repeat pages
            // already loaded from an index and are skipped rather than added twice.
            if (cursorImageIndex >= pages.size) {
                pages.add(ref)
            }
            cursorImageIndex++
        }
        // A complete cursor marks the structure complete even when the loop ended because enough
        // pages were found.
        if (cur.isComplete) {
            structureCompleteState = true
        }
        pages.size
    }

    override fun extractToCache(cacheKey: String, index: Int): Path? {
        // Only the lookup runs under the lock; the read and the cache write happen outside it, so
        // slow I/O doesn't block discovery.
        val ref = synchronized(discoveryLock) { pages.getOrNull(index) } ?: return null
        if (DocumentExtractCache.isPageCached(cacheKey, index, ref.ext)) {
            return DocumentExtractCache.pagePath(cacheKey, index, ref.ext)
        }
        val bytes: ByteArray? = if (ref.hasSeek) {
            when (val direct = parser.extractImageBytesAt(ref.streamOffset, ref.streamLen, ref.objNum, ref.gen)) {
                is PdfParser.DirectExtractResult.Success -> direct.bytes
                // The stored offset couldn't be used directly, so the object is looked up through
                // the xref table, which first needs a bootstrapped parser.
                PdfParser.DirectExtractResult.RetryWithXref -> {
                    if (!parser.bootstrap()) null
                    else parser.extractImageBytes(ref.objNum, ref.gen)
                }

                PdfParser.DirectExtractResult.Failed -> null
            }
        } else if (parser.bootstrap()) {
            parser.extractImageBytes(ref.objNum, ref.gen)
        } else {
            null
        }
        bytes ?: return null
        return DocumentExtractCache.writePage(cacheKey, index, ref.ext, bytes)
    }

    override fun extOf(index: Int): String? = synchronized(discoveryLock) {
        pages.getOrNull(index)?.ext
    }

    /**
     * complete is reported only when the caller asks for it and the page structure is fully known,
     * so a partial listing is never saved as complete.
     */
    override fun toIndex(cacheKey: String, complete: Boolean): DocumentExtractCache.Index = synchronized(discoveryLock) {
        DocumentExtractCache.Index(
            v = 4,
            cacheKey = cacheKey,
            remoteSize = remoteSize,
            kind = "pdf",
            complete = complete && structureCompleteState,
            structureComplete = structureCompleteState,
            members = pages.mapIndexed { i, ref ->
                DocumentExtractCache.Member(
                    i = i,
                    name = "${ref.objNum}_${ref.gen}",
                    ext = ref.ext,
                    uncSize = ref.streamLen,
                    offset = ref.streamOffset,
                )
            },
        )
    }

    /**
     * Returns -1 when index is out of range.
     */
    fun streamOffsetOf(index: Int): Long = synchronized(discoveryLock) {
        pages.getOrNull(index)?.streamOffset ?: -1L
    }

    /** One image stream located in the PDF. */
    internal data class ImageRef(
        val objNum: Int,
        val gen: Int,
        val ext: String,
        val width: Int,
        val height: Int,
        val streamLen: Long,
        /** When non-negative, [streamOffset] is the file offset of the raw stream data for direct extract. */
        val streamOffset: Long = -1L,
    ) {
        /**
         * A zero-length stream counts as not seekable, so extraction falls back to a lookup by
         * object number.
         */
        val hasSeek: Boolean get() = streamOffset >= 0L && streamLen > 0L
    }

    companion object {
        /** Progressive opening is used only when the declared page count is unknown or above this. */
        private const val NETWORK_EAGER_PAGE_LIMIT = 24
        private const val MAX_PAGES = 100000
        private const val MAX_COVER_SCAN_PAGES = 16

        fun open(
            source: ArchiveByteSource,
            remoteSize: Long = 0L,
            coverOnly: Boolean = false,
            progressive: Boolean = false,
        ): PdfImageEngine? = runCatching {
            // A known remoteSize is preferred over querying the source; if the query throws, the
            // size becomes -1 and the check below rejects it.
            val sourceSize = if (remoteSize > 0L) remoteSize else runCatching { source.size }.getOrDefault(-1L)
            if (sourceSize < 32L) {
                null
            } else {
                val parser = PdfParser(source, sourceSize)
                if (!parser.bootstrap()) {
                    logcat("PdfImage") { "bootstrap-failed" }
                    return null
                }
                if (parser.encrypted) {
                    logcat("PdfImage") { "encrypted" }
                    return null
                }
                val cursor = parser.openPageImageCursor(
                    when {
                        coverOnly -> MAX_COVER_SCAN_PAGES
                        else -> MAX_PAGES
                    },
                ) ?: return null
                // A short PDF (24 declared pages or fewer) is listed in full even when progressive
                // loading is requested. A negative declared count means the count is unknown.
                val useProgressive = progressive && !coverOnly &&
                    (cursor.declaredPageCount < 0 || cursor.declaredPageCount > NETWORK_EAGER_PAGE_LIMIT)
                val engine = PdfImageEngine(
                    parser = parser,
                    pages = ArrayList<ImageRef>(),
                    remoteSize = sourceSize,
                    pageCursor = cursor,
                    structureComplete = false,
                    discoveryAllowed = true,
                )
                // Index 0 lists only the first page; Int.MAX_VALUE lists every image the cursor
                // yields, up to its page limit.
                val discoverUntil = when {
                    useProgressive -> 0
                    coverOnly -> 0
                    else -> Int.MAX_VALUE
                }
                engine.ensureListedThrough(discoverUntil)
                logcat("PdfImage") { "opened pages=${engine.pageCount} progressive=$useProgressive" }
                engine
            }
        }.onFailure {
            logcat("PdfImage", it)
        }.getOrNull()

        /**
         * The outline of the PDF in [source]: each entry's title and the page it points to as [open]
         * lists the pages, the first image at or after the entry's page; empty when it has none.
         */
        fun outline(source: ArchiveByteSource): List<Pair<String, Int>> = runCatching {
            val parser = PdfParser(source, source.size)
            val entries = parser.outline()
            if (entries.isEmpty() || parser.encrypted) return emptyList()
            val cursor = parser.openPageImageCursor(MAX_PAGES) ?: return emptyList()
            var count = 0
            while (cursor.nextImage() != null) count++
            entries.mapNotNull { (title, page) -> cursor.firstImageOf[page]?.takeIf { it < count }?.let { title to it } }
        }.onFailure { logcat("PdfImage", it) }.getOrDefault(emptyList())

        fun openFromIndex(
            source: ArchiveByteSource,
            index: DocumentExtractCache.Index,
            remoteSize: Long = 0L,
            progressive: Boolean = false,
        ): PdfImageEngine? = runCatching {
            val sourceSize = when {
                remoteSize > 0L -> remoteSize
                index.remoteSize > 0L -> index.remoteSize
                else -> runCatching { source.size }.getOrDefault(-1L)
            }
            // Sizes under 32 bytes are rejected just as in open.
            if (sourceSize < 32L) return null
            if (index.members.isEmpty()) return null
            // Allow a partial index only in progressive mode.
            if (!index.structureComplete && !progressive) return null
            val parser = PdfParser(source, sourceSize)
            val refs = index.members
                .sortedBy { it.i }
                .mapNotNull { m ->
                    val parts = m.name.split('_')
                    // Member names have the form "objNum_gen" (as written by toIndex). A name
                    // without a numeric object number is dropped, and a missing gen becomes 0.
                    val objNum = parts.getOrNull(0)?.toIntOrNull() ?: return@mapNotNull null
                    val gen = parts.getOrNull(1)?.toIntOrNull() ?: 0
                    PdfImageEngine.ImageRef(
                        objNum = objNum,
                        gen = gen,
                        ext = m.ext.ifBlank { "bin" },
                        width = 0,
                        height = 0,
                        streamLen = m.uncSize,
                        streamOffset = m.offset,
                    )
                }
            if (refs.isEmpty()) return null
            // The parser is bootstrapped only when some page lacks a usable offset; when every
            // page has one, opening needs no xref parse.
            val needsBootstrap = refs.any { !it.hasSeek }
            if (needsBootstrap && !parser.bootstrap()) {
                logcat("PdfImage") { "index-open skipped reason=bootstrap-failed-lazy-parser" }
                return null
            }
            // encrypted is checked even when bootstrap was skipped.
            if (parser.encrypted) {
                logcat("PdfImage") { "index-open skipped reason=encrypted" }
                return null
            }
            logcat("PdfImage") { "index-open pages=${refs.size} complete=${index.structureComplete}" }
            PdfImageEngine(
                parser = parser,
                pages = ArrayList(refs),
                remoteSize = sourceSize,
                pageCursor = null,
                structureComplete = index.structureComplete,
                discoveryAllowed = progressive && !index.structureComplete,
            )
        }.onFailure { logcat("PdfImage", it) }.getOrNull()
    }
}

/**
 * PDF whitespace characters: space, tab, LF, CR, NUL and form feed.
 */
internal fun Char.isPdfWs(): Boolean = when (this) {
    ' ', '\t', '\n', '\r', '\u0000', '\u000C' -> true
    else -> false
}
