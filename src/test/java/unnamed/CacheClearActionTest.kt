/*
 * Runs CacheClearAction on folders created under the app's data directory, once with a single
 * CacheEntry and once with a list of them. Each folder holds a 10-byte file. A size map keyed by
 * relative path and a second state are passed in. The tests check which folders were deleted, that
 * each cleared path reads 0 in the map, and what the second state holds afterwards.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import coil3.ImageLoader
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CacheClearActionTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val loader = ImageLoader.Builder(context).build()

    /**
     * Creates dataDir/path holding a 10-byte page.jpg, so there is something to delete and a
     * nonzero size.
     */
    private fun folder(path: String) = File(context.applicationInfo.dataDir, path).apply { mkdirs(); resolve("page.jpg").writeBytes(ByteArray(10)) }

    @Test
    fun clearingOneEntryDeletesOnlyItsFolderAndZeroesItsSize() {
        val smb = folder("cache/smb_cache")
        val thumbs = folder("cache/archive_thumb")
        val active = mutableStateOf<Any?>(null)
        val sizes = mutableStateOf<Any?>(mapOf("cache/smb_cache" to 10L, "cache/archive_thumb" to 10L))
        // runBlocking waits for work launched in its scope, so the deletion and the state updates
        // are done before the asserts.
        runBlocking { CacheClearAction(this, CacheEntry("SMB", "", "cache/smb_cache"), loader, active, sizes, context, 11).invoke() }
        assertFalse(smb.exists())
        // thumbs was not named in the entry, so it must survive.
        assertTrue(thumbs.exists())
        // Only the cleared path is rewritten to 0; the other entry keeps its 10.
        assertEquals(mapOf("cache/smb_cache" to 0L, "cache/archive_thumb" to 10L), sizes.value)
        // The second state starts null and must be null again once the clear ends.
        assertEquals(null, active.value)
    }

    @Test
    fun clearingAllDeletesEveryFolderAndEndsNotBusy() {
        val entries = listOf(CacheEntry("a", "", "cache/solid_extract"), CacheEntry("b", "", "cache/hdr_ultrahdr"))
        entries.forEach { folder(it.relativePath) }
        val busy = mutableStateOf<Any?>(false)
        val sizes = mutableStateOf<Any?>(emptyMap<String, Long>())
        // The list form clears every entry in one call.
        runBlocking { CacheClearAction(this, entries, loader, busy, sizes, context, 12).invoke() }
        entries.forEach { assertFalse(File(context.applicationInfo.dataDir, it.relativePath).exists()) }
        // busy must end false after the clear, so the screen is no longer marked busy.
        assertEquals(false, busy.value)
        // The map starts empty, and each cleared path is added with size 0.
        assertEquals(mapOf("cache/solid_extract" to 0L, "cache/hdr_ultrahdr" to 0L), sizes.value)
    }
}
