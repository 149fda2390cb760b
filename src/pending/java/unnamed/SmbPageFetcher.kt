/*
 * For an SMB folder loader, either loads a page (when infix is 0) or preloads it (otherwise) when
 * bl_method is true. When bl_method is false, it makes sure the page's file is in the disk cache
 * and downloads it when missing.
 */
package unnamed

import com.elroro.core.database.model.SmbSourceEntity
import com.sydedex.elroro.gallery.PageLoader
import com.sydedex.elroro.smb.SmbCache

suspend fun SmbPageFetcher(
    infix: Byte,
    bl_method: Boolean,
    loader: PageLoader,
    sp_index: Int,
) {
    // The loader must be an SmbFolderLoader.
    val folderLoader = loader as SmbFolderLoader
    if (bl_method) {
        if (infix.toInt() == 0) {
            folderLoader.loadPage(sp_index)
        } else {
            folderLoader.preloadPage(sp_index)
        }
        return
    }
    val s = folderLoader.fileNames[sp_index]
    val cache = SmbCache
    val source: SmbSourceEntity = folderLoader.source
    val p = cache.cachePath(source.id, folderLoader.directory, s)
    if (!cache.isPageCachedOnDisk(p)) {
        // An empty directory means the file sits at the root. Otherwise, for example, "a/b" and
        // "1.jpg" give "a/b/1.jpg".
        val fullPath = if (folderLoader.directory.isEmpty()) s else folderLoader.directory + "/" + s
        cache.downloadIfNeeded(p, s, SmbDownloadCoroutine(source, folderLoader.session, fullPath, null, infix))
    }
}
