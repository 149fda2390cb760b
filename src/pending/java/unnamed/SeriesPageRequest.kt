package unnamed

import android.graphics.Bitmap
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareGet
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsBytes
import io.ktor.http.isSuccess

/**
 * Fetches one page of series; null libraryId or search leaves that filter out of the query.
 */
suspend fun BookPageApi.requestPage(libraryId: String?, search: String?, page: Int, size: Int): BookList<Series> {
    val response = httpClient.prepareGet {
        url("${serverConfig.baseUrl}/api/v1/series")
        addAuthHeaders()
        libraryId?.let { parameter("library_id", it) }
        search?.let { parameter("search", it) }
        parameter("page", page)
        parameter("size", size)
    }.execute()

    if (!response.status.isSuccess()) {
        // Any non-2xx status becomes an API error built from the numeric code, and the body is
        // never read.
        throw response.status.value.toApiError()
    }

    val body = response.bodyAsBytes()
    // The body is decoded as UTF-8 text before being parsed as a BookList of Series.
    return state.decodeFromString(BookList.serializer(Series.serializer()), body.decodeToString())
}

// 在全局许可下加载单页图片；未提供加载函数时返回 null。
suspend fun requestPageImage(pageIndex: Int, block: (suspend (Int) -> Bitmap?)?): Bitmap? {
    // Acquired before the try so release is never called without a matching acquire.
    pageImagePermits.acquire()
    try {
        return block?.invoke(pageIndex)
    } finally {
        pageImagePermits.release()
    }
}
