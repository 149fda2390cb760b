/*
 * Builds OpdsCatalogClient over one fixed connection and a CIO HttpClient without sending any
 * request. It checks the headers applyAuthHeaders adds for each AuthType, and the error that
 * errorForStatus gives for each failed status.
 */
package unnamed

import android.app.Application
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.request.HttpRequestBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The OPDS client's auth headers and the mapping of failed statuses to reader errors. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OpdsCatalogClientTest {

    /**
     * Only auth varies; the connection's key, user, password and the header name X-API-Key stay
     * the same.
     */
    private fun client(auth: AuthType) = OpdsCatalogClient(
        OpdsConnection("a", "Home", "http://localhost:8080/opds", auth, "k123", "me", "pw", "X-API-Key", false),
        HttpClient(CIO),
    )

    @Test
    fun authHeadersFollowTheConnectionsAuthType() {
        // BASIC must set Authorization to exactly this value, API_KEY puts the key under the
        // connection's header name, and NONE adds no Authorization.
        val basic = HttpRequestBuilder().also { client(AuthType.BASIC).applyAuthHeaders(it) }
        assertEquals("Basic bWU6cHc=", basic.headers["Authorization"])
        val apiKey = HttpRequestBuilder().also { client(AuthType.API_KEY).applyAuthHeaders(it) }
        assertEquals("k123", apiKey.headers["X-API-Key"])
        val none = HttpRequestBuilder().also { client(AuthType.NONE).applyAuthHeaders(it) }
        assertNull(none.headers["Authorization"])
    }

    @Test
    fun failedStatusesMapToReaderErrors() {
        val c = client(AuthType.NONE)
        // 401 and 403 give a DecodeException; other statuses give messages: 404 a fixed text, 503
        // a server error with its code, and 418 a generic failure with its code.
        assertTrue(c.errorForStatus(401) is DecodeException)
        assertTrue(c.errorForStatus(403) is DecodeException)
        assertEquals("资源不存在", c.errorForStatus(404).message)
        assertEquals("服务器错误 503", c.errorForStatus(503).message)
        assertEquals("请求失败 418", c.errorForStatus(418).message)
    }
}
