/*
 * Deletes one WebDAV item's cached thumbnail, cached remote file and archive page directory,
 * adding up the sizes of the removed file and the directory's files. It then reports that total on
 * the main dispatcher through ClearBookCacheAction. The thumbnail's size is not counted.
 */
package unnamed

import android.content.Context

import com.elroro.core.database.model.WebDavSourceEntity
import com.sydedex.elroro.library.ArchiveStreamPageCache
import com.sydedex.elroro.webdav.WebDavCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

import java.io.File

class WebDavCacheCleaner(
    val itemId: String,
    val sourceEntity: WebDavSourceEntity,
    val appContext: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Takes the text after the first colon, or the whole id when it has none: src:books/a.cbz
        // gives books/a.cbz.
        val webdavCacheKey = itemId.substringAfter(':', itemId)
        val freedBytes = Ref.LongRef()
        try {
            val cache = WebDavCache
            val thumbPath = cache.thumbCachePath(sourceEntity.id, webdavCacheKey)
            File(thumbPath.toString()).delete()
            val cachedFile = cache.cachePathForRemoteFile(sourceEntity.id, webdavCacheKey)
            val obj = File(cachedFile.toString())
            val length = if (obj.isFile) obj.length() else 0L
            freedBytes.element += length
            obj.delete()
            val streamCache = ArchiveStreamPageCache
            val arcDir = streamCache.dirFor("webdav:" + sourceEntity.id + ":" + webdavCacheKey)
            val archiveDir = File(arcDir.toString())
            // Sizes are added up before deleteRecursively, since nothing is left to measure
            // afterwards.
            for (entry in archiveDir.walkBottomUp()) {
                if (entry.isFile) {
                    freedBytes.element += entry.length()
                }
            }
            archiveDir.deleteRecursively()
        } catch (e: Throwable) {
            // Cleanup is best effort.
        }
        // Runs even after a failure, reporting whatever was added up before the exception.
        withContext(Dispatchers.Main) { ClearBookCacheAction(appContext, LongBox2().also { it.value = freedBytes.element }, null, 1.toByte()).invokeSuspend(Unit) }
    }
}
