/*
 * Builds an authenticated GET for one page of series, optionally filtered by library and search
 * text, and decodes the JSON reply into a BookList of PageEntry.
 */
package unnamed

import android.graphics.Bitmap
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareGet
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsBytes
import io.ktor.http.isSuccess

suspend fun BookPageApi.requestPage(libraryId: String?, search: String?, page: Int, size: Int): BookList<PageEntry> {
    val response = httpClient.prepareGet {
        url("${serverConfig.baseUrl}/api/v1/series")
        addAuthHeaders(this)
        libraryId?.let { parameter("library_id", it) }
        search?.let { parameter("search", it) }
        parameter("page", page)
        parameter("size", size)
    }.execute()

    // A non-success status is turned into an error from its numeric code before the body is read,
    // so decoding only sees successful replies.
    if (!response.status.isSuccess()) {
        throw BookPageApi.toApiError(response.status.value)
    }

    val body = response.bodyAsBytes()
    return state.decodeFromString(BookList.serializer(PageEntry.serializer()), body.decodeToString())
}
