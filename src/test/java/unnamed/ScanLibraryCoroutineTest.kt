/*
 * Runs ScanLibraryCoroutine over two cache entries and checks the map of folder sizes it publishes
 * into a state, keyed by each entry's path relative to the app's data folder.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ScanLibraryCoroutineTest {
    @Test
    fun cacheScanPublishesFolderSizesByRelativePath() {
        val context = RuntimeEnvironment.getApplication()
        val dir = File(context.applicationInfo.dataDir, "cache/archive_pages/sub").apply { mkdirs() }
        File(dir, "a.bin").writeBytes(ByteArray(100))
        // a.bin (100 bytes) sits in sub/ and b.bin (28 bytes) directly in archive_pages, so the
        // expected 128 counts files in subfolders too.
        File(dir.parentFile, "b.bin").writeBytes(ByteArray(28))
        // cache/none is never created, and it must still appear in the map, with size 0.
        val entries = listOf(CacheEntry("t", "d", "cache/archive_pages"), CacheEntry("t2", "d2", "cache/none"))
        val sizes = mutableStateOf<Any?>(emptyMap<String, Long>())
        runBlocking { ScanLibraryCoroutine(entries, context, sizes, null, 25).invoke(this) }
        assertEquals(mapOf("cache/archive_pages" to 128L, "cache/none" to 0L), sizes.value)
    }
}
