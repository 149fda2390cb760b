/*
 * Tests BookPageApi against a JDK HttpServer on a free loopback port. One handler checks the Basic
 * Authorization header for u:p. It records the raw query of each series request and answers it
 * with one JSON page. It returns three bytes for one page-image path and answers 401 to anything
 * else. Each test builds the API against that port, and the Ktor client and the server are shut
 * down after every test.
 */
package unnamed

import com.sun.net.httpserver.HttpServer
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Komga page API against a local server: series pages and page images come back, bad credentials fail. */
@RunWith(RobolectricTestRunner::class)
class BookPageApiTest {
    private lateinit var server: HttpServer
    /**
     * Raw query strings of series requests, in arrival order, so a test can check the exact
     * parameters sent.
     */
    private val queries = mutableListOf<String?>()
    private val client = HttpClient(CIO)

    @Before
    fun startServer() {
        // Port 0 lets the system choose a free port, read back later through server.address.port.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/api/v1/") { ex ->
            val expected = "Basic " + Base64.getEncoder().encodeToString("u:p".toByteArray())
            val body = when {
                // Wrong or missing credentials yield no body and so a 401, before the path is
                // looked at.
                ex.requestHeaders.getFirst("Authorization") != expected -> null
                ex.requestURI.path == "/api/v1/series" -> {
                    queries += ex.requestURI.rawQuery
                    """{"content":[{"id":"s1","name":"One","booksCount":2,"metadata":{"title":"Title One"}}],"totalPages":3}""".toByteArray()
                }
                ex.requestURI.path == "/api/v1/books/b1/pages/3" -> byteArrayOf(1, 2, 3)
                else -> null
            }
            // A length of -1 tells HttpServer no body follows; otherwise the exact byte count is
            // sent before the body is written.
            ex.sendResponseHeaders(if (body == null) 401 else 200, body?.size?.toLong() ?: -1)
            body?.let { ex.responseBody.write(it) }
            ex.close()
        }
        server.start()
    }

    @After
    fun stopServer() {
        client.close()
        server.stop(0)
    }

    /**
     * Points the connection at the running server's port, with user u and the given password.
     */
    private fun api(password: String) = BookPageApi(
        KomgaConnection("k", "home", "http://127.0.0.1:${server.address.port}", KomgaAuthType.BASIC, "", "u", password, false),
        client,
    )

    @Test
    fun fetchesSeriesPageAndPageImage() = runBlocking {
        val api = api("p")
        val series = api.requestPage("lib1", null, 0, 200)
        assertEquals(3, series.totalPages)
        assertEquals(listOf(PageEntry("s1", "One", UiSource(title = "Title One"))), series.items)
        // Exactly one series call was made, with the library id, page 0 and size 200 passed as
        // query parameters.
        assertEquals(listOf("library_id=lib1&page=0&size=200"), queries)
        assertArrayEquals(byteArrayOf(1, 2, 3), api.fetchRawBytes(api.buildPageUrl("b1", 3, false)))
    }

    @Test
    fun wrongPasswordFailsAsAuthError() = runBlocking {
        val api = api("wrong")
        try {
            api.fetchRawBytes(api.buildPageUrl("b1", 3, false))
            fail("expected an auth error")
        } catch (e: WrappedCauseException) {
            // The 401 surfaces as WrappedCauseException carrying the authentication-failure
            // message.
            assertEquals("认证失败", e.message)
        }
    }
}
