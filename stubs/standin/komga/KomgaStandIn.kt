// Stand-in for a Komga server, which can't be had here. It serves, over HTTP on this machine's
// loopback with Basic auth, the endpoints that the app's Komga client calls (BookPageApi and the
// requests beside it; the JSON is the one the Komga DTOs and serializers read), from a folder the
// run makes: each folder under the root is a library, each folder in a library a series, each .cbz
// in a series a book whose pages are the archive's images in name order. Read progress sent with
// PATCH is kept and served back with the book.
package standin.komga

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.zip.ZipFile
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class KomgaStandIn(private val root: File, private val user: String, private val password: String) : Closeable {
    /** A book's read progress as the last PATCH gave it: the page and whether the book is read. */
    data class Progress(val page: Int, val completed: Boolean)

    /** Read progress by book id. */
    val progress = ConcurrentHashMap<String, Progress>()

    private val executor = Executors.newCachedThreadPool()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        executor = this@KomgaStandIn.executor
        createContext("/api/v1/") { exchange -> exchange.use { serve(it) } }
        start()
    }

    /** The base URL a connection is given. */
    val url: String get() = "http://127.0.0.1:${server.address.port}"

    override fun close() {
        server.stop(0)
        executor.shutdownNow()
    }

    /** Ids are the hex of the path below the root, so the same folder keeps its id. */
    private fun idOf(file: File): String =
        file.relativeTo(root).invariantSeparatorsPath.toByteArray().joinToString("") { "%02x".format(it) }

    private fun fileOf(id: String): File? = runCatching {
        File(root, String(id.chunked(2).map { it.toInt(16).toByte() }.toByteArray()))
    }.getOrNull()?.takeIf { it.exists() && it.canonicalPath.startsWith(root.canonicalPath) }

    private fun folders(dir: File): List<File> = dir.listFiles { f -> f.isDirectory }.orEmpty().sortedBy { it.name }
    private fun books(series: File): List<File> =
        series.listFiles { f -> f.isFile && f.name.endsWith(".cbz", true) }.orEmpty().sortedBy { it.name }

    private fun images(book: File): List<String> = ZipFile(book).use { zip ->
        zip.entries().toList().filter { !it.isDirectory && it.name.substringAfterLast('.').lowercase() in IMAGE_TYPES }
            .map { it.name }.sorted()
    }

    private fun seriesJson(series: File) = JsonObject(mapOf(
        "id" to JsonPrimitive(idOf(series)),
        "name" to JsonPrimitive(series.name),
        "libraryId" to JsonPrimitive(idOf(series.parentFile!!)),
        "booksCount" to JsonPrimitive(books(series).size),
        "metadata" to JsonObject(mapOf("title" to JsonPrimitive(series.name))),
    ))

    private fun bookJson(book: File): JsonObject {
        val id = idOf(book)
        val read = progress[id]
        // media always reports a READY zip book with the DIVINA profile, whereas Komga sets these
        // from its analysis of the file and can report other states.
        return JsonObject(mapOf(
            "id" to JsonPrimitive(id),
            "name" to JsonPrimitive(book.nameWithoutExtension),
            "number" to JsonPrimitive(books(book.parentFile!!).indexOf(book) + 1),
            "seriesId" to JsonPrimitive(idOf(book.parentFile!!)),
            "media" to JsonObject(mapOf(
                "status" to JsonPrimitive("READY"),
                "mediaType" to JsonPrimitive("application/zip"),
                "mediaProfile" to JsonPrimitive("DIVINA"),
                "pagesCount" to JsonPrimitive(images(book).size),
            )),
            "metadata" to JsonObject(mapOf("title" to JsonPrimitive(book.nameWithoutExtension), "summary" to JsonPrimitive(""))),
            "readProgress" to (read?.let { JsonObject(mapOf("page" to JsonPrimitive(it.page), "completed" to JsonPrimitive(it.completed))) } ?: JsonNull),
        ))
    }

    /** One page ([page], 0-based) of [items], [size] to a page, in the shape of Komga's paged lists. */
    private fun paged(items: List<JsonElement>, page: Int, size: Int): JsonObject {
        val perPage = size.coerceAtLeast(1)
        return JsonObject(mapOf(
            "content" to JsonArray(items.drop(page * perPage).take(perPage)),
            "totalPages" to JsonPrimitive((items.size + perPage - 1) / perPage),
            "totalElements" to JsonPrimitive(items.size),
            "number" to JsonPrimitive(page),
        ))
    }

    private fun serve(exchange: HttpExchange) {
        val expected = "Basic " + Base64.getEncoder().encodeToString("$user:$password".toByteArray())
        if (exchange.requestHeaders.getFirst("Authorization") != expected) {
            exchange.responseHeaders.add("WWW-Authenticate", "Basic realm=\"Komga\"")
            return exchange.sendResponseHeaders(401, -1)
        }
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.contains('=') }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val page = query["page"]?.toIntOrNull() ?: 0
        val size = query["size"]?.toIntOrNull() ?: 20
        val parts = exchange.requestURI.path.removePrefix("/api/v1/").trimEnd('/').split('/')
        val method = exchange.requestMethod
        when {
            method == "GET" && parts == listOf("libraries") ->
                json(exchange, JsonArray(folders(root).map { JsonObject(mapOf("id" to JsonPrimitive(idOf(it)), "name" to JsonPrimitive(it.name))) }))
            method == "GET" && parts == listOf("series") -> {
                // Only the last library_id in the query counts, since associate keeps the last
                // value for a key; Komga filters by every library_id repeated in the query.
                val libraries = query["library_id"]?.let { id -> listOfNotNull(fileOf(id)) } ?: folders(root)
                val search = query["search"]
                val series = libraries.flatMap { folders(it) }.filter { search == null || it.name.contains(search, true) }
                json(exchange, paged(series.map { seriesJson(it) }, page, size))
            }
            method == "GET" && parts.size == 2 && parts[0] == "series" ->
                fileOf(parts[1])?.let { json(exchange, seriesJson(it)) } ?: notFound(exchange)
            method == "GET" && parts.size == 3 && parts[0] == "series" && parts[2] == "books" ->
                fileOf(parts[1])?.let { json(exchange, paged(books(it).map { b -> bookJson(b) }, page, size)) } ?: notFound(exchange)
            parts.size >= 2 && parts[0] == "books" -> {
                val book = fileOf(parts[1])?.takeIf { it.isFile } ?: return notFound(exchange)
                val rest = parts.drop(2)
                when {
                    method == "GET" && rest.isEmpty() -> json(exchange, bookJson(book))
                    // Each entry carries just number and fileName; Komga also reports each page's
                    // media type and dimensions.
                    method == "GET" && rest == listOf("pages") ->
                        json(exchange, JsonArray(images(book).mapIndexed { i, name ->
                            JsonObject(mapOf("number" to JsonPrimitive(i + 1), "fileName" to JsonPrimitive(name)))
                        }))
                    method == "GET" && rest == listOf("thumbnail") -> pageBytes(exchange, book, 1)
                    method == "GET" && rest.size >= 2 && rest[0] == "pages" && (rest.size == 2 || rest[2] == "thumbnail") ->
                        rest[1].toIntOrNull()?.let { pageBytes(exchange, book, it) } ?: notFound(exchange)
                    method == "PATCH" && rest == listOf("read-progress") -> {
                        val body = Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject
                        progress[idOf(book)] = Progress(body["page"]!!.jsonPrimitive.int, body["completed"]?.jsonPrimitive?.boolean ?: false)
                        exchange.sendResponseHeaders(204, -1)
                    }
                    else -> notFound(exchange)
                }
            }
            else -> notFound(exchange)
        }
    }

    /** Page [number] (1-based) of [book], read out of the archive. */
    private fun pageBytes(exchange: HttpExchange, book: File, number: Int) {
        val name = images(book).getOrNull(number - 1) ?: return notFound(exchange)
        val bytes = ZipFile(book).use { zip -> zip.getInputStream(zip.getEntry(name)).readBytes() }
        val type = name.substringAfterLast('.').lowercase().let { if (it == "jpg") "jpeg" else it }
        exchange.responseHeaders.add("Content-Type", "image/$type")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun json(exchange: HttpExchange, body: JsonElement) {
        val bytes = body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun notFound(exchange: HttpExchange) = exchange.sendResponseHeaders(404, -1)

    private companion object {
        val IMAGE_TYPES = setOf("jpg", "jpeg", "png", "gif", "webp", "bmp")
    }
}
