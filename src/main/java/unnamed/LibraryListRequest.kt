/*
 * Fetches /api/v1/libraries with the connection's auth headers and decodes the body as a list of
 * LibraryDto through the companion's serializer.
 */
package unnamed

import io.ktor.client.request.get
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.serialization.builtins.ListSerializer

/** Lists the server's libraries; a non-2xx status becomes the API error for that code. */
@Suppress("UNCHECKED_CAST")
suspend fun BookPageApi.listLibraries(): List<LibraryDto> {
    val response = httpClient.get {
        url(serverConfig.baseUrl + "/api/v1/libraries")
        addAuthHeaders(this)
    }
    // The status is checked before the body is read, so a failed request throws and never reaches
    // decoding.
    if (!response.status.isSuccess()) throw BookPageApi.toApiError(response.status.value)
    val serializer = LibraryDto.Companion.serializer() as kotlinx.serialization.KSerializer<LibraryDto>
    return state.decodeFromString(ListSerializer(serializer), response.bodyAsText())
}
