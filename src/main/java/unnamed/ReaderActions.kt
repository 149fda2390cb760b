package unnamed

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import java.io.File
import java.util.zip.ZipException
import com.dorvatix.data.Book
import com.dorvatix.data.MangaDao
import com.dorvatix.data.ReaderConfig
import com.dorvatix.native_.RemotePageSupply
import com.dorvatix.native_.openKomgaPages
import com.dorvatix.native_.openSmbPages
import arrow.autoCloseScope
import com.sydedex.elroro.gallery.PageLoader
import com.sydedex.elroro.gallery.UseStreamArchivePageLoaderBody
import com.sydedex.elroro.gallery.useDocumentExtractPageLoader
import com.sydedex.elroro.gallery.useSolidExtractPageLoader
import com.sydedex.elroro.library.isMobiFileName
import com.sydedex.elroro.library.isDocumentFileName
import com.sydedex.elroro.library.isEpubFileName
import com.sydedex.elroro.library.isSolidArchiveFileName
import com.sydedex.elroro.library.isTarArchiveFileName
import com.sydedex.elroro.library.FileArchiveByteSource
import com.sydedex.elroro.library.PfdArchiveByteSource
import com.sydedex.elroro.library.RemoteArchiveOpen
import com.sydedex.elroro.webdav.WebDavPasswordStore
import com.sydedex.elroro.webdav.WebDavRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** An entry of a folder or archive level that BookLoader lists: ReaderSession's sibling entry. */
typealias DirEntry = ReaderSession.Sibling

/** A time BookLoader marks: when a book's open began (0 for a remote book). */
class TimestampState {
    var millis = 0L
    fun mark(time: Long) { millis = time }
}

/** What a chapter path opens to: its path stack and its listing (empty when it lists nothing). */
class OpenedSource(val paths: List<String>, val entries: List<DirEntry>)

/** Whether the flag [state] holds is on. */
fun isSet(state: MutableState<*>): Boolean = state.value == true

/** Fills in a folder book's page count from its listing (BookLoader's background step for a "d:" folder). */
suspend fun ReaderSession.syncBook(book: Book, dao: MangaDao, scope: CoroutineScope) {
    val pages = BookRepository(context).entries(book.filePath)
    if (book.totalPages == 0 && pages.isNotEmpty()) dao.updateTotalPages(book, pages.size)
}

/** BookLoader's steps: the states of the reader it opens a book into, and the page load of every kind of book. */
object ReaderActions {
    fun setBusy(state: MutableState<Boolean>, busy: Boolean) { state.value = busy }
    fun getLoadJob(state: MutableState<Job?>): Job? = state.value
    fun setCurrentBook(state: MutableState<Book?>, book: Book?) { state.value = book }
    fun resetProgress(state: MutableState<Float>) { state.value = 0f }
    fun setPathStack(state: MutableState<List<String>>, paths: List<String>) { state.value = paths }
    fun getPathStack(state: MutableState<List<String>>): List<String> = state.value
    fun setLoadingVisible(state: MutableState<Boolean>, visible: Boolean) { state.value = visible }
    fun shouldApplySettings(state: MutableState<Boolean>): Boolean = state.value
    fun setErrorMessage(state: MutableState<String>, message: String) { state.value = message }

    /** The session reads [book]'s pages from now on (its id; no pages until they load). */
    fun attachBook(scope: CoroutineScope, session: ReaderSession, book: Book?) {
        session.bookId = book?.id ?: 0L
        session.opened = null
    }

    /** Shows the reader's settings on [activity]: immersive mode, the navigation bar and keep-screen-on. */
    fun applySettings(activity: Activity?, settings: MutableState<ReaderConfig?>) {
        val config = settings.value ?: return
        activity?.runOnUiThread(SystemBarsHider(activity, config.isImmersiveMode, config.hideNavBarInReader, config.isKeepScreenOn))
    }

    /** A chapter [sourcePath] of [bookPath] opens as itself; its pages are listed by [loadPages]. */
    fun openWithSource(session: ReaderSession, bookPath: String, sourcePath: String): OpenedSource = OpenedSource(listOf(sourcePath), emptyList())

    /**
     * The pages of [target], any book the library lists: a Komga or SMB book through its page
     * supply, a WebDAV book through its copy in the WebDAV cache, an OPDS book through its
     * downloaded file, a local folder or archive as it is. The session keeps them as the open book's.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun loadPages(
        context: Context, prefs: SharedPreferences, autoOpen: Boolean, session: ReaderSession, scope: CoroutineScope,
        pageState: MutableState<Book?>, dao: MangaDao, loadingVisibility: MutableState<Boolean>, errorState: MutableState<Boolean>,
        onLoaded: suspend CoroutineScope.() -> Unit, pageCountState: MutableState<Int>, thumbnailState: MutableState<ImageBitmap?>,
        bookmarkState: MutableState<List<Int>>, settingsState: MutableState<ReaderConfig?>, lastPositionState: MutableState<Int>,
        zoomState: MutableState<Float>, scrollState: MutableState<Offset>, readingDirection: ReaderState,
        pageTimerState: MutableState<Boolean>, applySettingsState: MutableState<Boolean>, openTimer: TimestampState,
        progressState: MutableState<Float>, chapterListState: MutableState<List<String>>, entriesState: MutableState<List<DirEntry>>,
        currentPathState: MutableState<String>, readerMode: LibrarySortMode, pageListState: MutableState<List<DirEntry>>,
        viewerState: MutableState<Int>, layoutState: MutableState<Int>, overlayState: MutableState<Boolean>,
        menuState: MutableState<Boolean>, positionState: MutableState<Int>, pageTimer: TimestampState,
        statusState: MutableState<Int>, target: String,
    ): List<FileEntry> {
        val opened = withContext(Dispatchers.IO) { pagesOf(context, target, session.remote) }
        session.opened = opened
        currentPathState.value = opened.first
        pageCountState.value = opened.second.size
        errorState.value = opened.second.isEmpty()
        return opened.second
    }

    /** [loadPages] of the book at [bookPath]; the reader restores its own start page ([startPage]). */
    @Suppress("UNUSED_PARAMETER")
    suspend fun loadLocalPages(
        context: Context, prefs: SharedPreferences, autoOpen: Boolean, session: ReaderSession, scope: CoroutineScope,
        pageState: MutableState<Book?>, dao: MangaDao, loadingVisibility: MutableState<Boolean>, errorState: MutableState<Boolean>,
        onLoaded: suspend CoroutineScope.() -> Unit, pageCountState: MutableState<Int>, thumbnailState: MutableState<ImageBitmap?>,
        bookmarkState: MutableState<List<Int>>, settingsState: MutableState<ReaderConfig?>, lastPositionState: MutableState<Int>,
        zoomState: MutableState<Float>, scrollState: MutableState<Offset>, readingDirection: ReaderState,
        pageTimerState: MutableState<Boolean>, applySettingsState: MutableState<Boolean>, openTimer: TimestampState,
        progressState: MutableState<Float>, chapterListState: MutableState<List<String>>, entriesState: MutableState<List<DirEntry>>,
        currentPathState: MutableState<String>, readerMode: LibrarySortMode, pageListState: MutableState<List<DirEntry>>,
        viewerState: MutableState<Int>, layoutState: MutableState<Int>, overlayState: MutableState<Boolean>,
        menuState: MutableState<Boolean>, positionState: MutableState<Int>, pageTimer: TimestampState,
        statusState: MutableState<Int>, bookPath: String, startPage: Int,
    ): List<FileEntry> = loadPages(
        context, prefs, autoOpen, session, scope, pageState, dao, loadingVisibility, errorState, onLoaded, pageCountState,
        thumbnailState, bookmarkState, settingsState, lastPositionState, zoomState, scrollState, readingDirection, pageTimerState,
        applySettingsState, openTimer, progressState, chapterListState, entriesState, currentPathState, readerMode, pageListState,
        viewerState, layoutState, overlayState, menuState, positionState, pageTimer, statusState, bookPath,
    )

    /** The page path and pages of [path] (see [loadPages]); a remote book's page supply goes into [remote]. */
    private suspend fun pagesOf(context: Context, path: String, remote: MutableState<RemotePageSupply?>): Pair<String, List<FileEntry>> {
        val local = when {
            path.startsWith("komga:") -> return path to openKomgaPages(path, remote)
            path.startsWith("smb:") -> return path to openSmbPages(path, remote)
            path.startsWith("webdav:") -> webDavCopy(context, path)
            path.startsWith("opds:") -> (OpdsBookHandler.bookHandler.openOpdsBook(path, 0) as? DownloadSuccess)?.path
            else -> path
        } ?: return path to emptyList()
        if (isDocumentFileName(local)) return local to openStreamed(context, local, remote,
            if (isEpubFileName(local)) "epub" else if (isMobiFileName(local)) "mobi" else "pdf")
        // A tar or a solid archive (rar, 7z) is read by the native archive stream, as is a zip that the zip reader can't read.
        if (isTarArchiveFileName(local) || isSolidArchiveFileName(local)) return local to openStreamed(context, local, remote, null)
        val listed = runCatching { BookRepository(context).entries(local) }
        if (listed.exceptionOrNull() is ZipException) return local to openStreamed(context, local, remote, null)
        return local to listed.getOrDefault(emptyList())
    }

    /**
     * The pages of a local pdf, epub or mobi / azw3 book ([document] its kind) through the document engine, or of
     * an archive whose members the zip reader can't read (encrypted) through the native archive
     * stream (a tar too; a solid archive through its sequential extraction): when none of the saved
     * passwords opens it, the reader asks for one (ReaderPasswordPrompt). No pages when it does not open.
     */
    private suspend fun openStreamed(context: Context, path: String, remote: MutableState<RemotePageSupply?>, document: String?): List<FileEntry> {
        val source = if (path.startsWith("/")) FileArchiveByteSource(File(path))
            else PfdArchiveByteSource(context.contentResolver.openFileDescriptor(ReaderSession(context).documentUri(path.removePrefix("a:"))!!, "r")!!, true)
        val supply = SmbPageAdapter()
        val title = File(path).nameWithoutExtension
        supply.scope.launch {
            val attach: suspend (PageLoader) -> Unit = { loader -> supply.attachLoader(loader, source, true); supply.awaitCloseSignal() }
            runCatching {
                autoCloseScope {
                    if (document != null) useDocumentExtractPageLoader(supply.scope, source.size, source, "local:$path", this, title,
                        remoteBookInfo(title), 0, false, attach, document, false, null)
                    else if (isSolidArchiveFileName(path)) useSolidExtractPageLoader(source, "local:$path", title, null, 0, false, source.size,
                        ReaderPasswordPrompt::passwordFor) { attach(it) }
                    else UseStreamArchivePageLoaderBody(this, "local:$path", ReaderPasswordPrompt::passwordFor, 0, supply.scope, attach,
                        source, source.size, remoteBookInfo(title), false, title).invoke()
                }
            }.onFailure { supply.closeWithError(it) }
        }
        if (runCatching { supply.loaderChannel.await() }.isFailure) return emptyList()
        remote.value = supply
        return List(supply.pageCount) { FileEntry(it, "zip", "$path:$it", it) }
    }

    /** The local copy of a synced WebDAV book: its archive in the WebDAV cache, or its picture folder copied there. */
    private suspend fun webDavCopy(context: Context, path: String): String? {
        val ref = WebDavPathUtils.parseLocation(path) ?: return null
        val source = WebDavRepository.load(ref.serverId) ?: return null
        if (ref.ext.isNotEmpty()) {
            // A mobi / azw3 book is read only once downloaded in full: the reader says so meanwhile.
            val whole = isMobiFileName(ref.remotePath)
            FullDownloadNotice.shown.value = whole
            FullDownloadNotice.downloading.value = whole
            val local = runCatching { RemoteArchiveOpen.ensureWebDavArchive(source, WebDavPasswordStore.get(source.id), ref.remotePath).path.toString() }.getOrNull()
            FullDownloadNotice.downloading.value = false
            if (local != null) FullDownloadNotice.shown.value = false
            return local
        }
        var folder: String? = null
        openWebDavPictureFolder(source, ref.remotePath, "", { _, dir -> folder = dir as String }, mutableStateOf(null), context)
        return folder
    }

    /**
     * Opens book [bookId] (or its chapter [jump]) through BookLoader into the reader's states
     * ([book], [menu], [page], [mode]): its page path and pages, or null when it has none.
     */
    suspend fun open(
        context: Context, session: ReaderSession, dao: MangaDao, book: MutableState<Book?>, bookId: Long, jump: String?,
        startPage: Int, menu: MutableState<Boolean>, page: MutableState<Int>, mode: ReaderState,
        remote: MutableState<RemotePageSupply?>, scope: CoroutineScope,
    ): Pair<String, List<FileEntry>>? {
        session.remote = remote
        FullDownloadNotice.shown.value = false
        val prefs = context.getSharedPreferences("manga_reader", Context.MODE_PRIVATE)
        val currentPath = mutableStateOf("")
        val listing = mutableStateOf<List<DirEntry>>(emptyList())
        val message = mutableStateOf("")
        BookLoader(
            bookId, mutableStateOf(false), mutableStateOf(false), mutableStateOf(null), dao, book, scope, session, mutableStateOf(0f),
            TimestampState(), context as? Activity, jump.orEmpty(), startPage, prefs, mutableStateOf(emptyList()), listing, context,
            true, mutableStateOf(false), mutableStateOf(false), {}, mutableStateOf(0), mutableStateOf(null), mutableStateOf(emptyList()),
            mutableStateOf(null), page, mutableStateOf(1f), mutableStateOf(Offset.Zero), mode, mutableStateOf(false),
            mutableStateOf(false), mutableStateOf(emptyList()), currentPath, LibrarySortMode.load(prefs), mutableStateOf(0),
            mutableStateOf(0), mutableStateOf(false), menu, page, TimestampState(), mutableStateOf(0), mutableStateOf(false), message,
        ).load()
        if (message.value.isNotEmpty()) debugLog("reader: ${message.value}")
        if (book.value == null) return null
        // A folder or archive level that lists entries is shown as it is: its pages as the loader finds them.
        return session.opened ?: currentPath.value.ifEmpty { book.value!!.filePath }.let { tree ->
            tree to withContext(Dispatchers.IO) { runCatching { BookRepository(context).entries(tree) }.getOrDefault(emptyList()) }
        }
    }
}
