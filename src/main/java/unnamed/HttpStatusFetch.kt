package unnamed

import io.ktor.client.request.get
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.isSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Mode 0 sends a GET and fails on a non-success status; other modes run mode 0 on the IO dispatcher. */
internal class HttpStatusFetch(
    private val mode: Byte,
    private val client: OpdsCatalogClient,
    private val url: String,
) {
    suspend fun run(): Any = when (mode) {
        0.toByte() -> {
            val response: HttpResponse = client.client.get {
                url(this@HttpStatusFetch.url)
                client.applyAuthHeaders(this)
            }
            // isSuccess covers 200..299. Any other status becomes an exception built from the
            // numeric code, so callers only receive successful responses.
            if (!response.status.isSuccess()) throw client.errorForStatus(response.status.value)
            response
        }

        else -> withContext(Dispatchers.IO) {
            // The nested call uses mode 0, so this recursion is always one level deep.
            HttpStatusFetch(0, client, url).run()
        }
    }
}
