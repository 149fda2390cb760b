/*
 * Turns one WebDAV source into Book records held in a map keyed by library path, and converts
 * stored folder books whose path runs through a zip into archive books. The private scanDirectory
 * lists one directory and makes books from archives, zip-as-directory entries, image folders and
 * plain subfolders; a plain subfolder only becomes a book when findFirstPagePath finds a first
 * page beneath it. Listing failures never throw; they add to a shared counter of failed folders.
 * The public scanDirectory wraps a ScanContext in a Scan, and scanFolderLocked runs one source's
 * scans one at a time under a per-source Mutex.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.elroro.core.database.model.WebDavSourceEntity
import com.sydedex.elroro.library.BrowseEntryRemote
import com.sydedex.elroro.library.ZipAsDirListing
import com.sydedex.elroro.webdav.WebDavGateway
import com.dorvatix.App
import com.dorvatix.data.Book
import com.dorvatix.data.MangaDao
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

object WebDavScanner {
    private const val TAG = "WebDavScanner"
    /**
     * Checked before each entry and each entry adds at most one book, so a scan stops growing at
     * exactly 20,000 books.
     */
    private const val MAX_BOOKS = 20_000
    /**
     * findFirstPagePath starts at depth 0 and stops once depth passes 8, so at most nine levels
     * are listed under one folder.
     */
    private const val MAX_DEPTH = 8

    /**
     * Volatile so a value set on one thread is seen by readers on other threads.
     */
    @Volatile
    var scanState: ScanContext<WebDavSourceEntity>? = null

    /**
     * Matched against the lowercased extension from normalizeExtension, so "A.CBZ" counts as
     * "cbz".
     */
    val archiveExtensions = setOf("zip", "cbz", "rar", "cbr", "7z", "cb7", "tar", "cbt", "pdf", "epub", "mobi", "azw3")
    /**
     * One Mutex per source id, created on first use in scanFolderLocked.
     */
    private val locks = ConcurrentHashMap<Long, Mutex>()
    private val scanningIds: MutableSet<String> = Collections.newSetFromMap(ConcurrentHashMap())
    private val activeJobs = ConcurrentHashMap<Long, Job>()
    private val scanResults = ConcurrentHashMap<Long, Int>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Text after the last dot, lowercased; "Vol.1.CBZ" gives "cbz" and a name with no dot gives
     * "".
     */
    private fun normalizeExtension(name: String): String = name.substringAfterLast('.', "").lowercase()

    /**
     * Only the ends of each part are trimmed: joinPath("", "/x/") gives "x" and joinPath("/a/",
     * "b") gives "a/b".
     */
    private fun joinPath(base: String, name: String): String = if (base.isEmpty()) name.trim('/') else "${base.trim('/')}/${name.trim('/')}"

    private fun putBookEntry(
        scan: Scan,
        path: String,
        title: String,
        fileType: String,
        relPath: String,
        pageCount: Int?,
    ) {
        // Source 3 with path "/a/b.cbz" gives "webdav:3:a/b.cbz"; when two entries share a path,
        // the first one is kept.
        val libPath = "webdav:${scan.source.id}:${path.trim('/')}"
        if (scan.store.containsKey(libPath)) return
        val finalTitle = title.ifEmpty { path.substringAfterLast('/') }

        // For archives relPath is the archive itself and for folders it is the first image, so the
        // cover path always names something that can be read.
        scan.store[libPath] = Book(
            title = finalTitle,
            filePath = libPath,
            fileType = fileType,
            coverPath = "cv:webdav:${scan.source.id}:${relPath.trim('/')}",
            totalPages = pageCount ?: 0,
            source = "webdav",
        )
    }

    /**
     * 展示标题：先取最后一级文件或文件夹名；
     * - `smart_title_webdav` 开 → 走 [ChapterParser.formatTitle] 提取作品名（按 `t2s_enabled` 决定是否转简体）；
     * - 未开 → 仅去扩展名。
     * 取不到 App 或偏好设置时按两个开关都关闭处理。
     */
    internal fun toDisplayTitle(raw: String): String {
        // Cuts at the first ':' before taking the last segment, so "x/a.zip:inner" gives "a.zip".
        val lastSeg = raw.substringBefore(':').substringAfterLast('/')
        val app = runCatching { App.instance }.getOrNull()
        val prefs = runCatching { app!!.getSharedPreferences("manga_reader", Context.MODE_PRIVATE) }.getOrNull()
        val smartTitle = prefs?.getBoolean("smart_title_webdav", false) ?: false
        val toSimplified = prefs?.getBoolean("t2s_enabled", false) ?: false
        return if (smartTitle) {
            ChapterParser.formatTitle(lastSeg, emptyList(), toSimplified)
        } else {
            // Only the last extension goes: "a.b.cbz" gives "a.b", and a name with no dot is
            // returned unchanged.
            lastSeg.substringBeforeLast('.')
        }
    }

    /**
     * 向下找首页，按 listing 顺序深度优先，深度超过 [MAX_DEPTH] 时放弃：
     * * 有图的 FolderGallery → 其首图；
     * * ArchiveGallery 或扩展名属于归档的文件 → 自身；
     * * 子目录 → 递归，取第一个找到的结果。
     * 列目录失败按空目录处理；找不到返回 null。
     */
    private suspend fun findFirstPagePath(
        scan: Scan,
        dir: String,
        depth: Int,
    ): String? {
        if (depth > MAX_DEPTH) return null
        // A folder that fails to list adds to the failed-folder count and is then searched as if
        // empty.
        val entries = runCatching { WebDavGateway.listDirectory(scan.source, scan.cache, dir, false) }
            .onFailure { scan.total.incrementAndGet() }.getOrDefault(emptyList())
        for (entry in entries) {
            when (entry) {
                is BrowseEntryRemote.FolderGallery -> {
                    if (entry.imageFileNames.isNotEmpty()) {
                        // With dir "a", relativeName "b" and first image "001.jpg" the result is
                        // "a/b/001.jpg".
                        return joinPath(joinPath(dir, entry.relativeName), entry.imageFileNames.first())
                    }
                }
                is BrowseEntryRemote.ArchiveGallery -> return joinPath(dir, entry.fileName)
                is BrowseEntryRemote.Directory -> {
                    val sub = joinPath(dir, entry.relativeName)
                    // Returns on the first hit; a miss moves on to the next sibling, which makes
                    // the search depth first.
                    findFirstPagePath(scan, sub, depth + 1)?.let { return it }
                }
                else -> if (normalizeExtension(entry.name) in archiveExtensions) return joinPath(dir, entry.name)
            }
        }
        return null
    }

    /**
     * 列出单个目录，把其中可读的条目收集为 Book（最多 [MAX_BOOKS] 本，跳过 virtual 条目）。
     * 普通子目录不逐层收集，只通过 [findFirstPagePath] 找首页，找到才建书。
     * 列目录失败时计数加一，根目录失败另写日志。
     */
    private suspend fun scanDirectory(
        scan: Scan,
        dir: String,
        onProgress: ((Int) -> Unit)?,
    ) {
        val listing = runCatching { WebDavGateway.listDirectory(scan.source, scan.cache, dir, false) }
        listing.exceptionOrNull()?.let { e ->
            scan.total.incrementAndGet()
            // Every failure is counted, but only a root failure is also reported.
            if (dir.isEmpty()) reportProgress("scan[dav] 根目录列出失败: ${e.message}")
        }
        val entries = listing.getOrDefault(emptyList())

        if (dir.isEmpty()) {
            Log.i(TAG, "root raw listing: ${entries.joinToString { "'${it.name}' vf=${it.virtual}" }}")
            reportProgress("scan[dav] 根目录(${entries.size}): ${entries.map { it.name }.joinToString { "'$it'" }}")
        }

        for (entry in entries) {
            // Checked before each entry, so an entry that would push the count past MAX_BOOKS is
            // never handled.
            if (scan.store.size >= MAX_BOOKS) break
            if (entry.virtual) continue

            when {
                entry is BrowseEntryRemote.Directory -> {
                    // 目录实为 zip 内容：按归档建书。
                    val zipFullPath = ZipAsDirListing.zipFileRootName(entry.relativeName)
                    if (zipFullPath != null) {
                        val libPath = joinPath(dir, zipFullPath)
                        val rawTitle = toDisplayTitle(entry.name)
                        val ext = normalizeExtension(zipFullPath)
                        putBookEntry(scan, libPath, rawTitle, ext, libPath, null)
                        continue
                    }

                    // 普通文件夹：找到首页才建书，首页作为封面路径。
                    val folderPath = joinPath(dir, entry.relativeName)
                    // This may list many levels below the folder; fileType "" marks a folder book
                    // and the found page becomes its cover.
                    findFirstPagePath(scan, folderPath, 0)?.let { pagePath ->
                        val title = entry.name.ifEmpty { folderPath.substringAfterLast('/') }
                        putBookEntry(scan, folderPath, title, "", pagePath, null)
                    }
                }

                // Videos never become books.
                entry is BrowseEntryRemote.VideoFile -> Unit
                entry is BrowseEntryRemote.FolderGallery -> {
                    // 图集实为 zip 内容：按归档建书。
                    val zipFullPath = ZipAsDirListing.zipFileRootName(entry.relativeName)
                    if (zipFullPath != null) {
                        val libPath = joinPath(dir, zipFullPath)
                        // takeIf turns a zero or negative page count into null, which putBookEntry
                        // stores as 0.
                        putBookEntry(scan, libPath, toDisplayTitle(entry.name), normalizeExtension(zipFullPath), libPath, entry.pageCount.takeIf { it > 0 })
                        continue
                    }
                    // A gallery with no images gets no book.
                    if (entry.imageFileNames.isEmpty()) continue
                    // 直接含图的文件夹：以首图作为封面路径，fileType 为空。
                    val folderPath = joinPath(dir, entry.relativeName)
                    val rawTitle = entry.name.ifEmpty { folderPath.substringAfterLast('/') }
                    val firstImage = joinPath(folderPath, entry.imageFileNames.first())
                    putBookEntry(scan, folderPath, rawTitle, "", firstImage, entry.pageCount.takeIf { it > 0 })
                }
                entry is BrowseEntryRemote.ArchiveGallery -> {
                    val libPath = joinPath(dir, entry.fileName)
                    // The path uses fileName but the extension and title come from name.
                    putBookEntry(scan, libPath, toDisplayTitle(entry.name), normalizeExtension(entry.name), libPath, entry.pageCount.takeIf { it > 0 })
                }
                else -> {
                    val ext = normalizeExtension(entry.name)
                    if (ext in archiveExtensions) {
                        val libPath = joinPath(dir, entry.name)
                        putBookEntry(scan, libPath, toDisplayTitle(entry.name), ext, libPath, null)
                    }
                }
            }
            // Reports the map size after each entry once any book exists; an entry skipped as a
            // duplicate leaves the reported count unchanged.
            if (scan.store.isNotEmpty()) onProgress?.invoke(scan.store.size)
        }
    }

    /**
     * 修复 fileType 为空、但路径中某段是 zip 根名的书：改为归档书，并重设 cacheDir。
     */
    internal suspend fun repairZipFolderBooks(
        dao: MangaDao,
        existing: List<Book>,
    ) {
        var repaired = 0
        for (book in existing) {
            // 已有 fileType 的书无需修复。
            if (book.fileType.isNotEmpty()) continue
            // 取路径中第一个能识别为 zip 根名的段，由其扩展名决定 fileType。
            val resolved = book.filePath.removePrefix("webdav:")
                .substringAfter(':')
                .split('/', '\\')
                .firstNotNullOfOrNull { seg ->
                    seg.substringBefore(':')
                        .takeIf { ZipAsDirListing.zipFileRootName(it) != null }
                        ?.let(::normalizeExtension)
                }
            if (resolved != null) {
                // filePath stays as it is; the cover becomes "cv:webdav:" plus source id and path,
                // the same form putBookEntry gives archive covers.
                dao.updateBook(
                    book.copy(
                        fileType = resolved,
                        coverPath = "cv:webdav:${book.filePath.removePrefix("webdav:")}",
                    ),
                )
                repaired++
            }
        }
        // Logs only when at least one book changed.
        if (repaired > 0) {
            Log.i(TAG, "repaired $repaired zip-as-dir folder-books to archive books")
        }
    }

    private suspend fun scanFolderLocked(
        sourceId: Long,
        recursive: Boolean,
    ): Int {
        // getOrPut on a ConcurrentMap never replaces a value that is already there, so concurrent
        // callers for one source share a Mutex.
        val mutex = locks.getOrPut(sourceId) { Mutex() }
        return mutex.withLock {
            withContext(Dispatchers.IO) {
                // The call's own result is dropped; what is returned is the skipped-folder count
                // stored for this source, or 0 when none is stored.
                scanWebDavSource(sourceId).let { skippedDirsBySource[sourceId] ?: 0 }
            }
        }
    }

    /** Folders the last scan of each source skipped, by source id. */
    val skippedDirsBySource = ConcurrentHashMap<Long, Int>()
    /** Books the last scan of each source removed, by source id. */
    val prunedBySource = ConcurrentHashMap<Long, Int>()

    /**
     * One scan of [source]: the password every listing logs in with ([cache]), the books found so
     * far by book path ([store]) and the folders that failed to list ([total]).
     */
    private class Scan(
        val source: WebDavSourceEntity,
        val cache: String,
        val store: MutableMap<String, Book>,
        val total: AtomicInteger,
    )

    /** Scans the source from [dir] into [ctx]: its books by path, and the folders that failed to list. */
    suspend fun scanDirectory(ctx: ScanContext<WebDavSourceEntity>, dir: String, onProgress: ((Int) -> Unit)?) =
        scanDirectory(Scan(ctx.source, ctx.password, ctx.discovered, ctx.skippedDirs), dir, onProgress)
}
