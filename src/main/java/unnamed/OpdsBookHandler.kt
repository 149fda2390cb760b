/*
 * Resolves OPDS paths of the form "opds:<container>:<entry>" to local book files and records them
 * in the book database, loads entry covers from "cv:opds:" paths, upserts Komga book records, and
 * turns exceptions into short user messages. openOpdsBook parses the path, finds the connection
 * and the cached catalog entry, picks an acquisition link, then calls OPDS.loadBookFile and
 * finally updateBookRecord. OpdsBridges.context or OpdsBridges.database must be set before these
 * calls, or they throw. CatalogLinkStore.cache is always read while synchronized on
 * CatalogLinkStore, keyed as "container:entry".
 */
package unnamed

import android.content.Context
import android.os.StatFs
import android.util.Log

import com.dorvatix.data.Book
import com.dorvatix.data.MangaDao

import io.ktor.client.HttpClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.io.File

// kind 区分合并在此类中的各个实现
class OpdsBookHandler(@JvmField val kind: Byte) {
    /** 获取书籍文件：命中缓存直接返回，否则下载到临时文件后改名 */
    suspend fun loadBookFile(
        client: OpdsCatalogClient, containerId: String, entryId: String, acquisition: String, type: String
    ): BookFileResult {
        // Order matters: "application/epub+zip" hits "epub" before "zip", and
        // "application/vnd.comicbook+zip" gives "cbz" before "zip"; an unmatched type such as
        // "text/html" gives "bin".
        val ext = when {
            type.contains("cbz",    true)           -> "cbz"
            type.contains("comicbook+zip", true)    -> "cbz"
            type.contains("epub",   true)           -> "epub"
            type.contains("zip",    true)           -> "zip"
            type.contains("rar",    true)           -> "rar"
            type.contains("7z",     true)           -> "7z"
            type.contains("pdf",    true)           -> "pdf"
            else                                    -> "bin"
        }
        val target = OpdsStorage.bookFile(containerId, entryId, ext)
        // A zero-length file counts as a miss and is downloaded again.
        if (target.exists() && target.length() > 0) {
            // A cache hit refreshes the file's modification time to now.
            if (target.exists()) target.setLastModified(System.currentTimeMillis())
            return CachedBookFile(target)
        }

        val context = OpdsBridges.context ?: error("OpdsBridges not initialized")
        // Needs at least 50 MiB (52,428,800 bytes) free on the volume holding cacheDir/opds; this
        // check sits outside the try, so a StatFs failure propagates to the caller.
        val free = StatFs(File(context.cacheDir, "opds").absolutePath).availableBytes
        if (free < 50L * 1024 * 1024) return BookFileError("存储空间不足")

        // The temp file sits next to the target, e.g. "42.cbz.tmp", so a partial download never
        // occupies the target name.
        val temp = File(target.parentFile, "${target.name}.tmp")
        try {
            withContext(Dispatchers.IO) { client.downloadBook(acquisition, temp) }
            if (!temp.exists() || temp.length() == 0L) {
                temp.delete()
                return BookFileError("下载文件为空")
            }
            // If the rename fails, the temp is copied over the target and then removed.
            if (!temp.renameTo(target)) {
                temp.copyTo(target, overwrite = true)
                temp.delete()
            }
            return DownloadedBookFile(target)
        } catch (e: ReaderException) {
            temp.delete()
            return BookFileError(e.message ?: "下载失败")
        } catch (e: Throwable) {
            temp.delete()
            return BookFileError("下载失败: ${e.message}")
        }
    }

    /** 打开 OPDS 书：取得本地文件并写入书籍记录 */
    suspend fun openOpdsBook(coverPath: String, currentPaneIndex: Int): Any {
        // Splits at the first colon, so "opds:abc:x:y" gives container "abc" and entry "x:y";
        // "opds::42" and "opds:abc:" are rejected.
        val book = if (coverPath.startsWith("opds:")) {
            val stableId = coverPath.removePrefix("opds:")
            val split = stableId.indexOf(':')
            if (split > 0 && split < stableId.length - 1) {
                val containerId = stableId.substring(0, split)
                val entryId = stableId.substring(split + 1)
                if (containerId.isNotEmpty() && entryId.isNotEmpty()) OpdsBookRef(containerId, entryId) else null
            } else {
                null
            }
        } else {
            null
        }
        if (book == null) return OpenBookError("无效路径")
        val ctx = OpdsBridges.context ?: error("OpdsBridges not initialized")

        val cat = OpdsConnectionStore(ctx).findConnection(book.containerId)
            ?: return OpenBookError("服务器不存在")
        // Uses only the cached catalog entry; no catalog request is made here.
        val entry = synchronized(CatalogLinkStore) { CatalogLinkStore.cache["${book.containerId}:${book.entryId}"] }
        if (entry == null || entry.acquisitionLinks.isEmpty()) return OpenBookError("该条目无可下载内容")

        // 按 CatalogPrefs.preferredTypes 的顺序匹配格式，都不匹配时取第一个
        val acq = CatalogPrefs.preferredTypes.firstNotNullOfOrNull { pt ->
            (entry.acquisitionLinks as List<OpdsAcquisitionLink>).find { it.mimeType.equals(pt, ignoreCase = true) }
        } ?: (entry.acquisitionLinks as List<OpdsAcquisitionLink>).firstOrNull()
        ?: return OpenBookError("不支持的文件格式")

        // A fresh client is created for each open and closed on every result and error branch.
        val client: HttpClient = HttpClientProvider.createClient(cat.allowSelfSignedCert)
        val catalog = OpdsCatalogClient(cat, client)
        return try {
            // Always downloads through the shared OPDS instance, whatever kind this handler has.
            val fileRef = OPDS.loadBookFile(catalog, book.containerId, book.entryId, acq.url, acq.mimeType)
            // Cached and downloaded files are handled alike: the record is written before the path
            // and ID are returned.
            when (fileRef) {
                is BookFileError -> { client.close(); OpenBookError(fileRef.message) }
                is CachedBookFile -> {
                    val stableId = updateBookRecord(book, entry.title, fileRef.file)
                    client.close()
                    OpenedBook(fileRef.file.absolutePath, stableId)
                }
                is DownloadedBookFile -> {
                    val stableId = updateBookRecord(book, entry.title, fileRef.file)
                    client.close()
                    OpenedBook(fileRef.file.absolutePath, stableId)
                }
            }
        } catch (e: ReaderException) {
            Log.w("OpdsBridge", "openOpdsBook failed: ${e.message}")
            client.close()
            OpenBookError(describeError(e))
        } catch (e: Throwable) {
            Log.w("OpdsBridge", "openOpdsBook failed", e)
            client.close()
            OpenBookError(describeError(e))
        }
    }

    /** 按 cv:opds: 路径加载 OPDS 条目的封面 */
    suspend fun loadCover(coverPath: String): Any? {
        if (!coverPath.startsWith("cv:opds:")) return null
        val stableId = coverPath.removePrefix("cv:opds:")
        val split = stableId.indexOf(':')
        // Same rule as openOpdsBook: container and entry must both be non-empty.
        if (split <= 0 || split >= stableId.length - 1) return null
        val containerId = stableId.substring(0, split)
        val entryId = stableId.substring(split + 1)
        val ctx = OpdsBridges.context ?: error("OpdsBridges not initialized")
        val cat = OpdsConnectionStore(ctx).findConnection(containerId) ?: return null
        val e = synchronized(CatalogLinkStore) { CatalogLinkStore.cache["$containerId:$entryId"] } ?: return null
        // Prefers the full image over the thumbnail; this shadows the coverPath parameter.
        val coverPath = e.imageLink ?: e.thumbnailLink ?: return null
        return try {
            val client: HttpClient = HttpClientProvider.createClient(cat.allowSelfSignedCert)
            val catalog = OpdsCatalogClient(cat, client)
            // use closes the client even when the fetch throws.
            val bytes = client.use { withContext(Dispatchers.IO) { catalog.fetchBytes(coverPath) } }
            // The MIME type is always reported as "image/jpeg"; an empty body yields null.
            if (bytes.isNotEmpty()) CoverImage(bytes, "image/jpeg") else null
        } catch (ex: Throwable) {
            // Any failure, including client creation, is logged and yields null.
            Log.w("OpdsBridge", "Cover load failed for $containerId:$entryId", ex); null
        }
    }

    /** 插入或更新 Komga 书籍记录，新插入时返回 true */
    suspend fun upsertKomgaBook(
        dao: MangaDao, serverId: String, book: BookDto, seriesId: String, seriesName: String
    ): Boolean {
        val bookPath = "komga:" + serverId + ":" + book.id
        val coverPath = "cv:komga:$serverId:${book.id}"
        val existing = dao.getKomgaBookByPath(bookPath)
        if (existing == null) {
            val metadataTitle = book.metadata.title
            // An empty metadata title falls back to the book's name.
            val title = if (metadataTitle.length == 0) book.name else metadataTitle
            val pages = book.media.pagesCount
            // Empty series ID or name is stored as null.
            val storedSeriesId = if (seriesId.length == 0) null else seriesId
            val storedSeriesName = if (seriesName.length == 0) null else seriesName
            val record = Book(
                title = title, filePath = bookPath, coverPath = coverPath, totalPages = pages,
                source = "komga", seriesId = storedSeriesId, seriesName = storedSeriesName
            )
            // True only when the insert returned a positive row ID.
            return dao.insertBookWithStableId(record) > 0L
        }
        if (existing.coverPath != coverPath) {
            dao.updateBookCoverPath(existing.id, coverPath)
        }
        // orEmpty makes a stored null equal to "", so null versus "" triggers no update; when a
        // field does differ, both values are written as given, empty strings included.
        if (existing.seriesId.orEmpty() != seriesId || existing.seriesName.orEmpty() != seriesName) {
            dao.updateKomgaSeriesInfo(existing.id, seriesId, seriesName)
        }
        // Existing records always return false, even when they were updated.
        return false
    }

    /** 插入或更新 opds 书籍记录，返回书籍 ID */
    suspend fun updateBookRecord(
        b: OpdsBookRef, title: String, file: File
    ): Long {
        val database = OpdsBridges.database ?: error("OpdsBridges not initialized")
        val dao = database.mangaDao()
        val cp = "cv:opds:${b.containerId}:${b.entryId}"
        val rp = "opds:${b.containerId}:${b.entryId}"
        // Lookup is by the "opds:" path, not by file location.
        val bk = dao.getBookByPath(rp)
        if (bk == null) {
            // A new record takes its fileType from the local file's extension, e.g. "cbz".
            return dao.insertBookWithStableId(
                Book(title = title, filePath = rp, coverPath = cp,
                    source = "opds", fileType = file.extension)
            )
        }
        // For an existing record only the cover path is refreshed; title and fileType stay as they
        // were.
        if (bk.coverPath != cp) dao.updateBookCoverPath(bk.id, cp)
        return bk.id
    }

    companion object {
        @JvmField val KIND_0 = OpdsBookHandler(0)
        @JvmField val KIND_1 = OpdsBookHandler(1)
        @JvmField val KIND_2 = OpdsBookHandler(2)
        @JvmField val KIND_3 = OpdsBookHandler(3)
        @JvmField val KIND_4 = OpdsBookHandler(4)
        @JvmField val KIND_5 = OpdsBookHandler(5)
        @JvmField val KIND_7 = OpdsBookHandler(7)
        @JvmField val KIND_8 = OpdsBookHandler(8)
        @JvmField val KIND_9 = OpdsBookHandler(9)
        @JvmField val KIND_10 = OpdsBookHandler(10)
        @JvmField val KIND_11 = OpdsBookHandler(11)
        @JvmField val KIND_13 = OpdsBookHandler(13)
        @JvmField val KIND_14 = OpdsBookHandler(14)
        @JvmField val KIND_15 = OpdsBookHandler(15)
        @JvmField val KIND_16 = OpdsBookHandler(16)
        @JvmField val KIND_17 = OpdsBookHandler(17)
        @JvmField val KIND_19 = OpdsBookHandler(19)
        @JvmField val KIND_20 = OpdsBookHandler(20)
        @JvmField val KIND_21 = OpdsBookHandler(21)
        @JvmField val KIND_22 = OpdsBookHandler(22)
        @JvmField val NEVER_EQUAL_POLICY = OpdsBookHandler(23)
        @JvmField val KIND_24 = OpdsBookHandler(24)
        @JvmField val KIND_25 = OpdsBookHandler(25)
        @JvmField val KIND_26 = OpdsBookHandler(26)
        @JvmField val KIND_27 = OpdsBookHandler(27)
        @JvmField val KIND_28 = OpdsBookHandler(28)
        /**
         * openOpdsBook downloads through this instance, and coverHandler and bookHandler below
         * refer to it.
         */
        @JvmField val OPDS = OpdsBookHandler(29)

        /** The handlers CoverFetcher loads OPDS covers and opens OPDS books with. */
        @JvmField val coverHandler = OPDS
        @JvmField val bookHandler = OPDS

        /** 把异常转换为给用户看的错误文字 */
        @JvmStatic
        fun describeError(e: Throwable): String {
            val message = e.message ?: ""
            // Only an exception that is both a ReaderException and a DecodeException counts as an
            // authentication failure.
            if (e is ReaderException && e is DecodeException) {
                return "认证失败"
            }
            // Checks run in order and are case-sensitive: "connect timeout" gives "连接超时", while
            // "Timeout" falls through.
            if (message.contains("timeout") || message.contains("连接失败")) {
                return "连接超时"
            }
            if (message.contains("不存在")) {
                return "资源不存在"
            }
            if (message.contains("空间不足")) {
                return "存储空间不足"
            }
            // A null message becomes "" above, so it also ends up here as "打开失败".
            if (message.length == 0) {
                return "打开失败"
            }
            // Any other message is passed to the user unchanged.
            return message
        }
    }
}
