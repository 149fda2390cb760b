/*
 * Makes one WebDAV page available to a WebDavFolderLoader and tells the loader the outcome. With
 * reverse false it downloads the page itself when it is not already on disk. With reverse true it
 * waits for a download started elsewhere and tracked in downloadingPages. In both paths success
 * goes to markReady, and failure, shown by an entry in failedPages, goes to reportIncomplete; the
 * variant picks the page or prefetch hooks in both helpers. When the page is neither cached nor
 * listed as failed, nothing is reported.
 */
package unnamed

import com.elroro.core.database.model.WebDavSourceEntity
import com.sydedex.elroro.gallery.PageLoader
import com.sydedex.elroro.webdav.WebDavCache

import java.util.concurrent.ConcurrentHashMap

class WebDavPageFetcher(
    val reverse: Boolean,
    val downloadingPages: ConcurrentHashMap<Int, Any>,
    val pageIndex: Int,
    val pageKey: CachePath,
    val loader: PageLoader,
    val failedPages: ConcurrentHashMap<Int, Any>,
    val parentPath: String,
    val fileName: String,
    val sourceEntity: WebDavSourceEntity,
    val sourceUrl: String,
    // Selects which set of loader hooks is used (0 = page, otherwise prefetch).
    val variant: Byte
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Throws ClassCastException for any other PageLoader.
        val loader = loader as WebDavFolderLoader
        if (!reverse) {
            val cache = WebDavCache
            if (cache.isPageCachedOnDisk(pageKey)) {
                markReady(loader)
                return
            }
            // parentPath vol1 and fileName 001.jpg give vol1/001.jpg; an empty parentPath gives
            // just 001.jpg.
            val relativePath = if (parentPath.isEmpty()) fileName else parentPath + "/" + fileName
            val onDownload = WebDavDownloadCoroutine(sourceEntity, sourceUrl, relativePath, null, variant)
            cache.downloadIfNeeded(pageKey, fileName, onDownload)
            // Checked again because downloadIfNeeded may return without the page reaching disk.
            if (WebDavCache.isPageCachedOnDisk(pageKey)) {
                markReady(loader)
            } else if (failedPages.containsKey(pageIndex)) {
                reportIncomplete(loader)
            }
            return
        }
        if (downloadingPages.containsKey(pageIndex)) {
            markReady(loader)
            return
        }
        val cache2 = WebDavCache
        if (cache2.isCachedOnDisk(cache2.resolveReaderPath(pageKey))) {
            markReady(loader)
            return
        }
        if (variant == 0.toByte()) {
            loader.awaitPageDownload(pageIndex)
        } else {
            loader.awaitPrefetchDownload(pageIndex)
        }
        // After the wait, a page still in downloadingPages is treated as ready without checking
        // the disk.
        if (!downloadingPages.containsKey(pageIndex)) {
            val cache3 = WebDavCache
            val cached2 = cache3.isCachedOnDisk(cache3.resolveReaderPath(pageKey))
            if (!cached2) {
                if (failedPages.containsKey(pageIndex)) {
                    reportIncomplete(loader)
                }
                return
            }
        }
        markReady(loader)
    }

    private fun markReady(loader: WebDavFolderLoader) {
        if (variant == 0.toByte()) {
            loader.markPageReady(pageIndex)
        } else {
            loader.markPrefetchReady(pageIndex)
        }
    }

    private fun reportIncomplete(loader: WebDavFolderLoader) {
        loader.notifyPageFailed(pageIndex, "WebDAV download incomplete")
        if (variant == 0.toByte()) {
            loader.clearPageRequest(pageIndex)
        } else {
            loader.clearPrefetchRequest(pageIndex)
        }
    }
}
