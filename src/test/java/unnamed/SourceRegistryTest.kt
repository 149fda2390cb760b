/*
 * Inserts two WebDAV sources into the app's database, one with noCoverFetch set, then asks
 * SourceRegistry about each by the id the insert returned, and about an id that matches no row.
 */
package unnamed

import com.dorvatix.App
import com.elroro.core.database.model.WebDavSourceEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The cover fetcher skips WebDAV sources whose "no cover fetch" switch is on, and only those. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SourceRegistryTest {
    @Test
    fun coverFetchFollowsEachSourcesSwitch() = runBlocking {
        // The cast holds because the Config annotation makes App the application class.
        val app = RuntimeEnvironment.getApplication() as App
        val dao = app.database.webDavSourceDao()
        // The returned row id is the key SourceRegistry is queried with.
        val off = dao.insert(WebDavSourceEntity(displayName = "off", baseUrl = "http://127.0.0.1/dav", addedAt = 1L, noCoverFetch = true))
        val on = dao.insert(WebDavSourceEntity(displayName = "on", baseUrl = "http://127.0.0.1/dav", addedAt = 1L))
        assertTrue(SourceRegistry.isCoverFetchDisabled(off))
        assertFalse(SourceRegistry.isCoverFetchDisabled(on))
        // The sum of both ids plus one is larger than either of them; with ids 1 and 2 it asks for
        // 4. An id with no row counts as not disabled.
        assertFalse(SourceRegistry.isCoverFetchDisabled(on + off + 1))
    }
}
