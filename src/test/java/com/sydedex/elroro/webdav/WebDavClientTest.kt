/*
 * Runs WebDavClient and WebDavGateway against an HttpServer on the loopback interface. The server
 * serves a ConcurrentHashMap of files keyed by share-relative paths. serve answers PROPFIND with a
 * multistatus listing and GET with whole files or byte ranges. PUT and DELETE change the map, and
 * any request without the fixed Basic credentials is refused. The tests list, download,
 * range-read, upload and delete through the client, then check how the gateway classifies folders
 * and archives and reads a member inside a zip.
 */
package com.sydedex.elroro.webdav

import com.elroro.core.database.model.WebDavSourceEntity
import com.sydedex.elroro.library.BrowseEntryRemote
import com.sydedex.elroro.library.RemoteChildKind
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A WebDAV share served by the test itself on 127.0.0.1: files in memory, Basic auth required. */
@RunWith(RobolectricTestRunner::class)
class WebDavClientTest {
    private val files = ConcurrentHashMap<String, ByteArray>()
    /**
     * Port 0 lets the system pick a free port, which the source's base URL reads back. Each test
     * instance has its own server, stopped in stop.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { serve(it) }
        start()
    }
    private val source = WebDavSourceEntity(
        displayName = "nas",
        baseUrl = "http://127.0.0.1:${server.address.port}/dav",
        pathPrefix = "comics",
        username = "reader",
        addedAt = 0,
    )

    @After
    fun stop() = server.stop(0)

    private fun serve(ex: HttpExchange) {
        // Strips the base path and the comics prefix, so the remaining path matches keys in files,
        // such as Vol 1/001.jpg.
        val path = URLDecoder.decode(ex.requestURI.rawPath, "UTF-8").removePrefix("/dav/comics").trim('/')
        val body = ex.requestBody.readBytes()
        // Any other Authorization value gets 401, which is how the wrong-password test fails.
        if (ex.requestHeaders.getFirst("Authorization") != "Basic cmVhZGVyOnNlY3JldA==") return reply(ex, 401, ByteArray(0))
        when (ex.requestMethod) {
            "PROPFIND" -> {
                // Direct children are the files whose parent folder is the listed path.
                val children = files.keys.filter { it.substringBeforeLast('/', "") == path }
                // Subfolders come only from deeper keys. When listing the root, Series/cover.jpg
                // yields Series, while Series/Vol 2/001.jpg yields Series/Vol 2, whose parent is
                // not the root, so it is skipped.
                val dirs = files.keys.mapNotNull { k -> k.substringBeforeLast('/', "").takeIf { it.substringBeforeLast('/', "") == path && it != path } }.toSet()
                fun entry(href: String, dir: Boolean, size: Int) =
                    "<D:response><D:href>/dav/comics/$href</D:href><D:propstat><D:prop>" +
                        (if (dir) "<D:resourcetype><D:collection/></D:resourcetype>" else "<D:resourcetype/><D:getcontentlength>$size</D:getcontentlength>") +
                        "<D:getlastmodified>Sun, 06 Nov 1994 08:49:37 GMT</D:getlastmodified></D:prop><D:status>HTTP/1.1 200 OK</D:status></D:propstat></D:response>"
                // The listed folder itself comes first. File hrefs encode spaces as %20, and every
                // entry carries the same last-modified value.
                val xml = "<?xml version=\"1.0\"?><D:multistatus xmlns:D=\"DAV:\">" + entry("$path/", true, 0) +
                    children.joinToString("") { entry(it.replace(" ", "%20"), false, files[it]!!.size) } +
                    dirs.joinToString("") { entry("$it/", true, 0) } + "</D:multistatus>"
                reply(ex, 207, xml.toByteArray())
            }
            "GET" -> {
                val data = files[path] ?: return reply(ex, 404, ByteArray(0))
                // Only the bytes=start-end form is handled. The end is clamped to the last byte,
                // so a 10-byte read at 2990 of 3000 returns bytes 2990-2999 with status 206.
                val range = ex.requestHeaders.getFirst("Range")?.removePrefix("bytes=")?.split('-')
                if (range == null) return reply(ex, 200, data)
                val start = range[0].toInt()
                val end = minOf(range[1].toInt(), data.size - 1)
                ex.responseHeaders.add("Content-Range", "bytes $start-$end/${data.size}")
                reply(ex, 206, data.copyOfRange(start, end + 1))
            }
            "PUT" -> { files[path] = body; reply(ex, 201, ByteArray(0)) }
            "DELETE" -> reply(ex, if (files.remove(path) != null) 204 else 404, ByteArray(0))
            else -> reply(ex, 405, ByteArray(0))
        }
    }

    private fun reply(ex: HttpExchange, status: Int, data: ByteArray) {
        // A length of -1 tells HttpServer there is no body, so the exchange is closed directly;
        // otherwise closing the body stream ends it.
        ex.sendResponseHeaders(status, if (data.isEmpty()) -1 else data.size.toLong())
        if (data.isNotEmpty()) ex.responseBody.use { it.write(data) } else ex.close()
    }

    @Test
    fun browsesReadsAndWritesAShare() = runBlocking {
        files["Vol 1/001.jpg"] = ByteArray(3000) { it.toByte() }
        files["readme.txt"] = "hello".toByteArray()

        assertTrue(WebDavClient.testConnection(source, "secret").isSuccess)
        // Vol 1 appears only through its file's path, as a subfolder derived from a deeper key.
        val root = WebDavClient.listChildren(source, "secret", "").associateBy { it.name }
        assertEquals(setOf("Vol 1", "readme.txt"), root.keys)
        assertTrue(root.getValue("Vol 1").isDirectory)
        assertEquals(5L, root.getValue("readme.txt").size)
        // The fixed getlastmodified value is parsed to epoch milliseconds.
        assertEquals(784111777000L, root.getValue("readme.txt").lastModifiedMs)

        val page = ByteArrayOutputStream()
        WebDavClient.downloadFile("Vol 1/001.jpg", source, "secret", page)
        assertArrayEquals(files["Vol 1/001.jpg"], page.toByteArray())
        val buf = ByteArray(10)
        assertEquals(10, WebDavClient.readRange(source, "secret", "Vol 1/001.jpg", 2990, buf, 0, 10))
        assertEquals(3000L, WebDavClient.fileSizeOrNull(source, "secret", "Vol 1/001.jpg"))

        val local = File.createTempFile("upload", ".cbz").apply { writeBytes(byteArrayOf(9, 8, 7)) }
        // uploadFile returns the number of bytes sent.
        assertEquals(3L, WebDavClient.uploadFile(source, "new.cbz", "secret", local))
        assertArrayEquals(byteArrayOf(9, 8, 7), files["new.cbz"])
        assertEquals(204, WebDavClient.deleteFile(source, "new.cbz", "secret").status.value)
    }

    @Test
    fun wrongPasswordFailsTheConnectionTest() = runBlocking {
        assertTrue(WebDavClient.testConnection(source, "wrong").isFailure)
    }

    @Test
    fun browsingTellsBooksFromFoldersAndReadsZipMembers() = runBlocking {
        files["Vol 1/010.jpg"] = byteArrayOf(1)
        files["Vol 1/002.jpg"] = byteArrayOf(2)
        files["Series/cover.jpg"] = byteArrayOf(3)
        files["Series/Vol 2/001.jpg"] = byteArrayOf(4)
        files["Notes/readme.txt"] = byteArrayOf(5)
        files["Book.cbz"] = ByteArrayOutputStream().also { bytes ->
            ZipOutputStream(bytes).use { zip ->
                listOf("p2.jpg", "p1.jpg", "extra/x.jpg").forEach { zip.putNextEntry(ZipEntry(it)); zip.write(it.toByteArray()); zip.closeEntry() }
            }
        }.toByteArray()

        val root = WebDavGateway.listDirectory(source, "secret", "", false).associateBy { it.name }
        // A folder of pictures is a book, pages in the order people count.
        assertEquals(listOf("002.jpg", "010.jpg"), (root["Vol 1"] as BrowseEntryRemote.FolderGallery).imageFileNames)
        val series = root["Series"] as BrowseEntryRemote.Directory
        // Series holds a picture and a subfolder, so it stays a navigable Directory.
        assertTrue(series.hasGallery && series.presence is RemoteChildKind.Navigable)
        // Notes holds only a text file.
        assertTrue((root["Notes"] as BrowseEntryRemote.Directory).presence is RemoteChildKind.Empty)
        assertTrue(root["Book.cbz"] is BrowseEntryRemote.ArchiveGallery)

        val inside = WebDavGateway.listDirectory(source, "secret", "Book.cbz", false)
        // Pictures at the zip's top level form the first entry in natural order, and the extra
        // folder comes second.
        assertEquals(listOf("p1.jpg", "p2.jpg"), (inside[0] as BrowseEntryRemote.FolderGallery).imageFileNames)
        assertEquals("extra", inside[1].name)
        val member = ByteArrayOutputStream()
        // The server has no file at this path, so the client must read the member from inside
        // Book.cbz; each member's body is its own name.
        WebDavClient.downloadFile("Book.cbz/p1.jpg", source, "secret", member)
        assertEquals("p1.jpg", member.toString())
    }
}
