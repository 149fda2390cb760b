/*
 * Fetches one page of a series' books from the server's v1 REST endpoint, using BookPageApi's
 * shared HTTP client and auth headers. It decodes the UTF-8 response body as a BookList of
 * BookDto.
 */
package unnamed

import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsBytes
import io.ktor.http.isSuccess
import kotlinx.serialization.KSerializer

/**
 * 浏览 Series 内的 Book
 * @property page 页码
 */
class SeriesBooksRequest(
    private val api: BookPageApi,
    private val seriesId: String,
    private val page: Int,
    private val pageSize: Short
) {
    suspend fun invoke(): BookList<BookDto> {
        val client = api.httpClient
        val url = "${api.serverConfig.baseUrl}/api/v1/series/$seriesId/books"
        val response = client.get {
            url(url)
            api.addAuthHeaders(this)
            parameter("page", page)
            // The Short page size is widened to Int for the query string.
            parameter("size", pageSize.toInt())
        }
        // A non-success status is turned into an error through toApiError and thrown, so decoding
        // only ever sees a successful body.
        if (!response.status.isSuccess()) throw BookPageApi.toApiError(response.status.value)
        return api.state.decodeFromString(BookList.serializer(BookDtoSerializer.INSTANCE as KSerializer<BookDto>), response.bodyAsBytes().toString(Charsets.UTF_8))
    }
}
