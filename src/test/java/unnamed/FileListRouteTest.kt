/*
 * Serves FileListRoute from a CIO server over a DocumentFile tree in the app's files directory and
 * reads /files with plain URL requests. The tree holds a 1536-byte b.cbz and a folder a that
 * contains a 10-byte inner.zip. The checks cover the order at the top level, both size units, a
 * subfolder listing by relative path, and the status for an unknown path.
 */
package unnamed

import android.app.Application
import androidx.documentfile.provider.DocumentFile
import com.dorvatix.wifitransfer.WifiTransferService
import io.ktor.serialization.kotlinx.json.json
import io.ktor.server.application.install
import io.ktor.server.cio.CIO
import io.ktor.server.engine.embeddedServer
import io.ktor.server.plugins.contentnegotiation.ContentNegotiation
import io.ktor.server.routing.get
import io.ktor.server.routing.routing
import java.io.File
import java.io.FileNotFoundException
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** /api/files lists a folder of the shared tree by name, with sizes for files only; a missing folder is 404. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FileListRouteTest {
    @Test
    fun listsTheRequestedFolderSortedByName() {
        val root = File(RuntimeEnvironment.getApplication().filesDir, "share")
        File(root, "b.cbz").apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(1536))
        File(root, "a").mkdirs()
        File(root, "a/inner.zip").writeBytes(ByteArray(10))
        val route = FileListRoute(WifiTransferService(), DocumentFile.fromFile(root))
        // Port 0 lets the system choose a free port, which is read back from the resolved
        // connectors after start.
        val server = embeddedServer(CIO, port = 0) {
            install(ContentNegotiation) { json() }
            routing { get("/files", route) }
        }.start(wait = false)
        try {
            val port = runBlocking { server.engine.resolvedConnectors().first().port }
            val top = URL("http://127.0.0.1:$port/files?path=").readText()
            assertTrue(top, top.indexOf("\"name\":\"a\"") in 0 until top.indexOf("\"name\":\"b.cbz\""))
            // 1536 / 1024 gives 1.5 KB, while 10 bytes stays as 10.0 B, so sizes carry one decimal
            // place. A folder shows - as its size.
            assertTrue(top, top.contains("\"sizeStr\":\"-\"") && top.contains("\"sizeStr\":\"1.5 KB\""))
            val sub = URL("http://127.0.0.1:$port/files?path=a").readText()
            assertTrue(sub, sub.contains("\"name\":\"inner.zip\"") && sub.contains("\"sizeStr\":\"10.0 B\""))
            // readText throws FileNotFoundException when the server answers 404, so the catch
            // turns that into the status compared below.
            val missing = try { URL("http://127.0.0.1:$port/files?path=nope").readText(); 200 } catch (e: FileNotFoundException) { 404 }
            assertEquals(404, missing)
        } finally {
            server.stop(0, 0)
        }
    }
}
