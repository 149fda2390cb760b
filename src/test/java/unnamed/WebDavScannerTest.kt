/*
 * Runs the WebDAV library scan against an in-process HTTP server that answers PROPFIND for a fixed
 * list of paths, then checks which books the scan discovers. The server is created and started
 * when the test instance is built. Its free port goes into the source's base URL, so the server
 * field must be initialised before the source field. Each listing holds the requested folder, its
 * direct files and one entry per direct subfolder. The tests cover galleries, archives and nested
 * series, and a root listing that fails.
 */
package unnamed

import com.elroro.core.database.model.WebDavSourceEntity
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The WebDAV library scan against a share served by the test itself on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class WebDavScannerTest {
    /**
     * Paths are relative to the share root under /dav. Folders exist only as prefixes of these
     * paths, and the server derives them from the slashes.
     */
    private val files = listOf("Vol 1/001.jpg", "Vol 1/002.jpg", "Book.cbz", "Series/cover.jpg", "Series/Vol 2/001.jpg", "Notes/readme.txt")
    /**
     * Port 0 lets the system pick a free port, and a backlog of 0 means the system default. The
     * root context routes every request path to serve.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { serve(it) }
        start()
    }
    private val source = WebDavSourceEntity(
        id = 7,
        displayName = "nas",
        baseUrl = "http://127.0.0.1:${server.address.port}/dav",
        username = "reader",
        addedAt = 0,
    )

    /**
     * A delay of 0 stops the server without waiting for open exchanges.
     */
    @After
    fun stop() = server.stop(0)

    private fun serve(ex: HttpExchange) {
        // For example, /dav/Series/Vol%202/ decodes and trims to "Series/Vol 2", and the share
        // root gives "".
        val path = URLDecoder.decode(ex.requestURI.rawPath, "UTF-8").removePrefix("/dav").trim('/')
        ex.requestBody.readBytes()
        // A request that is not PROPFIND, or whose Authorization differs from the one fixed value,
        // gets 401 and no listing.
        if (ex.requestMethod != "PROPFIND" || ex.requestHeaders.getFirst("Authorization") != "Basic cmVhZGVyOnNlY3JldA==") {
            ex.sendResponseHeaders(401, -1)
            return ex.close()
        }
        // Spaces in the href become %20. Folders carry a collection resource type, and files carry
        // an empty one with a length of 10.
        fun entry(href: String, dir: Boolean) =
            "<D:response><D:href>/dav/${href.replace(" ", "%20")}</D:href><D:propstat><D:prop>" +
                (if (dir) "<D:resourcetype><D:collection/></D:resourcetype>" else "<D:resourcetype/><D:getcontentlength>10</D:getcontentlength>") +
                "</D:prop><D:status>HTTP/1.1 200 OK</D:status></D:propstat></D:response>"
        // These are the paths below the requested folder, made relative to it. For "Series" they
        // are "cover.jpg" and "Vol 2/001.jpg".
        val inside = files.filter { path.isEmpty() || it.startsWith("$path/") }.map { it.removePrefix("$path/").trimStart('/') }
        val prefix = if (path.isEmpty()) "" else "$path/"
        // The requested folder comes first as a collection. Next come its files, then each
        // distinct subfolder once with a trailing slash, so the root lists Book.cbz, Vol 1, Series
        // and Notes.
        val xml = "<?xml version=\"1.0\"?><D:multistatus xmlns:D=\"DAV:\">" + entry("$prefix", true) +
            inside.filter { '/' !in it }.joinToString("") { entry(prefix + it, false) } +
            inside.filter { '/' in it }.map { it.substringBefore('/') }.toSet().joinToString("") { entry("$prefix$it/", true) } +
            "</D:multistatus>"
        val data = xml.toByteArray()
        // This sends 207 Multi-Status with the exact body length.
        ex.sendResponseHeaders(207, data.size.toLong())
        ex.responseBody.use { it.write(data) }
    }

    @Test
    fun scanTurnsGalleriesArchivesAndSeriesIntoBooks() = runBlocking {
        val ctx = ScanContext(source, "secret")
        WebDavScanner.scanDirectory(ctx, "", null)

        // Every listing is authorised, so no folder is skipped.
        assertEquals(0, ctx.skippedDirs.get())
        // Keys are the source id plus the path. Notes holds only a text file, so it gives no book.
        assertEquals(setOf("webdav:7:Vol 1", "webdav:7:Book.cbz", "webdav:7:Series"), ctx.discovered.keys)
        val vol = ctx.discovered.getValue("webdav:7:Vol 1")
        // A folder of images has an empty file type, and its cover is its first page prefixed with
        // "cv:".
        assertEquals("", vol.fileType)
        assertEquals("cv:webdav:7:Vol 1/001.jpg", vol.coverPath)
        val book = ctx.discovered.getValue("webdav:7:Book.cbz")
        // The title drops the archive's extension, and the extension becomes the file type.
        assertEquals("Book", book.title)
        assertEquals("cbz", book.fileType)
        // A folder of folders is one book, its cover the first page found below it.
        assertEquals("cv:webdav:7:Series/Vol 2/001.jpg", ctx.discovered.getValue("webdav:7:Series").coverPath)
    }

    @Test
    fun aRootThatDoesNotListIsCountedAndYieldsNoBooks() = runBlocking {
        val ctx = ScanContext(source, "wrong")
        WebDavScanner.scanDirectory(ctx, "", null)
        // The failed root listing is counted as one skipped folder.
        assertEquals(1, ctx.skippedDirs.get())
        assertTrue(ctx.discovered.isEmpty())
    }
}
