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
 * 书架扫描、标签筛选与重命名、远程书打开以及 Wi-Fi 传输删除用到的挂起逻辑。
 */
class MangaImportCoroutine {

    // 两个任务并行启动，按启动顺序等待结果
    suspend fun <A, B> CoroutineScope.awaitBoth(
        first: suspend CoroutineScope.() -> A,
        second: suspend CoroutineScope.() -> B,
    ): Pair<A, B> {
        val firstResult = async(block = first)
        val secondResult = async(block = second)
        // The first result is awaited first, so if both blocks fail, the error from the first one
        // surfaces.
        return firstResult.await() to secondResult.await()
    }

    suspend fun scanAndReport(
        scanner: LibraryScanner,
        context: Context,
        books: MutableState<List<Book>>,
        scanning: MutableState<String?>,
    ) {
        scanning.value = scanner.label
        try {
            val count = withContext(Dispatchers.IO) { scanner.scan() }.addedCount
            Toast.makeText(
                context,
                if (count == 0) "扫描完成，书架无变化"
                else "扫描成功：新增 $count 本，封面后台加载中",
                Toast.LENGTH_SHORT
            ).show()
            // The shelf list is reloaded only after a successful scan, and after the toast is
            // shown.
            books.value = withContext(Dispatchers.IO) { scanner.loadBooks() }
        } catch (e: Throwable) {
            reportScanError(context, e)
        } finally {
            // The label is cleared even if scanning, the toast or loadBooks throws, so the busy
            // state never sticks.
            scanning.value = null
        }
    }

    private suspend fun reportScanError(context: Context, e: Throwable) {
        Toast.makeText(context, e.message ?: "扫描失败", Toast.LENGTH_LONG).show()
    }

    private suspend fun filterBooks(
        books: MutableState<List<Book>>,
        storage: BookStorage,
    ): MutableList<Pair<Long, String>> {
        val value = books.value
        val unread = value.filter { it.readPages == 0 }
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
            // This yields between books so a cancelled caller stops the loop early.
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
        // The result is shown on Main only after the IO refresh has finished.
        withContext(Dispatchers.Main) { showBookRefreshed(context, state) }
    }

    suspend fun applyTagFilter(
        selectedTagIds: Set<Long>,
        dao: MangaDao,
        tags: MutableState<List<TagWithCount>>,
        matchingBookIds: MutableState<Set<Long>>,
    ) {
        tags.value = withContext(Dispatchers.IO) { dao.getAllTagsWithCounts().first() }
        val bookIds = withContext(Dispatchers.IO) { dao.getLinksForTags(selectedTagIds.toList()).map { it.bookId } }
        matchingBookIds.value = groupById(bookIds, selectedTagIds.size)
    }

    // 多选标签时只保留带有全部所选标签的书
    private fun groupById(iterable: List<Long>, size: Int): Set<Long> {
        val out = if (size == 1) iterable.toSet()
        else iterable.groupBy { it }.filterValues { value -> value.size == size }.keys
        return out
    }

    private suspend fun openSmbBook(
        source: SmbSourceEntity,
        path: String,
        name: MutableState<String>,
        context: Context,
    ) {
        val dao = MangaDatabaseHolder.instance?.mangaDao()
        val smbPath = MiscUtils.smbCacheKey(source.id, source.share, path)
        val bookInDb = dao?.getBookByPath(smbPath)
        // 去掉扩展名作为标题，结果为空时用原名
        val title = name.value.substringBeforeLast('.', name.value).ifEmpty { name.value }
        // Id 0 means the book is not in the database yet.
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
        // Only the last path segment forms the key, so files with the same name in different
        // folders of one source map to the same book.
        val wdPath = "webdav:${webdav.id}:${path.substringAfterLast('/')}"
        val bookInDb = dao?.getBookByPath(wdPath)
        // 去掉扩展名作为标题，结果为空时用原名
        val title = name.value.substringBeforeLast('.', name.value).ifEmpty { name.value }
        ReaderRequests.post(ReaderRequest(title, "webdav", wdPath, bookInDb?.id ?: 0L))
        withContext(Dispatchers.Main) { startWebDavReader(context) }
    }

    private suspend fun testWebDav(
        webdav: WebDavSourceEntity,
        pwd: MutableState<String>,
    ): Result<List<*>> {
        return runCatching {
            WebDavClient.testConnection(webdav, pwd.value).getOrThrow()
            val pathPath = ""
            WebDavGateway.listDirectory(webdav, pwd.value, pathPath, false)
        }
    }

    suspend fun RoutingContext.handleDelete(root: DocumentFile) {
        val body = call.receiveText()
        val uriString = Json { ignoreUnknownKeys = true }
            .decodeFromString(DeleteRequest.serializer(), body).path
        // "a/b/c.cbz" splits into parent "a/b" and file name "c.cbz". A path with no slash gives
        // an empty parent, which resolves against root.
        val segments = uriString.split("/")
        val relativePath = segments.dropLast(1).joinToString("/")

        val parentDf = WifiTransferService.resolvePath(root, relativePath)
        val target = segments.last().let { fileName -> parentDf?.findFile(fileName) }
        // A missing parent or file counts as a failed delete rather than throwing.
        val success = target?.delete() ?: false

        if (success) {
            val result = Result2(true, null)
            call.respond(result)
        } else {
            val result = Result2(false, "文件不存在或无法删除")
            call.respond(result)
        }
    }

    private suspend fun renameTag(
        tag: TagWithCount,
        dao: MangaDao,
        newName: String,
        error: MutableState<String?>,
        dialog: MutableState<TagWithCount?>,
    ) {
        val sameName = withContext(Dispatchers.IO) { dao.findTagByName(newName) }
        // Renaming a tag to its own current name is allowed, because the match is the same id.
        if (sameName != null && sameName.id != tag.tag.id) {
            error.value = "已有同名标签，换个名字或用合并功能"
            return
        }

        withContext(Dispatchers.IO) {
            dao.renameTag(tag.tag.id, newName)
        }
        // The error and dialog are cleared only after the rename has been written.
        error.value = null
        dialog.value = null
    }
}
