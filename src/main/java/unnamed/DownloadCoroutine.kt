/*
 * Streams an HTTP response body into a file in fixed-size chunks and returns the number of bytes
 * written. It also syncs the shelf membership of each given book with a selected set of shelves
 * and then calls onDismiss. DownloadCoroutine wraps that shelf update as a suspend function that a
 * coroutine scope can run.
 */
package unnamed

import androidx.compose.runtime.MutableState

import com.dorvatix.data.BookshelfItem
import com.dorvatix.data.MangaDao

import io.ktor.client.request.header
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.HttpHeaders
import io.ktor.http.isSuccess
import io.ktor.utils.io.readAvailable

import java.io.File
import java.io.FileOutputStream

suspend fun downloadFile(client: OpdsCatalogClient, url: String, file: File): Long {
    var totalBytes = 0L
    // One 64 KiB buffer is reused for every read, so a single readAvailable call fills at most
    // 65536 bytes.
    val buffer = ByteArray(65536)
    client.client.prepareGet(url) {
            client.applyAuthHeaders(this)
            header(HttpHeaders.Accept, "*/*")
        }.execute { response ->
    if (!response.status.isSuccess()) {
        // A failed status throws before the FileOutputStream is opened, so an error response
        // leaves any existing file untouched.
        throw client.errorForStatus(response.status.value)
    }
    val channel = response.bodyAsChannel()
    // Opening the stream truncates an existing file, and use closes it even when a read or write
    // throws.
    FileOutputStream(file).use { stream ->
        while (!channel.isClosedForRead) {
            val bytesRead = channel.readAvailable(buffer)
            // A result of -1 marks the end of the channel.
            if (bytesRead == -1) break
            stream.write(buffer, 0, bytesRead)
            totalBytes += bytesRead
            if (totalBytes > 200 * 1024 * 1024 && totalBytes == bytesRead.toLong()) {
                android.util.Log.i("OpdsBridge", "Large file download: $url")
            }
        }
        stream.flush()
    }
    }
    return totalBytes
}

suspend fun updateShelves(bookIds: Set<Long>, onDismiss: () -> Unit, dao: MangaDao, selectedShelves: MutableState<Set<Long>>) {
    bookIds.forEach { bookId ->
        val refs = dao.getShelvesForBook(bookId)
        val currentShelves = refs.map { it.bookshelfId }.toSet()
        // For example, if the selected shelves are {1,2} and the book is on {2,3}, this adds shelf
        // 1 and the removal below takes it off shelf 3.
        val toAdd = selectedShelves.value - currentShelves
        toAdd.forEach { shelfId ->
            dao.insertBookshelfItem(
                BookshelfItem(
                    bookshelfId = shelfId,
                    bookId = bookId,
                )
            )
        }
        val toRemove = currentShelves - selectedShelves.value
        toRemove.forEach { shelfId ->
            dao.removeBookFromShelf(shelfId, bookId)
        }
    }
    // Runs only after every book is processed; if a dao call throws, onDismiss is never called.
    onDismiss()
}

/** Launched by the shelf dialog: puts the books on the selected shelves, then dismisses it. */
class DownloadCoroutine(
    private val bookIds: Set<Long>,
    private val onDismiss: () -> Unit,
    private val dao: MangaDao,
    private val selectedShelves: MutableState<Set<Long>>,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        updateShelves(bookIds, onDismiss, dao, selectedShelves)
}
