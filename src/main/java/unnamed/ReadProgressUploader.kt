package unnamed

import com.sydedex.elroro.gallery.PageLoader
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * PATCH /api/v1/books/{id}/read-progress
 *
 * Body:  { "page": <index>, "completed": <bool> }
 * 2xx           → completes normally
 * Anything else → throws the error built by toApiError
 */
suspend fun BookPageApi.sendReadProgress(bookId: String, pageIndex: Int, completed: Boolean) {
    // Built with JsonObject rather than string concatenation so values are encoded as JSON;
    // pageIndex 3 with completed true gives {"page":3,"completed":true}.
    val bodyJson = JsonObject(mapOf("page" to JsonPrimitive(pageIndex), "completed" to JsonPrimitive(completed))).toString()

    val url = "${serverConfig.baseUrl}/api/v1/books/${bookId}/read-progress"

    val response = httpClient.request {
        method = HttpMethod.Patch
        url(url)
        addAuthHeaders(this)
        // setBody receives a plain String, so the JSON media type is declared by hand here.
        header("Content-Type", "application/json")
        setBody(bodyJson)
    }

    // Any non-2xx status, including redirects, becomes an exception; callers only see a normal
    // return on success.
    if (!response.status.isSuccess()) throw BookPageApi.toApiError(response.status.value)
}

/**
 * Reports the outcome of a page fetch to the loader: the source is marked
 * ready on success, otherwise the page is marked failed with the error message.
 */
fun PageLoader.notifyPageReady(
    succeeded: Boolean,
    pageIndex: Int,
    sourceFlag: Boolean,
    error: String?,
) {
    // The error text is passed on only when the fetch failed; on success it is ignored.
    if (succeeded) {
        notifySourceReady(pageIndex, sourceFlag)
    } else {
        notifyPageFailed(pageIndex, error)
    }
}
