/*
 * Suspending extension functions on BookPageApi send authenticated GET requests and decode the
 * replies. Each one builds the request with addAuthHeaders and executes it. A non-success status
 * becomes the exception from BookPageApi.toApiError; otherwise the whole body is read as bytes.
 * fetchRawBytes returns those bytes, while the others decode them as UTF-8 JSON through state,
 * under the books, pages and series paths of serverConfig.baseUrl.
 */
package unnamed

import io.ktor.client.request.header
import io.ktor.client.request.prepareGet
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsBytes
import io.ktor.http.isSuccess
import kotlinx.serialization.builtins.ListSerializer

suspend fun BookPageApi.fetchRawBytes(path: String): ByteArray {
    // Here path is the complete URL, with no baseUrl prefix, and Accept is set to any type so
    // non-JSON content is allowed.
    val response = httpClient.prepareGet { url(path); addAuthHeaders(this); header("Accept", "*/*") }.execute()
    // The status is checked before the body is read, so error bodies are never returned or
    // decoded.
    if (!response.status.isSuccess()) throw BookPageApi.toApiError(response.status.value)
    return response.bodyAsBytes()
}

suspend fun BookPageApi.fetchBookInfo(path: String): BookDto {
    val response = httpClient.prepareGet { url("${serverConfig.baseUrl}/api/v1/books/$path"); addAuthHeaders(this) }.execute()
    if (!response.status.isSuccess()) throw BookPageApi.toApiError(response.status.value)
    return state.decodeFromString(BookDtoSerializer.INSTANCE, response.bodyAsBytes().decodeToString()) as BookDto
}

suspend fun BookPageApi.fetchBookPages(path: String): List<BookPage> {
    val response = httpClient.prepareGet { url("${serverConfig.baseUrl}/api/v1/books/$path/pages"); addAuthHeaders(this) }.execute()
    if (!response.status.isSuccess()) throw BookPageApi.toApiError(response.status.value)
    return state.decodeFromString(ListSerializer(BookPage.serializer()), response.bodyAsBytes().decodeToString())
}

suspend fun BookPageApi.fetchSeries(path: String): PageEntry {
    val response = httpClient.prepareGet { url("${serverConfig.baseUrl}/api/v1/series/$path"); addAuthHeaders(this) }.execute()
    if (!response.status.isSuccess()) throw BookPageApi.toApiError(response.status.value)
    return state.decodeFromString(PageEntry.serializer(), response.bodyAsBytes().decodeToString())
}
