package unnamed

import androidx.compose.runtime.mutableStateOf
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** The Komga connection screen's connect button against a local server: the right key connects, a wrong one fails as an auth error. */
@RunWith(RobolectricTestRunner::class)
class KomgaConnectionScreenTest {
    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/api/v1/libraries") { ex ->
            val body = """[{"id":"l1","name":"Comics"}]""".toByteArray()
            if (ex.requestHeaders.getFirst("X-API-Key") == "secret") {
                ex.sendResponseHeaders(200, body.size.toLong())
                ex.responseBody.write(body)
            } else {
                ex.sendResponseHeaders(401, -1)
            }
            ex.close()
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    private fun connect(apiKey: String): Pair<Any?, Any?> {
        val connection = KomgaConnection("k1", "home", "http://127.0.0.1:${server.address.port}", KomgaAuthType.API_KEY, apiKey, "", "", false)
        val status = mutableStateOf<Any?>(null)
        val checking = mutableStateOf<Any?>(false)
        runBlocking { ConnectionAction(this, connection, RuntimeEnvironment.getApplication(), status, checking, 1).invoke() }
        return status.value to checking.value
    }

    @Test
    fun rightKeyConnects() {
        assertEquals("连接正常" to false, connect("secret"))
        assertEquals("连接正常", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun wrongKeyFailsAsAuthError() {
        assertEquals("认证失败" to false, connect("wrong"))
    }
}
