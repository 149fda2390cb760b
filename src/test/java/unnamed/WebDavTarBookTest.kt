/*
 * Builds a small tar archive in memory and serves it from a local HTTP server that answers HEAD
 * with the size and serves ranged GETs. The test then opens the archive as a WebDAV book through
 * WebDavLoader.routeBook. Pages are numbered from 0, so start page 1 is the second picture,
 * p2.jpg. The callback's loader must list only the two pictures and have that page read without
 * error. Its PathSource must hold the member's exact bytes.
 */
package unnamed

import com.elroro.core.database.model.WebDavSourceEntity
import com.sun.net.httpserver.HttpServer
import com.sydedex.elroro.image.PathSource
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A tar book on a WebDAV server opens at its start page from ranged reads: the pictures are its
 * pages (other members are passed over), and the start page is read into the page cache before the
 * reader gets the loader. The server is a local fake answering HEAD and ranged GETs.
 */
@RunWith(RobolectricTestRunner::class)
class WebDavTarBookTest {

    /**
     * Writes each member as a 512-byte header and then its data padded to a 512-byte boundary. The
     * archive built below is 4096 bytes, with the data of p2.jpg at offset 2560.
     */
    private fun tarOf(members: List<Pair<String, ByteArray>>): ByteArray {
        val out = ByteArrayOutputStream()
        for ((name, data) in members) {
            val header = ByteArray(512)
            // The name goes at offset 0, and the size goes at offset 124 as 11 octal digits, so 3
            // becomes 00000000003.
            name.toByteArray().copyInto(header, 0)
            "%011o".format(data.size).toByteArray().copyInto(header, 124)
            // Type flag '0' marks a regular file, and the "ustar" magic goes at offset 257.
            header[156] = '0'.code.toByte()
            "ustar".toByteArray().copyInto(header, 257)
            out.write(header)
            out.write(data)
            // This pads 3 bytes of data with 509 zero bytes, and data of exactly 512 bytes gets
            // none.
            out.write(ByteArray((512 - data.size % 512) % 512))
        }
        // Two zero blocks end the archive.
        out.write(ByteArray(1024))
        return out.toByteArray()
    }

    @Test
    fun tarBookOpensAtItsStartPage() = runBlocking {
        val second = byteArrayOf(4, 5, 6, 7)
        val tar = tarOf(listOf("p1.png" to byteArrayOf(1, 2, 3), "notes.txt" to byteArrayOf(9), "p2.jpg" to second))
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            ex.responseHeaders.add("Last-Modified", "Mon, 14 Dec 2026 10:00:00 GMT")
            // A header of "bytes=a-b" becomes the two bounds, and no header gives null.
            val range = ex.requestHeaders.getFirst("Range")?.removePrefix("bytes=")?.split('-')
            when {
                // HEAD gives only the total length, with no body.
                ex.requestMethod == "HEAD" -> {
                    ex.responseHeaders.add("Content-Length", tar.size.toString())
                    ex.sendResponseHeaders(200, -1)
                }
                ex.requestMethod == "GET" && range != null -> {
                    val from = range[0].toInt()
                    // The end is clamped to the last byte, so bytes=0-65535 returns bytes 0 to
                    // 4095.
                    val to = minOf(range[1].toInt(), tar.size - 1)
                    ex.responseHeaders.add("Content-Range", "bytes $from-$to/${tar.size}")
                    // This sends 206 Partial Content with exactly the clamped span.
                    ex.sendResponseHeaders(206, (to - from + 1).toLong())
                    ex.responseBody.write(tar, from, to - from + 1)
                }
                else -> ex.sendResponseHeaders(405, -1)
            }
            ex.close()
        }
        server.start()
        try {
            val source = WebDavSourceEntity(id = 9, displayName = "nas", baseUrl = "http://127.0.0.1:${server.address.port}/dav", addedAt = 0)
            var opened = false
            // Asks to open books/vol.tar as a tar at page 1, and the callback receives the loader
            // and the archive.
            WebDavLoader.routeBook(source, "", WebDavBookRef(source.id, "books/vol.tar", "tar"), 1, null) { loader, archive ->
                opened = true
                assertTrue(archive != null)
                // notes.txt is passed over, leaving p1.png and p2.jpg.
                assertEquals(2, loader.size)
                assertEquals(1, loader.startPage)
                assertEquals("jpg", loader.getImageExtension(1))
                loader.request(1)
                assertNull(loader.pageError(1))
                // The page is served from a local file whose content must equal the four bytes of
                // p2.jpg.
                val page = loader.openSource(1) as PathSource
                assertArrayEquals(second, File(page.source.toString()).readBytes())
            }
            // This proves the callback ran, since its assertions are checked only if it does.
            assertTrue(opened)
        } finally {
            server.stop(0)
        }
    }
}
