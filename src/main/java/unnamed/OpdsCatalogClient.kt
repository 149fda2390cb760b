/*
 * Sends GET requests to an OPDS server through the given Ktor HttpClient, adding the connection's
 * auth headers to each one through applyAuthHeaders. fetch and downloadBook turn any non-2xx
 * status into an errorForStatus exception. testConnection fetches the base address and accepts it
 * if isOpdsFeed recognises a feed. Otherwise it asks discoverFeedUrl, which looks for an Atom
 * alternate link in the HTML and then probes fixed fallback paths, resolving each address with
 * resolveUrl. Unlike fetch, those probes swallow every error.
 */
package unnamed

import android.util.Base64
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.prepareGet
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsBytes
import io.ktor.client.statement.bodyAsChannel
import io.ktor.utils.io.jvm.javaio.toInputStream
import java.io.File
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import java.net.URI

/**
 * OPDS 目录客户端。
 */
class OpdsCatalogClient(
    private val config: OpdsConnection,
    internal val client: HttpClient
) {
    /**
     * Picks headers by config.authType, and NONE adds none. BASIC Base64-encodes
     * "username:password" with NO_WRAP so no line break ends up in the header value; for example
     * "ab:cd" gives "Basic YWI6Y2Q=". API_KEY sends config.apiKey under the name in
     * config.apiKeyHeaderName.
     */
    internal fun applyAuthHeaders(builder: HttpRequestBuilder) {
        val headers: Map<String, String> = when (config.authType) {
            AuthType.NONE -> emptyMap()
            AuthType.BASIC -> {
                val token = "${config.username}:${config.password}".toByteArray()
                val base64 = Base64.encodeToString(token, Base64.NO_WRAP)
                mapOf("Authorization" to "Basic $base64")
            }
            AuthType.API_KEY -> mapOf(config.apiKeyHeaderName to config.apiKey)
        }
        headers.forEach { (k, v) -> builder.header(k, v) }
    }

    /** 从 HTML 中查找 Atom alternate link 的 href；找不到时依次探测常见 OPDS 路径。 */
    suspend fun discoverFeedUrl(htmlBytes: ByteArray, baseUrl: String): String? {
        // Only the first 50,000 bytes are searched, so a link placed later is not found.
        val head = String(htmlBytes, 0, minOf(htmlBytes.size, 50_000), Charsets.UTF_8)
        val linkRegex = """<link[^>]+href=["']([^"']+)["'][^>]*>""".toRegex()
        for (match in linkRegex.findAll(head)) {
            val tag = match.value
            if (tag.contains("atom+xml", ignoreCase = true) && tag.contains("alternate", ignoreCase = true)) {
                return resolveUrl(baseUrl, match.groupValues[1])
            }
        }
        val fallbacks = listOf("/opds/v1/catalogs", "/opds", "/api/opds")
        for (path in fallbacks) {
            val url = resolveUrl(baseUrl, path)
            // A probe that throws or returns a non-2xx status just moves on to the next path, and
            // null comes back once all three fail.
            try {
                val resp = client.request {
                    url(url)
                    applyAuthHeaders(this)
                    method = HttpMethod.Get
                }
                if (resp.status.isSuccess()) {
                    val bytes = resp.bodyAsBytes()
                    if (isOpdsFeed(bytes)) return url
                }
            } catch (_: Throwable) {}
        }
        return null
    }

    private fun isOpdsFeed(bytes: ByteArray): Boolean {
        if (bytes.isEmpty()) return false
        // Trims the first 500 bytes and drops a leading BOM; a document counts as a feed if it
        // starts with <feed, or starts with an XML declaration followed by <feed within those
        // bytes.
        var head = String(bytes, 0, minOf(500, bytes.size), Charsets.UTF_8).trim()
        if (head.startsWith("\uFEFF")) head = head.substring(1)
        return (head.startsWith("<?xml") && head.contains("<feed")) ||
            head.startsWith("<feed")
    }

    private fun resolveUrl(base: String, relativeOrAbsolute: String): String {
        if (relativeOrAbsolute.startsWith("http://") || relativeOrAbsolute.startsWith("https://")) {
            return relativeOrAbsolute
        }
        // If the base is not a valid URI, the relative string is returned as it is.
        return runCatching {
            URI(base).resolve(relativeOrAbsolute).toString()
        }.getOrDefault(relativeOrAbsolute)
    }

    /** GET [url] with the connection's auth headers; the body is read into memory. */
    suspend fun fetch(url: String): HttpResponse {
        val response = client.prepareGet(url) {
            applyAuthHeaders(this)
            header(HttpHeaders.Accept, "*/*")
        }.execute()
        if (!response.status.isSuccess()) {
            throw errorForStatus(response.status.value)
        }
        return response
    }

    suspend fun fetchBytes(url: String): ByteArray = fetch(url).bodyAsBytes()

    /** Streams the file at [url] into [target]; a non-2xx status throws [errorForStatus]. */
    suspend fun downloadBook(url: String, target: File) {
        // The block form keeps the response open only inside the lambda, so the copy must happen
        // there. A non-2xx status throws before the file is opened, and an existing target is
        // overwritten.
        client.prepareGet(url) { applyAuthHeaders(this) }.execute { response ->
            if (!response.status.isSuccess()) {
                throw errorForStatus(response.status.value)
            }
            response.bodyAsChannel().toInputStream().use { input ->
                target.outputStream().use { input.copyTo(it) }
            }
        }
    }

    /**
     * The form's 测试连接: fetches the server's address; an OPDS feed passes as it is, an HTML page
     * passes when it names a feed (then the feed's address is the one to save); a failed request
     * throws its error.
     */
    suspend fun testConnection(): ConnectionTestResult {
        val bytes = fetchBytes(config.baseUrl)
        if (isOpdsFeed(bytes)) return ConnectionTestResult(null, "连接成功", true)
        val feed = discoverFeedUrl(bytes, config.baseUrl)
            ?: return ConnectionTestResult("该地址返回的不是 OPDS feed，请确认服务器地址指向 OPDS feed 根路径")
        return ConnectionTestResult(feed, "连接成功", true)
    }

    /**
     * A 401 or 403 maps to DecodeException and every other status to ReaderException; for example
     * 503 gives 服务器错误 503, and 302 falls through to 请求失败 302.
     */
    fun errorForStatus(status: Int): ReaderException = when {
        status == 401 || status == 403 -> DecodeException("认证失败", null)
        status == 404 -> ReaderException("资源不存在", null)
        status in 500..599 -> ReaderException("服务器错误 $status", null)
        else -> ReaderException("请求失败 $status", null)
    }
}
