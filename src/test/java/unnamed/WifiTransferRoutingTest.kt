/*
 * Starts a Ktor CIO server on a free port with JSON content negotiation and the
 * WifiTransferRouting routes, serving a temporary folder wrapped as a DocumentFile. A Ktor client
 * then drives the server. It uploads a file whose name contains a folder, lists that folder, and
 * downloads the file back by an encoded path. The client and server are closed in finally, so a
 * failed assertion does not leave the server running.
 */
package unnamed

import androidx.documentfile.provider.DocumentFile
import com.dorvatix.wifitransfer.WifiTransferService
import io.ktor.client.HttpClient
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.submitFormWithBinaryData
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.json.json
import io.ktor.server.application.install
import io.ktor.server.cio.CIO
import io.ktor.server.engine.embeddedServer
import io.ktor.server.plugins.contentnegotiation.ContentNegotiation
import io.ktor.server.routing.routing
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WifiTransferRoutingTest {

    @Test
    fun uploadedFilesLandInTheSharedFolderAndAreListed() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // Robolectric creates the service so that the routing gets a live instance.
        val service = Robolectric.buildService(WifiTransferService::class.java).create().get()
        val root = Files.createTempDirectory("share").toFile()
        // Port 0 picks a free port, which is read back from the resolved connectors below.
        val server = embeddedServer(CIO, port = 0) {
            install(ContentNegotiation) { json() }
            // The routing object is applied to the routing block's receiver.
            routing { WifiTransferRouting(context, service, DocumentFile.fromFile(root)).invoke(this) }
        }.start()
        val client = HttpClient(io.ktor.client.engine.cio.CIO)
        try {
            val base = "http://127.0.0.1:${server.engine.resolvedConnectors().first().port}"
            // Each upload is a multipart part named "file", whose file name travels in
            // Content-Disposition.
            fun file(name: String, body: String) = formData {
                append("file", body.toByteArray(), Headers.build {
                    append(HttpHeaders.ContentDisposition, "filename=\"$name\"")
                })
            }

            // The upload is named "sub/a.cbz", and the listing asks for the "sub" folder.
            val answer = client.submitFormWithBinaryData("$base/api/upload", file("sub/a.cbz", "pages")).bodyAsText()
            val listing = client.get("$base/api/files?path=sub").bodyAsText()

            // A name with a folder in it creates that folder under the shared root.
            assertEquals("{\"uploaded\":1,\"failed\":0}", answer)
            // A plain folder's DocumentFile adds the MIME type's extension to the name it creates.
            val stored = File(root, "sub").listFiles()!!.single()
            assertEquals("pages", stored.readText())
            // The listing is the failure message. The stored name is only required to start with
            // a.cbz, because an extension may be appended to it.
            assertTrue(listing, stored.name.startsWith("a.cbz") && listing.contains("\"name\":\"${stored.name}\""))
            // The page asks for a file by its encoded path under the library's name; a '+' stays a '+'.
            stored.renameTo(File(root, "sub/a+1.cbz"))
            // root%2Fsub%2Fa%2B1.cbz is root/sub/a+1.cbz sent as one path segment. The download
            // returns the content only if %2B decodes to '+' rather than to a space.
            assertEquals("pages", client.get("$base/api/download/root%2Fsub%2Fa%2B1.cbz").bodyAsText())
        } finally {
            client.close()
            // Both the grace period and the timeout are 0, so the server stops at once.
            server.stop(0, 0)
        }
    }
}
