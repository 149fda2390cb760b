/*
 * Runs SourceFolderLoader once inside the test's runBlocking scope, with Compose state holders as
 * both its inputs and its outputs, then reads the results straight from those holders.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import com.elroro.core.database.model.WebDavSourceEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Loading a WebDAV folder that can't be reached ends the loading with no entries and an error. */
@RunWith(RobolectricTestRunner::class)
class SourceFolderLoaderTest {
    @Test
    fun unreachableWebDavFolderEndsLoadingWithNoEntries() = runBlocking {
        // Port 1 on the loopback address has no WebDAV server behind it, so the folder request
        // cannot succeed.
        val source = WebDavSourceEntity(id = 992, displayName = "nas", baseUrl = "http://127.0.0.1:1/dav", addedAt = 0L)
        val loading = mutableStateOf(true)
        val error = mutableStateOf<Any?>(null)
        val entries = mutableStateOf<List<*>?>(null)

        // Loading starts as true and entries as null, so the assertions below show that the loader
        // itself rewrote both.
        SourceFolderLoader(
            992, mutableStateOf<Any?>(source), mutableStateOf<Any?>("books"), loading,
            mutableStateOf<Any?>("pw"), error, entries, 1,
        ).invoke(this)

        assertEquals(emptyList<Any?>(), entries.value)
        assertFalse(loading.value)
        // The error is also the assertion's message, so a failure shows what the loader reported.
        assertTrue(error.value.toString(), (error.value as String).startsWith("连接"))
    }
}
