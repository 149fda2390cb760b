/*
 * Places three caches for one remote book of WebDAV source 4: the downloaded original (2 MiB), a
 * 10-byte thumbnail and a page folder with a 1 MiB page. It runs the cleaner for that book off the
 * main thread, then checks that all three are gone. The toast must report the freed size: 3 MiB
 * and 10 bytes shows as 3 MB.
 */
package unnamed

import android.os.Looper
import com.elroro.core.database.model.WebDavSourceEntity
import com.sydedex.elroro.library.ArchiveStreamPageCache
import com.sydedex.elroro.webdav.WebDavCache
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WebDavCacheCleanerTest {
    @Test
    fun deletesTheItemsCachesAndToastsTheFreedSize() {
        val context = RuntimeEnvironment.getApplication()
        val source = WebDavSourceEntity(id = 4, displayName = "nas", baseUrl = "http://127.0.0.1/dav", addedAt = 0)
        val original = File(WebDavCache.cachePathForRemoteFile(4, "comics/a.cbz").toString())
        original.parentFile!!.mkdirs()
        original.writeBytes(ByteArray(2 * 1024 * 1024))
        val thumb = File(WebDavCache.thumbCachePath(4, "comics/a.cbz").toString())
        thumb.parentFile!!.mkdirs()
        thumb.writeBytes(ByteArray(10))
        // The page cache is keyed by source id and remote path joined with colons, here source 4
        // and comics/a.cbz.
        val pages = File(ArchiveStreamPageCache.dirFor("webdav:4:comics/a.cbz").toString()).apply { mkdirs() }
        File(pages, "0.jpg").writeBytes(ByteArray(1024 * 1024))

        // The cleaner runs on IO while this thread loops over the main looper, so main-thread work
        // it posts, such as the toast, gets to run.
        val run = GlobalScope.async(Dispatchers.IO) { WebDavCacheCleaner("book:comics/a.cbz", source, context).invoke(this) }
        while (!run.isCompleted) shadowOf(Looper.getMainLooper()).idle()

        assertFalse(original.exists())
        assertFalse(thumb.exists())
        assertFalse(pages.exists())
        assertEquals("已清理此书缓存 3 MB", ShadowToast.getTextOfLatestToast())
    }
}
