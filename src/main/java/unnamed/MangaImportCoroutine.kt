/*
 * Holds suspend helpers for the manga app's UI and its Wi-Fi transfer server. Tag filtering and
 * tag renaming run their database work on the IO dispatcher and pass results back through the
 * MutableState arguments. The delete handler reads a JSON path, resolves it under a DocumentFile
 * root and answers with a Result2. The functions share no state with each other.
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
 * 书架扫描、标签筛选与重命名、远程书打开以及 Wi-Fi 传输删除用到的挂起逻辑。
 */
class MangaImportCoroutine {

    // 两个任务并行启动，按启动顺序等待结果
    suspend fun <A, B> CoroutineScope.awaitBoth(
        first: suspend CoroutineScope.() -> A,
        second: suspend CoroutineScope.() -> B,
    ): Pair<A, B> {
        // Both blocks are started before either is awaited, so they run at the same time; the
        // results are still read in the order the blocks were passed.
        val firstResult = async(block = first)
        val secondResult = async(block = second)
        return firstResult.await() to secondResult.await()
    }

    private suspend fun reportScanError(context: Context, e: Throwable) {
        // Falls back to a fixed message when the throwable has none.
        Toast.makeText(context, e.message ?: "扫描失败", Toast.LENGTH_LONG).show()
    }

    suspend fun applyTagFilter(
        selectedTagIds: Set<Long>,
        dao: MangaDao,
        tags: MutableState<List<TagWithCount>>,
        matchingBookIds: MutableState<Set<Long>>,
    ) {
        // Only the first emission of the flow is taken, so the tag counts are a one-off snapshot
        // and are not kept up to date.
        tags.value = withContext(Dispatchers.IO) { dao.getAllTagsWithCounts().first() }
        // Each link row adds the book's id once, so a book linked to three selected tags appears
        // three times here.
        val bookIds = withContext(Dispatchers.IO) { dao.getLinksForTags(selectedTagIds.toList()).map { it.bookId } }
        matchingBookIds.value = groupById(bookIds, selectedTagIds.size)
    }

    // 多选标签时只保留带有全部所选标签的书
    private fun groupById(iterable: List<Long>, size: Int): Set<Long> {
        // For selected tags {1, 2} and ids [5, 5, 7], book 5 occurs twice and is kept, while book
        // 7 is dropped, giving {5}. With no tags selected, no group has size 0, so the result is
        // empty.
        val out = if (size == 1) iterable.toSet()
        else iterable.groupBy { it }.filterValues { value -> value.size == size }.keys
        return out
    }

    private suspend fun testWebDav(
        webdav: WebDavSourceEntity,
        pwd: MutableState<String>,
    ): Result<List<*>> {
        // A failed connection test or a failed listing both end up as a failed Result instead of
        // throwing.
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
        // For "a/b/c.zip" the parent path is "a/b" and the file name is "c.zip".
        val segments = uriString.split("/")
        val relativePath = segments.dropLast(1).joinToString("/")

        val parentDf = WifiTransferService.resolvePath(root, relativePath)
        val target = segments.last().let { fileName -> parentDf?.findFile(fileName) }
        // A parent that can't be resolved, a missing file and a delete that fails all report
        // false.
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
        // A match on the tag's own id is allowed, so saving the same name goes through.
        if (sameName != null && sameName.id != tag.tag.id) {
            error.value = "已有同名标签，换个名字或用合并功能"
            return
        }

        withContext(Dispatchers.IO) {
            dao.renameTag(tag.tag.id, newName)
        }
        // Error and dialog are cleared only after the rename has been written, so the dialog stays
        // open on a name clash.
        error.value = null
        dialog.value = null
    }
}
