package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.sydedex.elroro.library.BrowseEntryRemote
import com.sydedex.elroro.library.ZipAsDirListing
import com.elroro.core.database.model.SmbSourceEntity
import com.sydedex.elroro.smb.SmbGateway
import com.sydedex.elroro.smb.SmbPasswordStore
import com.dorvatix.App
import com.dorvatix.data.Book
import com.dorvatix.data.MangaDao
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/**
 * SMB scanner.
 * Browses the directories of an SMB source and builds book entries whose
 * `filePath` and cover keys point into the share.
 */
object SmbScanner {

    /**
     * Read on the Main dispatcher when each event is posted. Setting it to null mutes events that
     * are still pending.
     */
    @Volatile
    var callback: Callback? = null

    val archiveExtensions = setOf(
        "zip", "cbz", "rar", "cbr", "7z", "cb7",
        "tar", "cbt",
        "pdf", "epub", "mobi", "azw3",
    )

    /** Lower-cased extension after the last '.', or an empty string when there is none. */
    private fun String.normalizeExtension(): String = substringAfterLast('.', "").lowercase()

    /** Display title for an entry name; uses [ChapterParser] when the smart_title_smb
     *  preference is on, otherwise strips the extension. */
    private fun formatTitle(s: String): String {
        // Drops any ':'-suffix, then keeps the last '/' segment. "dir/b.cbz:inner" gives "b.cbz".
        val no = s.substringBefore(':', s).substringAfterLast('/', s.substringBefore(':', s))
        val context = runCatching { App.instance }.getOrNull()
        val prefs: SharedPreferences? = runCatching {
            context?.getSharedPreferences("manga_reader", Context.MODE_PRIVATE)
        }.getOrNull()
        val smartTitle = prefs?.getBoolean("smart_title_smb", false) ?: false
        val t2s = prefs?.getBoolean("t2s_enabled", false) ?: false
        // Without smart titles only the final extension is removed. "a.b.cbz" becomes "a.b", and a
        // name with no '.' is kept whole.
        return if (smartTitle) ChapterParser.formatTitle(no, emptyList(), t2s) else no.substringBeforeLast('.', no)
    }

    private fun smbJoin(parent: String, child: String): String {
        // An empty parent means root, so the result has no leading '/'. "a/" joined with "/b"
        // gives "a/b".
        return if (parent.isEmpty()) child.trim('/') else "${parent.trim('/')}/${child.trim('/')}"
    }

    private fun addBookEntry(
        session: SessionHolder,
        bookRelPath: String,
        title: String,
        fileType: String,
        coverRelPath: String,
        pageCount: Int?,
    ) {
        val bookId = smbBookPath(session.source.id, session.source.share, bookRelPath)
        // The first entry for a book id wins. Later duplicates, such as a zip-as-dir directory and
        // its FolderGallery form, are dropped, so their titles and page counts are never used.
        if (session.seenFilePaths.containsKey(bookId)) return
        val finalTitle = title.ifEmpty { bookRelPath.substringAfterLast('/', bookRelPath) }
        val coverKey = smbCoverPath(session.source.id, session.source.share, coverRelPath)
        session.seenFilePaths[bookId] = Book(
            title = finalTitle,
            filePath = bookId,
            fileType = fileType,
            coverPath = coverKey,
            totalPages = pageCount ?: 0,
            source = "smb",
        )
    }

    /**
     * Re-stamps books with an empty `file_type` whose path contains a zip-as-dir
     * segment: the file type becomes that segment's extension and the cover key
     * points at the book path itself.
     */
    internal suspend fun repairZipAsDirBooks(dao: MangaDao, existing: List<Book>) {
        var fixed = 0
        for (book in existing) {
            if (book.fileType.isNotEmpty()) continue
            val parsed = book.filePath.removePrefix("smb:")
            // Keeps the text after the first ':', the part after "smb:" that follows the source
            // prefix. For "smb:7:share/a/b.zip:x/1.jpg" the segments are "share", "a", "b.zip:x",
            // "1.jpg". Each segment is then cut at its own ':', giving "b.zip".
            val packed = parsed.substringAfter(':', parsed)
            var zipName: String? = null
            for (seg in packed.split('/', '\\')) {
                val n = seg.substringBefore(':', seg)
                ZipAsDirListing.zipFileRootName(n) ?: continue
                // Only the first segment that is a zip root counts, so for nested archives the
                // outermost archive's extension becomes the file type.
                zipName = n.normalizeExtension(); break
            }
            if (zipName == null) continue
            dao.updateBook(
                book.copy(
                    fileType = zipName,
                    coverPath = "cv:smb:${book.filePath.removePrefix("smb:")}",
                )
            )
            fixed++
        }
        if (fixed > 0) Log.i("SmbScanner", "repaired $fixed zip-as-dir folder-books to archive books")
    }

    /**
     * Full scan of an SMB source, serialized per source id.
     */
    suspend fun scanFolderLocked(sourceId: Long, requestCancel: Boolean): Int {
        // Each source id gets one Mutex, which is never removed from the map. A second scan of the
        // same source waits here instead of running alongside. Different sources scan in parallel.
        val mutex = scanLocks.getOrPut(sourceId) { Mutex() }
        mutex.lock()
        return try {
            withContext(Dispatchers.IO) {
                val source = SmbGateway.getSource(sourceId) ?: run {
                    withContext(Dispatchers.Main) { callback?.onError(sourceId, "source not found") }
                    return@withContext -1
                }
                val entries = SessionHolder(source)
                val dao = App.instance.database.mangaDao()
                val existingBooks = dao.getSmbBooks(source.id)
                // Repair pass for older zip-as-dir rows that were stored without a file type.
                repairZipAsDirBooks(dao, existingBooks)
                try {
                    // Errors from listing are caught inside scanSmbDirectory. This catch covers
                    // anything else thrown mid-walk. Books already collected are still merged.
                    scanSmbDirectory(entries, "") { count ->
                        scanScope.launch(Dispatchers.Main) {
                            callback?.onScanResult(sourceId, source.displayName, count)
                        }
                    }
                } catch (e: Exception) {
                    Log.w("SmbScanner", "Scan failed for $sourceId", e)
                    entries.errorCount.incrementAndGet()
                }

                // The ZipAsDirListing cache is cleared after every scan, whether it succeeded or
                // failed.
                ZipAsDirListing.clearCache()
                Log.i("SmbScanner", "Scan done for $sourceId: ${entries.seenFilePaths.size} books, ${entries.errorCount.get()} dir errors")

                val scanned = entries.seenFilePaths.values.toList()
                // The cancel flag is read once, after the whole listing is done. A cancelled scan
                // still pays for the full walk but writes no merge or cleanup, and returns -2.
                if (requestCancel) return@withContext -2
                // Merge runs before stale deletion, so a book found again is updated rather than
                // deleted and re-inserted. Cancelling at 141 skips both, leaving the database as
                // the repair pass left it.
                dao.mergeBooks(scanned, existingBooks)
                // Stale rows are only removed after a scan in which every listing succeeded.
                val cleaned = if (entries.errorCount.get() == 0) dao.deleteStaleBooksById(existingBooks, scanned) else 0
                if (cleaned > 0) Log.i("SmbScanner", "Cleaned $cleaned stale books for $sourceId")
                scanned.size
            }
        } finally {
            // Unlocks on every path, including the early -1 and -2 returns, which only leave the
            // withContext block.
            mutex.unlock()
        }
    }

    private const val MAX_DIR_BOOKS = 20_000

    /**
     * Scans one SMB directory level. Each sub-directory becomes a folder book when a
     * book or image is found below it. Stops once [MAX_DIR_BOOKS] entries are collected.
     */
    private suspend fun scanSmbDirectory(
        session: SessionHolder,
        parentRelPath: String,
        progress: Function1<Int, Unit>?,
    ) {
        val listing = runCatching {
            SmbGateway.listDirectoryForScan(session.source, session.username, parentRelPath)
        }
        val error = listing.exceptionOrNull()
        if (error != null) {
            session.errorCount.incrementAndGet()
            if (parentRelPath.isEmpty()) {
                DebugToast.show("scan[smb] 根目录列出失败: ${error.message}")
            }
        }
        val entries = listing.getOrDefault(emptyList())
        // The root listing is logged and toasted even when listing failed, in which case it shows
        // 0 entries.
        if (parentRelPath.isEmpty()) {
            Log.i("SmbScanner", "root raw listing: ${entries.joinToString { "'${it.name}'[zip-as-dir=${ZipAsDirListing.zipFileRootName(it.name) != null}]" }}")
            DebugToast.show("scan[smb] 根目录(${entries.size}): ${entries.map { it.name }.joinToString { it }}")
        }
        for (entry in entries) {
            // The cap is checked once per entry at this level only. findFirstBookPath lookups are
            // not counted, and sub-levels are never recursed into here, so the cap applies to the
            // flat listing.
            if (session.seenFilePaths.size >= MAX_DIR_BOOKS) break
            if (entry.virtual) continue
            when (entry) {
                is BrowseEntryRemote.Directory -> {
                    // A zip-as-dir directory is collapsed to its archive without listing it.
                    val zipName0 = ZipAsDirListing.zipFileRootName(entry.relativeName)
                    if (zipName0 != null) {
                        // The book path uses the archive name from zipFileRootName, not the
                        // directory's display path, so it points at the archive file itself.
                        val zipRel0 = smbJoin(parentRelPath, zipName0)
                        addBookEntry(session, zipRel0, formatTitle(entry.name), zipName0.normalizeExtension(), zipRel0, null)
                        continue
                    }
                    val dirRelPath = smbJoin(parentRelPath, entry.relativeName)
                    // One probe per sub-directory, up to 8 levels deep, so a wide tree costs one
                    // or more remote listings per child. The folder book's cover is whatever is
                    // found first, which may be an archive instead of an image.
                    val firstImage = findFirstBookPath(session, dirRelPath, 0)
                    if (firstImage != null) {
                        val folderTitle = entry.name.ifEmpty { dirRelPath.substringAfterLast('/', dirRelPath) }
                        addBookEntry(session, dirRelPath, folderTitle, "", firstImage, null)
                    }
                }
                is BrowseEntryRemote.FolderGallery -> {
                    val zipName = ZipAsDirListing.zipFileRootName(entry.relativeName)
                    if (zipName != null) {
                        val zipRel = smbJoin(parentRelPath, zipName)
                        addBookEntry(
                            session, zipRel, formatTitle(entry.name),
                            zipName.normalizeExtension(), zipRel, entry.pageCount.takeIf { it > 0 }
                        )
                        continue
                    }
                    if (entry.imageFileNames.isEmpty()) continue
                    val folderRelPath = smbJoin(parentRelPath, entry.relativeName)
                    val folderTitle = entry.name.ifEmpty { folderRelPath.substringAfterLast('/', folderRelPath) }
                    val firstImage = entry.imageFileNames.first()
                    val coverRelPath = smbJoin(folderRelPath, firstImage)
                    addBookEntry(session, folderRelPath, folderTitle, "", coverRelPath, entry.pageCount.takeIf { it > 0 })
                }
                is BrowseEntryRemote.ArchiveGallery -> {
                    val relPath = smbJoin(parentRelPath, entry.fileName)
                    addBookEntry(
                        session, relPath, formatTitle(entry.name),
                        entry.name.normalizeExtension(), relPath,
                        entry.pageCount.takeIf { it > 0 },
                    )
                }
                is BrowseEntryRemote.VideoFile -> { /* not a book source */ }
                else -> {
                    val ext = entry.name.normalizeExtension()
                    if (ext in archiveExtensions) {
                        val ap = smbJoin(parentRelPath, entry.name)
                        addBookEntry(session, ap, formatTitle(entry.name), ext, ap, null)
                    }
                }
            }
            // Progress reports the running total of distinct books after every entry, including
            // entries that added nothing.
            if (session.seenFilePaths.isNotEmpty() && progress != null) {
                progress.invoke(session.seenFilePaths.size)
            }
        }
    }

    /** Depth-first search for the first image, archive or supported file below a directory, at most 8 levels deep. */
    private suspend fun findFirstBookPath(session: SessionHolder, dirRelPath: String, depth: Int): String? {
        // Depth 0 is the directory itself, so at most 9 levels are listed (0..8). Listing failures
        // count as empty and are added to errorCount.
        if (depth > 8) return null
        val entries = runCatching {
            SmbGateway.listDirectory(session.source, session.username, dirRelPath, false)
        }.onFailure { session.errorCount.incrementAndGet() }.getOrDefault(emptyList())
        for (entry in entries) {
            when (entry) {
                is BrowseEntryRemote.FolderGallery -> {
                    if (entry.imageFileNames.isNotEmpty()) {
                        return smbJoin(smbJoin(dirRelPath, entry.relativeName), entry.imageFileNames.first())
                    }
                }
                is BrowseEntryRemote.ArchiveGallery -> return smbJoin(dirRelPath, entry.fileName)
                is BrowseEntryRemote.Directory -> {
                    val dp = smbJoin(dirRelPath, entry.relativeName)
                    val found = findFirstBookPath(session, dp, depth + 1)
                    if (found != null) return found
                }
                else -> {
                    if (entry.name.normalizeExtension() in archiveExtensions) return smbJoin(dirRelPath, entry.name)
                }
            }
        }
        return null
    }

    private val pendingPaths = Collections.newSetFromMap(
        ConcurrentHashMap<String, Boolean>()
    )
    private val scanLocks = ConcurrentHashMap<Long, Mutex>()
    /** Folders the last scan of each source skipped, by source id. */
    val skippedDirsBySource = ConcurrentHashMap<Long, Int>()
    /** Books the last scan of each source removed, by source id. */
    val prunedBySource = ConcurrentHashMap<Long, Int>()
    private val scanScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Stores the books of a scan: a book already in the library under the same path keeps its row
     * and reading state and takes the scanned title, type, cover and page count; the others are
     * inserted.
     */
    private suspend fun MangaDao.mergeBooks(scanned: List<Book>, existing: List<Book>) {
        val byPath = existing.filter { it.source == "smb" }.associateBy { it.filePath }
        val fresh = ArrayList<Book>()
        for (book in scanned) {
            val old = byPath[book.filePath]
            if (old == null) {
                fresh.add(book)
            } else {
                updateBook(old.copy(
                    title = book.title,
                    fileType = book.fileType,
                    coverPath = book.coverPath,
                    totalPages = if (book.totalPages > 0) book.totalPages else old.totalPages,
                ))
            }
        }
        if (fresh.isNotEmpty()) insertBooks(fresh)
    }

    /** Removes the source's books that the scan no longer found; gives how many went. */
    private suspend fun MangaDao.deleteStaleBooksById(existing: List<Book>, scanned: List<Book>): Int {
        val found = scanned.mapTo(HashSet()) { it.filePath }
        val stale = existing.filter { it.source == "smb" && it.filePath !in found }
        for (book in stale) deleteBook(book)
        return stale.size
    }

    /** Told of scan results and failures, on the Main dispatcher. */
    interface Callback {
        fun onError(sourceId: Long, message: String)

        fun onScanResult(sourceId: Long, sourceName: String, count: Int)
    }

    /**
     * One scan of [source]: the password every listing logs in with (the source's stored one
     * unless given), the books found so far by book path, and the failed listings.
     */
    private class SessionHolder(
        val source: SmbSourceEntity,
        val username: String = SmbPasswordStore.get(source.id).orEmpty(),
        val seenFilePaths: MutableMap<String, Book> = LinkedHashMap(),
        val errorCount: AtomicInteger = AtomicInteger(),
    )

    /** Scans the share from [parentRelPath] into [ctx]: its books by path, and the folders that failed to list. */
    suspend fun scanDirectory(ctx: ScanContext<SmbSourceEntity>, parentRelPath: String, progress: ((Int) -> Unit)?) =
        scanSmbDirectory(SessionHolder(ctx.source, ctx.password, ctx.discovered, ctx.skippedDirs), parentRelPath, progress)
}
