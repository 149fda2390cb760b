/*
 * Checks whether the library server can be reached with an authenticated GET to its libraries
 * endpoint. A success status gives success, any other status becomes an API error built from the
 * status code, and any other exception becomes a connection-failure error. The ping helper runs on
 * the IO dispatcher.
 */
package unnamed

import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BookPageApi.fetchResultCoroutine() = libraryConnectionCoroutine()

internal suspend fun BookPageApi.libraryConnectionCoroutine(): Result<Unit> =
    try {
        val response: HttpResponse =
            httpClient.request {
                url(serverConfig.baseUrl + "/api/v1/libraries")
                addAuthHeaders(this)
                method = HttpMethod.Get
            }
        if (response.status.isSuccess()) Result.success(Unit) else
            Result.failure(BookPageApi.toApiError(response.status.value))
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation is not caught below and reported as a failed
        // connection.
        throw e
    } catch (e: Throwable) {
        Result.failure(ApiError("连接失败", e))
    }

internal suspend fun BookPageApi.serverPingCoroutine() =
    withContext(Dispatchers.IO) { ping() }
