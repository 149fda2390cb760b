/*
 * Serves gallery pages that are treated as already written to the archive stream page cache, so no
 * page is ever fetched. Each page is found by cacheKey, its index and that index's extension from
 * exts, and openSource and savePage both resolve the same pagePath.
 */
package com.sydedex.elroro.gallery

import com.elroro.core.model.GalleryInfo
import com.sydedex.elroro.image.ImageSource
import com.sydedex.elroro.library.ArchiveStreamPageCache
import java.io.File
import kotlinx.coroutines.CoroutineScope
import okio.Path

class CachedStreamPageLoader(
    scope: CoroutineScope,
    info: GalleryInfo?,
    pageCount: Int,
    reverse: Boolean,
    defaultTitle: String,
    private val exts: Map<Int, String>,
    private val cacheKey: String,
    startIndex: Int,
) : PageLoader(scope, info, startIndex, pageCount, reverse, false) {
    override val title: String by lazy { info?.title ?: defaultTitle }

    override fun getImageExtension(index: Int): String? = exts[index]

    override fun onRequest(
        index: Int,
        force: Boolean,
        orgImg: Boolean,
    ) {
        // A request needs no fetch here, so the page is reported ready at once and force is
        // ignored.
        notifySourceReady(index, orgImg)
    }

    override fun openSource(index: Int): ImageSource {
        // An index missing from exts falls back to "bin", so a path is still produced, though a
        // file exists there only if the page was stored under that same extension.
        val ext = exts[index] ?: "bin"
        return ArchivePathSource(ArchiveStreamPageCache.pagePath(cacheKey, index, ext), ext)
    }

    override fun prefetchPages(
        pages: List<Int>,
        bounds: IntRange,
    ) {}

    override fun savePage(
        index: Int,
        file: Path,
    ): Boolean =
        runCatching {
            // Unlike openSource, saving gives up on an index with no known extension instead of
            // trying "bin".
            val ext = exts[index] ?: return@runCatching false
            val src = ArchiveStreamPageCache.pagePath(cacheKey, index, ext)
            // copyTo is called without overwrite, so it throws if the target already exists, and
            // runCatching turns that or any I/O error into false.
            src.toFile().copyTo(file.toFile())
            true
        }.getOrDefault(false)
}
