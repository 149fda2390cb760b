/*
 * Calls the OPDS page's logic directly, using Compose mutable states in place of the screen.
 * navigateBack is pressed repeatedly on shared states, and each press closes one layer in a fixed
 * order before the page is left. saveConnection reads the edit form's states and writes through
 * OpdsConnectionStore, trimming input and keeping ids. FeedParseResult.links turns page links and
 * facets into titled links. OpdsCatalogClient.testConnection runs against an in-process HttpServer
 * to show when an HTML page is followed to the feed it names.
 */
package unnamed

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The rules the OPDS page's jobs rest on: back on the catalogue, saving a server, feed links, the connection test. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OpdsRulesTest {

    @Test
    fun backClosesTheMessageThenTheSearchThenTheFeedBeforeLeaving() {
        // Counts the calls of the leave callback, so the test can tell when back leaves the page.
        var left = 0
        val message = mutableStateOf<String?>("打开失败")
        val searchOpen = mutableStateOf(true)
        val searchText = mutableStateOf("gam")
        val stack = mutableStateOf(ArrayDeque(listOf("root", "sub")))
        // Every press works on the same state objects, so each press sees what the one before it
        // cleared.
        val back = { navigateBack({ left++ }, message, searchOpen, searchText, mutableStateOf(null), stack) }
        // The first press only clears the message; the search stays open.
        back()
        assertNull(message.value)
        assertTrue(searchOpen.value)
        // The second press closes the search and empties its text, and the feed stack is left as
        // it was.
        back()
        assertFalse(searchOpen.value)
        assertEquals("", searchText.value)
        assertEquals(listOf("root", "sub"), stack.value.toList())
        // The third press pops "sub" but does not leave, because "root" remains.
        back()
        assertEquals(listOf("root"), stack.value.toList())
        assertEquals(0, left)
        // With only one feed left, the press calls the leave callback.
        back()
        assertEquals(1, left)
    }

    @Test
    fun savingEditsAServerInPlaceAndAddsANewOneUnderItsOwnId() {
        val store = OpdsConnectionStore(RuntimeEnvironment.getApplication())
        // Fills every form state; the header text defaults to blank, so the assertions show what a
        // blank header saves as.
        fun save(config: OpdsConnection?, name: String, url: String, header: String = "") = saveConnection(
            config, store, mutableStateOf(name), mutableStateOf(url), mutableStateOf(AuthType.BASIC), mutableStateOf(""),
            mutableStateOf(header), mutableStateOf("me"), mutableStateOf("pw"), mutableStateOf(false),
        )
        save(null, " Home ", "http://a/opds/")
        save(null, "Work", "http://b/opds")
        val home = store.loadConnections().first()
        assertEquals(listOf("Home", "Work"), store.loadConnections().map { it.name })
        assertEquals("http://a/opds", home.baseUrl)
        // The blank header field was saved as the default "X-API-Key".
        assertEquals("X-API-Key", home.apiKeyHeaderName)
        assertEquals("me", home.username)
        // Each new server gets its own id.
        assertNotEquals(home.id, store.loadConnections()[1].id)
        // Passing the existing record edits it instead of adding a third server.
        save(home, "Home 2", "http://c/opds", "Token")
        val edited = store.loadConnections()
        // The edited server keeps its id and its first place in the list.
        assertEquals(listOf(home.id, edited[1].id), edited.map { it.id })
        assertEquals(listOf("Home 2", "Work"), edited.map { it.name })
        assertEquals("Token", edited[0].apiKeyHeaderName)
    }

    @Test
    fun aFeedOffersItsPreviousAndNextPageAndItsFacets() {
        val feed = FeedParseResult(emptyList(), "http://s/n", "http://s/p", null, listOf(OpdsFacet("最新", "http://s/f", true)), null)
        assertEquals(listOf("上一页" to "http://s/p", "下一页" to "http://s/n", "最新" to "http://s/f"), feed.links.map { it.title to it.href })
        // With no pages and no facets there are no links.
        assertEquals(emptyList<OpdsLink>(), FeedParseResult(emptyList(), null, null, null, emptyList<Any>(), null).links)
    }

    @Test
    fun theConnectionTestFollowsAnHtmlPageToTheFeedItNamesAndRefusesAPageWithout() {
        // Port 0 lets the system pick a free port, which is read back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // HttpServer contexts match by path prefix, so a request for any other path under a
        // context gets 404.
        fun page(path: String, body: String) = server.createContext(path) { exchange ->
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(if (exchange.requestURI.path == path) 200 else 404, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        // This HTML page names its feed only through an Atom alternate link to /catalog.
        page("/home", "<html><head><link rel=\"alternate\" type=\"application/atom+xml\" href=\"/catalog\"></head></html>")
        page("/plain", "<html><body>no feed</body></html>")
        page("/catalog", "<?xml version=\"1.0\"?><feed xmlns=\"http://www.w3.org/2005/Atom\"></feed>")
        server.start()
        val base = "http://127.0.0.1:${server.address.port}"
        fun test(path: String) = runBlocking {
            OpdsCatalogClient(OpdsConnection("t", "", base + path, AuthType.NONE, "", "", "", "X-API-Key", false), createHttpClient(false)).testConnection()
        }
        try {
            val feed = test("/catalog")
            assertTrue(feed.success)
            // A direct feed passes, and resolvedBaseUrl stays null because the address needs no
            // change.
            assertNull(feed.resolvedBaseUrl)
            val html = test("/home")
            assertTrue(html.success)
            // The root-relative href is made absolute against the server before it is reported.
            assertEquals("$base/catalog", html.resolvedBaseUrl)
            val plain = test("/plain")
            assertFalse(plain.success)
            // An HTML page without a feed link fails, and the message tells the user to point at
            // the OPDS feed root.
            assertEquals("该地址返回的不是 OPDS feed，请确认服务器地址指向 OPDS feed 根路径", plain.message)
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0)
        }
    }
}
