package com.sydedex.elroro.gallery

import com.elroro.core.model.GalleryInfo
import com.sydedex.elroro.image.ImageSource
import com.sydedex.elroro.library.DocumentExtractCache
import java.io.File
import okio.Path
import kotlinx.coroutines.CoroutineScope

/**
 * PageLoader over pages already extracted into [DocumentExtractCache]; each page is read
 * from its [DocumentExtractCache.pagePath].
 */
internal class CachedDocumentPageLoader(
    vm: CoroutineScope,
    info: GalleryInfo?,
    startPage: Int,
    reverse: Boolean,
    fallbackTitle: String,
    private val exts: Map<Int, String>,
    private val cacheKey: String,
    pageCount: Int,
) : PageLoader(vm, info, startPage, pageCount, reverse) {
    /**
     * The title is computed once; a later change to info's title is not picked up.
     */
    override val title: String by lazy {
        info?.title ?: fallbackTitle
    }

    override fun getImageExtension(index: Int) = exts[index]

    override fun onRequest(index: Int, force: Boolean, orgImg: Boolean) {
        // Pages live at a fixed cache path, so the source can be reported ready at once.
        notifySourceReady(index, orgImg)
    }

    /**
     * A page with no known extension is opened under the "bin" extension rather than failing here.
     */
    override fun openSource(index: Int): ImageSource {
        val ext = exts[index] ?: "bin"
        val path = DocumentExtractCache.pagePath(cacheKey, index, ext)
        return DocumentPathSource(path, ext)
    }

    // Prefetch is a no-op.
    override fun prefetchPages(pages: List<Int>, bounds: IntRange) = Unit

    /**
     * Returns false when the page has no known extension or when the copy throws anything; no
     * exception escapes.
     */
    override fun savePage(index: Int, file: Path): Boolean {
        val ext = exts[index] ?: return false
        return try {
            DocumentExtractCache.pagePath(cacheKey, index, ext).toFile().copyTo(file.toFile())
            true
        } catch (_: Throwable) {
            false
        }
    }
}
