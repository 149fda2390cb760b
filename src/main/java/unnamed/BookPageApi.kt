/*
 * Builds REST URLs and authenticated requests for the book server described by serverConfig, and
 * moves blocking network work onto Dispatchers.IO. The companion functions take the api instance
 * explicitly and wrap each call in withContext(IO), and the instance requestPageImage delegates to
 * them. addAuthHeaders must be applied to every request builder before it is sent. toApiError
 * turns HTTP status codes into ApiError values with user-facing messages.
 */
package unnamed

import android.util.Base64
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

class BookPageApi(
    val serverConfig: KomgaConnection,
    val httpClient: HttpClient
) {
    /**
     * The parser ignores unknown keys, so extra fields in server JSON do not make decoding fail.
     */
    val state = Json { ignoreUnknownKeys = true }

    companion object {
        // Bit 2 of flags drops the query; bit 16 picks 60 instead of 200.
        suspend fun requestPage(api: BookPageApi, id: String, query: String?, page: Int, flags: Int): Any? {
            return withContext(Dispatchers.IO) {
                // Example: flags 18 (16 + 2) passes a null query and 60, while flags 0 keeps the
                // query and passes 200.
                api.requestPage(
                    id,
                    if ((flags and 2) != 0) null else query,
                    page,
                    if (((flags and 16) != 0)) 60 else 200)
            }
        }

        suspend fun requestPageImage(api: BookPageApi, id: String, page: Int, size: Int): Any? {
            return withContext(Dispatchers.IO) {
                SeriesBooksRequest(api, id, page, size.toShort()).invoke()
            }
        }

        /**
         * The checks run top to bottom: 401 and 403 give an authentication failure, 404 means not
         * found, and 406 or 415 report that PDF-to-image conversion is unsupported, along with the
         * code. Any 5xx is a server error, and anything else, for example 302, becomes a generic
         * failure carrying the code.
         */
        fun toApiError(statusCode: Int): ApiError {
            return when {
                statusCode == 401 || statusCode == 403 -> WrappedCauseException("认证失败", null)
                statusCode == 404 -> ApiError("资源不存在", null)
                statusCode == 406 || statusCode == 415 -> ApiError("服务端不支持PDF转图(${statusCode})", null)
                statusCode in 500..599 -> ApiError("服务器错误 $statusCode", null)
                else -> ApiError("请求失败 $statusCode", null)
            }
        }
    }

    /** Page [page] of the series' books, [size] to a page (the companion's request on the IO dispatcher). */
    suspend fun requestPageImage(id: String, page: Int, size: Int): Any? = requestPageImage(this, id, page, size)

    fun addAuthHeaders(builder: HttpRequestBuilder) {
        // This branches on the enum ordinal, so reordering authType's constants changes the header
        // that is sent. Ordinal 0 sends X-API-Key and ordinal 1 sends HTTP Basic.
        val headers = when (serverConfig.authType.ordinal) {
            0 -> Collections.singletonMap("X-API-Key", serverConfig.apiKey)
            1 -> {
                val raw = "${serverConfig.username}:${serverConfig.password}"
                // The credentials are username:password encoded as UTF-8, then Base64 with NO_WRAP
                // so that no line break ends up inside the header value.
                val auth = "Basic ${Base64.encodeToString(raw.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)}"
                Collections.singletonMap("Authorization", auth)
            }
            else -> throw NoWhenBranchMatchedException()
        }

        for ((key, value) in headers) {
            builder.header(key, value)
        }
    }

    suspend fun fetchBook(id: String): Any? {
        return withContext(Dispatchers.IO) { fetchRawBytes(id) }
    }

    /**
     * Example: book b1, page 3 with convertToJpeg gives
     * baseUrl/api/v1/books/b1/pages/3?convert=jpeg.
     */
    fun buildPageUrl(bookId: String, page: Int, convertToJpeg: Boolean): String {
        val base = "${serverConfig.baseUrl}/api/v1/books/$bookId/pages/$page"
        return if (convertToJpeg) "$base?convert=jpeg" else base
    }

    fun buildThumbnailUrl(page: Int, bookId: String): String {
        return "${serverConfig.baseUrl}/api/v1/books/$bookId/pages/$page/thumbnail"
    }

    suspend fun ping(): Result<*> {
        val result = withContext(Dispatchers.IO) { libraryConnectionCoroutine() }
        return result as Result<*>
    }
}
