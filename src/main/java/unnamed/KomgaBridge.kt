/*
 * Opens a Komga book from a "komga:<server>:<bookId>" path and returns a load result that wraps a
 * remote page supply. It looks up the saved connection, then reuses a page list cached for ten
 * minutes or fetches book info and pages together and caches them. It makes sure a local Book row
 * exists with the Komga cover path, then builds a progress tracker and page supply on a new IO
 * scope.
 */
package unnamed

import android.util.Log
import com.dorvatix.data.Book
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import java.util.concurrent.ConcurrentHashMap

object KomgaBridge {

    /**
     * Keyed by "server:bookId" and shared across calls; entries go stale after 600,000 ms but are
     * only evicted when the map grows past 64.
     */
    private val resultCache = ConcurrentHashMap<String, CacheEntry2>()

    /**
     * Checks run in order on case-sensitive substrings, so a message containing both "auth" and
     * "timeout" yields the auth text; an empty message falls back to the generic failure.
     */
    fun toUserMessage(e: Throwable): String {
        val msg = e.message.orEmpty()
        return when {
            msg.contains("auth") || e is WrappedCauseException -> "认证失败"
            msg.contains("timeout") || msg.contains("connection") -> "连接超时"
            msg.contains("not found") -> "资源不存在"
            msg.contains("不支持PDF转图") -> "服务端不支持PDF转图，请检查Komga版本或配置"
            msg.contains("PDF页表为空") -> msg
            else -> msg.ifEmpty { "打开失败" }
        }
    }

    suspend fun openKomgaBook(path: String, resumePage: Int): ComicLoadResult {
        val (server, bookId) = if (path.startsWith("komga:")) {
            val rest = path.substringAfter("komga:")
            // An empty default means a path without a second colon gives an empty server and is
            // rejected. For example, "komga:home:42" gives server "home" and id "42", while
            // "komga:a:b:c" gives id "b:c".
            val s = rest.substringBefore(':', "").trim()
            val id = rest.substringAfter(':', "").trim()
            if (s.isEmpty() || id.isEmpty()) return ComicLoadError("无效路径")
            KomgaPath(s, id)
        } else {
            return ComicLoadError("无效路径")
        }

        val connection = KomgaConnectionStore(WebDavDbBridge.context!!).findConnection(server)
            ?: return ComicLoadError("服务器不存在")
        val client = HttpClientProvider.instance.getClient(connection.allowSelfSignedCert)
        val api = BookPageApi(connection, client)

        return try {
            // 查找本地Book
            val dao = WebDavDbBridge.mangaDatabase.mangaDao()
            var cachedBook = dao.getKomgaBookByPath(path)

            // 检查页面结果缓存（10分钟TTL）
            val cacheKey = "$server:$bookId"
            // A stale entry is ignored here but left in the map.
            val cached = resultCache[cacheKey]?.takeIf { System.currentTimeMillis() - it.timestamp < 600_000 }

            val pages: List<String>
            val bookTitle: String
            val pdfNoPages: Boolean

            if (cached != null) {
                pages = cached.pages
                pdfNoPages = cached.isPdf
                bookTitle = cached.title
                // Keeps an existing book's cover path pointing at this Komga book; the fetch
                // branch does the same.
                if (cachedBook != null && cachedBook.coverPath != "cv:komga:$server:$bookId") {
                    dao.updateBookCoverPath(cachedBook.id, "cv:komga:$server:$bookId")
                }
            } else {
                // Both requests run at once inside coroutineScope, so if one fails the other is
                // cancelled and the error reaches the catch blocks below.
                val result = coroutineScope {
                    val bookInfo = async { api.fetchBookInfo(bookId) }
                    val pageList = async { api.fetchBookPages(bookId).map { it.fileName } }
                    pageList.await() to bookInfo.await()
                }
                pages = result.first
                val info = result.second
                pdfNoPages = info.media.mediaType.startsWith("application/pdf", ignoreCase = true)
                when {
                    pages.isEmpty() -> {
                        // Returns before caching, so an empty page list is never stored and is
                        // fetched again next time.
                        return if (info.media.mediaProfile == "EPUB") ComicUnsupportedFormat
                        else ComicLoadError(
                            if (pdfNoPages) "PDF页表为空，服务端可能未生成页表" else "该章节无页面"
                        )
                    }
                }
                // Falls back to the book's name when the metadata title is empty.
                bookTitle = info.metadata.title.ifEmpty { info.name }
                // 超过上限时先清理过期项，仍超限则清空
                if (resultCache.size > 64) {
                    val now = System.currentTimeMillis()
                    resultCache.entries.removeIf { (_, entry) -> now - entry.timestamp >= 600_000 }
                    if (resultCache.size > 64) resultCache.clear()
                }
                resultCache[cacheKey] = CacheEntry2(
                    System.currentTimeMillis(),
                    bookTitle,
                    pages,
                    pdfNoPages
                )
                if (cachedBook != null && cachedBook.coverPath != "cv:komga:$server:$bookId") {
                    dao.updateBookCoverPath(cachedBook.id, "cv:komga:$server:$bookId")
                }
            }

            // 确保有稳定Book
            val bookId2: Long = if (cachedBook == null) {
                val astBook = Book(
                    title = bookTitle,
                    filePath = path,
                    coverPath = "cv:komga:$server:$bookId",
                    totalPages = pages.size,
                    source = "komga"
                )
                // Only runs when no book is stored for this path.
                dao.insertBookWithStableId(astBook)
            } else {
                cachedBook.id
            }

            // 创建RemotePageSupply
            val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
            val tracker = ProgressSyncer(api, bookId, pages.size, scope)
            val supply = RemotePageSupplyImpl(pages, api, bookId, pdfNoPages, tracker)

            ComicLoadSuccess(supply)
        } catch (e: CancellationException) {
            throw e
        } catch (e: ApiError) {
            Log.w("KomgaBridge", "openKomgaBook failed: ${e.message}")
            ComicLoadError(toUserMessage(e))
        } catch (e: Throwable) {
            Log.w("KomgaBridge", "openKomgaBook failed", e)
            ComicLoadError(toUserMessage(e))
        }
    }
}

/** A Komga book's page list as fetched at [timestamp], kept for ten minutes. */
private data class CacheEntry2(
    val timestamp: Long,
    val title: String,
    val pages: List<String>,
    val isPdf: Boolean,
)
