/*
 * Calls DirectoryListCoroutine.run with source, folder, password and error states. It checks both
 * the returned list and the error state: the list is empty either way, and an error message is set
 * only when a source exists.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import com.elroro.core.database.model.WebDavSourceEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A WebDAV folder that can't be listed gives no entries and a readable error. */
@RunWith(RobolectricTestRunner::class)
class DirectoryListCoroutineTest {
    @Test
    fun refusedWebDavListingReportsTheError() = runBlocking {
        // Port 1 on the loopback address normally has no listener, so the connection is refused at
        // once instead of running into a timeout.
        val source = WebDavSourceEntity(id = 991, displayName = "nas", baseUrl = "http://127.0.0.1:1/dav", addedAt = 0L)
        val error = mutableStateOf<Any?>(null)

        val entries = DirectoryListCoroutine(1, mutableStateOf(source), "books", mutableStateOf<Any?>("pw"), error).run()

        assertEquals(emptyList<Any?>(), entries)
        assertTrue(error.value.toString(), (error.value as String).startsWith("连接"))
    }

    @Test
    fun noSourceSelectedListsNothing() = runBlocking {
        val error = mutableStateOf<Any?>(null)

        val entries = DirectoryListCoroutine(1, mutableStateOf(null), "books", mutableStateOf(null), error).run()

        assertEquals(emptyList<Any?>(), entries)
        assertEquals(null, error.value)
    }
}
