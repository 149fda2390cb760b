package unnamed

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.dorvatix.data.Book
import com.dorvatix.data.Folder
import com.dorvatix.data.MangaDao
import com.dorvatix.data.stableBookId
import com.sydedex.elroro.library.ArchiveAccess
import com.sydedex.elroro.library.PfdArchiveByteSource
import com.sydedex.elroro.library.document.PdfImageEngine
import com.sydedex.elroro.library.isArchiveFileName
import com.sydedex.elroro.library.isDocumentFileName
import com.sydedex.elroro.library.isDotHiddenName
import com.sydedex.elroro.library.isImageFileName
import com.sydedex.elroro.library.isProtectedSystemName
import com.sydedex.elroro.library.isZipArchiveFileName
import com.sydedex.elroro.library.naturalCompare
import java.util.concurrent.atomic.AtomicBoolean
import java.util.zip.ZipInputStream
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import okio.FileSystem

/**
 * Brings the folders the user picked (document trees) into the library's books table: a folder
 * holding pictures is a book ("d:AUTHORITY|TREE|DOC"), each archive or document file is a book
 * ("a:AUTHORITY|TREE|DOC"), with its page count and its cover ("cv:" before its path).
 */
class BookSyncProcessor(val context: Context, val dao: MangaDao) {
    /** Where the follow-up jobs of a folder sync run, past the screen that started them. */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    companion object {
        /** One tree scan at a time. */
        @JvmField val scanMutex = Mutex()
    }

    /**
     * Walks the folder whose children [childrenUri] lists, below the tree [treeUri] whose root is
     * [rootDocId], adding its books to [found] and reporting their count to [onProgress].
     */
    fun scanTree(authority: String, treeUri: String, rootDocId: String, childrenUri: Uri, found: ArrayList<Book>, onProgress: ScanCallbackLambda) {
        val tree = Uri.parse(treeUri)
        val columns = arrayOf(
            DocumentsContract.Document.COLUMN_DOCUMENT_ID,
            DocumentsContract.Document.COLUMN_DISPLAY_NAME,
            DocumentsContract.Document.COLUMN_MIME_TYPE,
            DocumentsContract.Document.COLUMN_LAST_MODIFIED,
            DocumentsContract.Document.COLUMN_SIZE,
        )
        class Child(val id: String, val name: String, val dir: Boolean, val mtime: Long, val size: Long)
        val children = ArrayList<Child>()
        context.contentResolver.query(childrenUri, columns, null, null, null)?.use { c ->
            while (c.moveToNext()) {
                val name = c.getString(1) ?: continue
                if (isDotHiddenName(name) || isProtectedSystemName(name)) continue
                children += Child(c.getString(0), name, c.getString(2) == DocumentsContract.Document.MIME_TYPE_DIR, c.getLong(3), c.getLong(4))
            }
        }
        children.sortWith { a, b -> naturalCompare(a.name, b.name) }
        val folderId = DocumentsContract.getDocumentId(childrenUri)
        val images = children.filter { !it.dir && isImageFileName(it.name) }
        if (images.isNotEmpty()) {
            val path = "d:$authority|$rootDocId|$folderId"
            val name = if (folderId == rootDocId) displayName(tree) else folderId.substringAfterLast('/').substringAfterLast(':')
            found += Book(title = name, filePath = path, coverPath = "cv:$path", totalPages = images.size,
                sourceMtimeMs = images.maxOf { it.mtime })
            onProgress.invoke(found.size)
        }
        for (child in children) {
            if (child.dir) {
                scanTree(authority, treeUri, rootDocId, DocumentsContract.buildChildDocumentsUriUsingTree(tree, child.id), found, onProgress)
            } else if (isArchiveFileName(child.name) || isDocumentFileName(child.name)) {
                val path = "a:$authority|$rootDocId|${child.id}"
                val doc = DocumentsContract.buildDocumentUriUsingTree(tree, child.id)
                found += Book(title = child.name.substringBeforeLast('.'), filePath = path,
                    fileType = child.name.substringAfterLast('.').lowercase(), coverPath = "cv:$path",
                    totalPages = pageCount(child.name, doc, "cv:$path"), sourceMtimeMs = child.mtime, sourceSizeBytes = child.size)
                onProgress.invoke(found.size)
            }
        }
    }

    /** The pictures of a zip, of another archive (tar, rar, 7z), or of a PDF (whose first one is kept as the book's cover); 0 when not known before opening. */
    private fun pageCount(name: String, doc: Uri, coverPath: String): Int = runCatching {
        when {
            isZipArchiveFileName(name) -> context.contentResolver.openInputStream(doc)!!.use { input ->
                ZipInputStream(input).use { zip ->
                    generateSequence { zip.nextEntry }.count { !it.isDirectory && isImageFileName(it.name) }
                }
            }
            name.endsWith(".pdf", true) -> PdfImageEngine.open(PfdArchiveByteSource(context.contentResolver.openFileDescriptor(doc, "r")!!, true))!!.use { pdf ->
                pdf.extractToCache(coverPath.hashCode().toString(), 0)?.let { BookRepository(context).writeCachedCover(coverPath, FileSystem.SYSTEM.read(it) { readByteArray() }) }
                pdf.pageCount
            }
            isArchiveFileName(name) -> runBlocking { ArchiveAccess.pageCount(PfdArchiveByteSource(context.contentResolver.openFileDescriptor(doc, "r")!!, true)) }
            else -> 0
        }
    }.getOrDefault(0)

    /** Adds an empty .nomedia file at the root of the picked tree [tree], so the gallery skips its pictures. */
    fun addNoMedia(tree: Uri) {
        val root = DocumentsContract.buildDocumentUriUsingTree(tree, DocumentsContract.getTreeDocumentId(tree))
        DocumentsContract.createDocument(context.contentResolver, root, "application/octet-stream", ".nomedia")
    }

    /** The name a picked tree shows: its folder's name. */
    fun displayName(tree: Uri): String =
        DocumentsContract.getTreeDocumentId(tree).trimEnd('/').substringAfterLast('/').substringAfterLast(':')

    /** Writes the scanned books [items] into the library under their stable ids. */
    suspend fun scan(items: List<Any>) {
        @Suppress("UNCHECKED_CAST")
        dao.insertBooksWithStableId(items as List<Book>)
    }

    /** The three path prefixes of the books below [folder]'s tree, as the folder queries take them. */
    fun prefixes(folder: Folder): Array<String> {
        val tree = Uri.parse(folder.treeUri)
        val root = DocumentsContract.getTreeDocumentId(tree)
        return arrayOf("a:${tree.authority}|$root|%", "d:${tree.authority}|$root|%", "z:a:${tree.authority}|$root|%")
    }
}

/** Reports the count of books a tree scan has found so far to the import's progress. */
class ScanCallbackLambda(private val onProgress: Any?, @Suppress("UNUSED_PARAMETER") kind: Int) {
    operator fun invoke(count: Int) {
        (onProgress as? MutableIntState)?.intValue = count
    }
}

/** What a folder sync changed: books added, books gone, and whether it was cut short. */
data class FolderSyncResult(val added: Int, val removed: Int, val aborted: Boolean)

/**
 * Imports the picked tree [uri]: records it as a folder, scans it (MangaTaskLambda kind 6) and
 * adds the books not in the library yet; gives the count of books found.
 */
class UriImportLambda(private val importer: BookSyncProcessor, private val uri: Uri, private val progress: MutableIntState, @Suppress("UNUSED_PARAMETER") kind: Int) {
    suspend operator fun invoke(scope: CoroutineScope): Any {
        val dao = importer.dao
        val folder = dao.getFolderByUri(uri.toString())
            ?: Folder(treeUri = uri.toString(), displayName = importer.displayName(uri)).let { it.copy(id = dao.insertFolder(it)) }
        @Suppress("UNCHECKED_CAST")
        val found = MangaTaskLambda(uri, importer, progress, 6).invoke(scope) as List<Book>
        FolderBooksLambda(importer, folder, found, 13).invoke(scope)
        return found.size
    }
}

/** Whether the root of the picked tree [uri] holds a .nomedia file (kind 1). */
class UriCheckLambda(@Suppress("UNUSED_PARAMETER") kind: Int, private val importer: BookSyncProcessor, private val uri: Uri) {
    operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: CoroutineScope): Any {
        val children = DocumentsContract.buildChildDocumentsUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri))
        return importer.context.contentResolver.query(children, arrayOf(DocumentsContract.Document.COLUMN_DISPLAY_NAME), null, null, null)?.use { c ->
            var has = false
            while (!has && c.moveToNext()) has = c.getString(0) == ".nomedia"
            has
        } ?: false
    }
}

/** Scans [folder]'s tree again (MangaTaskLambda kind 6); an interrupted scan sets [cancelled] and gives nothing. */
class FolderScanLambda(private val folder: Folder, private val importer: BookSyncProcessor, private val cancelled: AtomicBoolean, private val onProgress: Any?) {
    suspend operator fun invoke(scope: CoroutineScope): Any = try {
        MangaTaskLambda(Uri.parse(folder.treeUri), importer, onProgress, 6).invoke(scope)!!
    } catch (e: CancellationException) {
        cancelled.set(true)
        emptyList<Book>()
    }
}

/**
 * Writes a scan of [folder] into the library: books not there yet are added and auto-tagged from
 * their ComicInfo.xml (BatchSyncTask), books of the folder the scan no longer finds are taken out,
 * and the folder's scan time is recorded.
 */
class FolderBooksLambda(private val importer: BookSyncProcessor, private val folder: Folder, private val scanned: List<Book>, @Suppress("UNUSED_PARAMETER") kind: Int) {
    suspend operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: CoroutineScope): Any {
        val dao = importer.dao
        val (a, d, z) = importer.prefixes(folder)
        val existing = dao.getBooksByFolderParams(a, d, z)
        val paths = scanned.mapTo(HashSet()) { it.filePath }
        // A hidden folder's books stay hidden when new ones come in.
        val hidden = existing.isNotEmpty() && existing.all { it.isHidden }
        val known = existing.associateBy { it.filePath }
        val added = ArrayList<Book>()
        for (book in scanned) {
            val old = known[book.filePath]
            if (old == null) added += book.copy(id = stableBookId(book.filePath), isHidden = hidden)
            else if (old.totalPages != book.totalPages && book.totalPages > 0) dao.updateBook(old.copy(totalPages = book.totalPages))
        }
        val batch = BatchSyncTask(importer, added)
        batch.run()
        batch.runAutoTag()
        val gone = existing.filter { it.filePath !in paths }.map { it.id }
        if (gone.isNotEmpty()) dao.deleteBooksByIds(gone)
        dao.updateFolder(folder.copy(lastScanAt = System.currentTimeMillis()))
        return Unit
    }
}

/** After a folder sync: books whose folder is no longer imported leave the library. */
class LibraryRefreshLambda(private val importer: BookSyncProcessor, @Suppress("UNUSED_PARAMETER") kind: Int) {
    suspend operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: CoroutineScope): Any {
        val dao = importer.dao
        val roots = dao.getAllFoldersList().map { importer.prefixes(it) }
        val orphans = dao.getAllBooksAnyHidden().filter { book ->
            book.source == "local" && (book.filePath.startsWith("a:") || book.filePath.startsWith("d:")) &&
                roots.none { p -> p.any { book.filePath.startsWith(it.removeSuffix("%")) } }
        }
        if (orphans.isNotEmpty()) dao.deleteBooksByIds(orphans.map { it.id })
        return Unit
    }
}

/**
 * The import of a picked folder that the picker's result launches: MangaTaskLambda kind 1 (scan
 * with its progress, the count's toast, then the .nomedia offer through [pendingUri]).
 */
class ImportPickedUriTask(
    private val context: Context,
    private val uri: Uri,
    private val scanning: MutableState<*>,
    private val status: MutableState<*>,
    private val progress: MutableIntState,
    private val importer: BookSyncProcessor,
    private val pendingUri: MutableState<*>,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        MangaTaskLambda(context, uri, scanning as MutableState<Boolean>, status as MutableState<String>, progress, importer, pendingUri).invoke(scope)
    }
}
