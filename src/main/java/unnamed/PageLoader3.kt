/*
 * Collects Int positions and appends the next page of an OPDS catalog to the shared items list
 * when a position comes near its end. The MutableState fields are read and written by every call:
 * nextPage holds the link still to fetch, and loading guards against overlapping fetches.
 */
package unnamed

import androidx.compose.runtime.MutableState
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readBytes
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import java.io.ByteArrayInputStream

class PageLoader3(
    val startId: String,
    val sourceKey: String,
    val items: MutableState<List<OpdsEntry>>,
    val nextPage: MutableState<String?>,
    val loading: MutableState<Boolean>,
    val finished: MutableState<Boolean>,
    val source: OpdsCatalogClient,
) : FlowCollector<Int> {

    suspend fun collectPage(value: Int) {
        val alreadyKnown = items.value.size
        // With 20 items known, a value of 17 or more passes this check and 16 returns. A running
        // load, a finished flag or a null link also stop it.
        if (nextPage.value == null || loading.value || finished.value || value < alreadyKnown - 3) return
        val nextUrl = nextPage.value ?: return
        // A next link equal to startId would refetch the first page, so paging stops there.
        if(nextUrl == startId){
            return
        }
        loading.value = true
        val saved = nextPage.value
        // Clearing the link while loading is true keeps a second emit from fetching the same page.
        nextPage.value = null
        try {
            val response: HttpResponse = withContext(Dispatchers.IO) { source.fetch(nextUrl) }
            val body = withContext(Dispatchers.IO) { response.readBytes() }
            // A JSON response goes to OpdsParser, and any other content type is parsed as an Atom
            // feed.
            val parsed = if (response.contentType()?.match(ContentType.Application.Json) == true) {
                OpdsParser.parse(body.toString(Charsets.UTF_8), nextUrl)
            } else {
                AtomFeedParser.parse(ByteArrayInputStream(body), nextUrl)
            }
            for (entry in parsed.entries) {
                CatalogLinkStore.record(sourceKey, entry)
            }
            items.value = items.value + parsed.entries
            // A null next link from the parser leaves nextPage null, and later calls return early.
            nextPage.value = parsed.next
        } catch (e: Throwable) {
            // The link is restored so a later emit can retry it. Cancellation is rethrown after
            // that, and other errors are dropped.
            nextPage.value = saved
            if (e is CancellationException) throw e
        } finally {
            loading.value = false
        }
    }

    override suspend fun emit(value: Int) {
        collectPage(value = value)
    }
}
