/*
 * Runs a library scan from Compose state, picks which books' entries to gather by reading
 * progress, and opens remote books in the reader. scanAndReport shows the scanner's label in
 * scanning while the scan and the book reload run on the IO dispatcher. refreshBook runs the data
 * refresh on IO and then shows its notice on Main. The two open methods build a book's stored
 * path, look that path up in the database, post a ReaderRequest and then start the matching reader
 * on the main thread.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.documentfile.provider.DocumentFile
import com.elroro.core.database.model.SmbSourceEntity
import com.elroro.core.database.model.WebDavSourceEntity
import com.sydedex.elroro.webdav.WebDavClient
import com.sydedex.elroro.webdav.WebDavGateway
import com.dorvatix.data.Book
import com.dorvatix.data.MangaDao
import com.dorvatix.data.TagWithCount
import com.dorvatix.wifitransfer.WifiTransferService
import io.ktor.server.request.receiveText
import io.ktor.server.response.respond
import io.ktor.server.routing.RoutingContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import kotlinx.serialization.json.Json

/**
 * Members of MangaImportCoroutine that nothing in the project calls, moved here word for word and
 * left out of the build: they stand on classes and members that no file holds (LibraryScanner,
 * BookStorage, collectRemoteEntries, refreshBookData, showBookRefreshed, MiscUtils.smbCacheKey,
 * ReaderRequests, ReaderRequest, startSmbReader, startWebDavReader).
 */
class MangaImportCoroutineUnbuilt {

    suspend fun scanAndReport(
        scanner: LibraryScanner,
        context: Context,
        books: MutableState<List<Book>>,
        scanning: MutableState<String?>,
    ) {
        // A non-null scanning value is the label of the running scan; the finally block sets it
        // back to null even when the scan throws.
        scanning.value = scanner.label
        try {
            // Only the number of newly added books picks the toast: 0 reports an unchanged shelf,
            // and any other count is named in the message.
            val count = withContext(Dispatchers.IO) { scanner.scan() }.addedCount
            Toast.makeText(
                context,
                if (count == 0) "扫描完成，书架无变化"
                else "扫描成功：新增 $count 本，封面后台加载中",
                Toast.LENGTH_SHORT
            ).show()
            // The shelf list is reloaded only after a successful scan; a failure goes to
            // reportScanError and leaves books as it was.
            books.value = withContext(Dispatchers.IO) { scanner.loadBooks() }
        } catch (e: Throwable) {
            reportScanError(context, e)
        } finally {
            scanning.value = null
        }
    }

    private suspend fun filterBooks(
        books: MutableState<List<Book>>,
        storage: BookStorage,
    ): MutableList<Pair<Long, String>> {
        val value = books.value
        val unread = value.filter { it.readPages == 0 }
        // A book with totalPages of 0 or less and some pages read counts as reading, never
        // finished; e.g. 3 read of 0 total is reading, while 10 read of 10 is finished.
        val reading = value.filter {
            it.readPages > 0 && (it.totalPages <= 0 || it.readPages < it.totalPages)
        }
        val finished = value.filter { it.totalPages > 0 && it.readPages >= it.totalPages }
        // 依次优先未读、在读、已读完，都为空时用全部书
        val candidates = when {
            unread.isNotEmpty() -> unread
            reading.isNotEmpty() -> reading
            finished.isNotEmpty() -> finished
            else -> value
        }
        val entries = mutableListOf<Pair<Long, String>>()
        // A path with no d:, z:, smb: or webdav: prefix adds one pair of the book's id and an
        // empty string.
        for (book in candidates) {
            val filePath = book.filePath
            when {
                // d: / z: 路径交给 collectRemoteEntries 展开
                filePath.startsWith("d:") || filePath.startsWith("z:") -> {
                    entries.addAll(collectRemoteEntries(storage, filePath, book.id, 0))
                }
                filePath.startsWith("smb:") || filePath.startsWith("webdav:") -> {
                    // 远程书籍，跳过
                }
                else -> entries.add(book.id to "")
            }
            // Suspends between books so that cancelling the caller stops the loop and other
            // coroutines get a turn.
            yield()
        }
        return entries
    }

    suspend fun refreshBook(
        book: Book,
        dao: MangaDao,
        storage: BookStorage,
        context: Context,
        state: MutableState<Boolean>,
    ) {
        withContext(Dispatchers.IO) { refreshBookData(book, dao, storage) }
        withContext(Dispatchers.Main) { showBookRefreshed(context, state) }
    }

    private suspend fun openSmbBook(
        source: SmbSourceEntity,
        path: String,
        name: MutableState<String>,
        context: Context,
    ) {
        // With no database instance, dao is null, the lookup yields null and the request is posted
        // with id 0.
        val dao = MangaDatabaseHolder.instance?.mangaDao()
        val smbPath = MiscUtils.smbCacheKey(source.id, source.share, path)
        val bookInDb = dao?.getBookByPath(smbPath)
        // 去掉扩展名作为标题，结果为空时用原名
        val title = name.value.substringBeforeLast('.', name.value).ifEmpty { name.value }
        ReaderRequests.post(ReaderRequest(title, "smb", smbPath, bookInDb?.id ?: 0L))
        withContext(Dispatchers.Main) { startSmbReader(context) }
    }

    private suspend fun openWebDavBook(
        webdav: WebDavSourceEntity,
        path: String,
        name: MutableState<String>,
        context: Context,
    ) {
        val dao = CachedDatabaseHolder.instance?.mangaDao()
        // Only the last path segment follows the source id; e.g. path "a/b/x.zip" of source 5
        // gives "webdav:5:x.zip".
        val wdPath = "webdav:${webdav.id}:${path.substringAfterLast('/')}"
        val bookInDb = dao?.getBookByPath(wdPath)
        // 去掉扩展名作为标题，结果为空时用原名
        val title = name.value.substringBeforeLast('.', name.value).ifEmpty { name.value }
        ReaderRequests.post(ReaderRequest(title, "webdav", wdPath, bookInDb?.id ?: 0L))
        withContext(Dispatchers.Main) { startWebDavReader(context) }
    }
}
