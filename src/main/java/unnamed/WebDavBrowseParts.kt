package unnamed

import android.content.Context
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorvatix.data.Book
import com.elroro.core.database.model.WebDavSourceEntity
import com.sydedex.elroro.Settings
import com.sydedex.elroro.library.BrowseEntryRemote
import com.sydedex.elroro.library.FolderSearch
import com.sydedex.elroro.library.RemoteArchiveOpen
import com.sydedex.elroro.webdav.WebDavCache
import com.sydedex.elroro.webdav.WebDavClient
import com.sydedex.elroro.webdav.WebDavGateway
import com.sydedex.elroro.webdav.WebDavPasswordStore
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
 * The pieces of the WebDAV browser (WebDavBrowseKt.BrowseRemoteScreen) that no file holds, written
 * from the screen's calls: its state initializers and callbacks, its loading tasks, its top bar,
 * bottom bar and listing, its dialogs' buttons, and the jobs it starts (open a book, queue downloads,
 * create a folder).
 */

/** A composable slot whose body is [body], in the compiled form its Java callers invoke. */
abstract class ComposableBlock : Function2<Composer, Int, Unit> {
    protected abstract val body: @Composable () -> Unit

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (body as Function2<Composer, Int, Unit>).invoke(composer, changed)
}

/** The saveable state of the browsed folder (kind 26): the root at first. */
class ArrayStateInit(private val kind: Byte) : Action<Any?> {
    override fun invoke(): Any? = mutableStateOf("")
}

/** The download folder picker's result (kind 9): keeps the picked folder, with its name, as the download folder (as the 下载目录 section's picker does). */
class LauncherResultCallback(private val context: Context, private val kind: Byte) : (Any?) -> Unit {
    override fun invoke(result: Any?) = ClickHandlerLambda(null, context, 10).invoke(result as Uri?)
}

/** Loads the browsed source by its id into [sourceState] and its password into [messageState] (LoadWebDavSourceConfig). */
class LoadSourceTask(
    private val sourceId: Long,
    private val sourceState: MutableState<Any?>,
    private val failureState: MutableState<Any?>,
    private val messageState: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: Any?): Any? {
        LoadWebDavSourceConfig(sourceId, sourceState as MutableState<WebDavSourceEntity?>, failureState as MutableState<String?>, messageState as MutableState<String>)
        return Unit
    }
}

/**
 * Lists the browsed folder of the loaded source into [entriesState], folders first, then by name as
 * the reader orders a folder's pictures (so a tapped picture's index among them is its page); a
 * failure's message goes to [failureState].
 */
class ListDirectoryTask(
    private val sourceId: Long,
    private val sourceState: MutableState<Any?>,
    private val pathState: MutableState<Any?>,
    private val loadingState: MutableState<Any?>,
    private val messageState: MutableState<Any?>,
    private val failureState: MutableState<Any?>,
    private val entriesState: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? {
        val source = sourceState.value as WebDavSourceEntity? ?: return Unit
        loadingState.value = true
        failureState.value = null
        val password = WebDavPasswordStore.get(source.id).orEmpty()
        runCatching { WebDavGateway.listDirectory(source, password, pathState.value as String) }
            .onSuccess { entriesState.value = it.sortedWith(FolderSearch::compareEntries) }
            .onFailure {
                if (it is CancellationException) throw it
                entriesState.value = emptyList<BrowseEntryRemote>()
                failureState.value = ConnectionErrors.webDavMessage(it)
            }
        loadingState.value = false
        return Unit
    }
}

/** The browser's dispose effect (kind 24): nothing to release. */
class DisposeCallback(private val kind: Byte) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = scope.onDispose { }
}

/** The entries of [entryPairs] whose paths are selected. */
@Suppress("UNCHECKED_CAST")
internal fun selectedEntries(entryPairs: List<*>, selectedPaths: MutableState<Any?>): ArrayList<Any?> {
    val selected = selectedPaths.value as Set<String>
    return ArrayList(entryPairs.filter { ((it as ObjectPair<*, *>).b as LibraryData).first in selected })
}

/** Dialog slots bound to one state: 24 and 26 cancel (the new folder, the pending download), 25 the folder name field. */
class StateLambda(private val state: MutableState<Any?>, private val kind: Byte) : ComposableBlock() {
    override val body: @Composable () -> Unit = {
        when (kind.toInt()) {
            25 -> OutlinedTextField(
                value = state.value as String,
                onValueChange = { state.value = it },
                label = { Text("文件夹名称") },
                singleLine = true,
            )
            else -> TextButton(onClick = { state.value = if (kind.toInt() == 26) null else false }) {
                ActionItemRenderer(11).invoke(this, currentComposer, 0)
            }
        }
    }
}

/** The missing download folder dialog's buttons: "去设置" picks one, "知道了" closes it. */
class PermissionDialogButtons(
    private val launcher: ManagedActivityResultLauncher<Any?, Any?>,
    private val dialog: MutableState<Any?>,
    private val kind: Byte,
) : ComposableBlock() {
    override val body: @Composable () -> Unit = {
        Row {
            TextButton(onClick = { dialog.value = false }) { ActionItemRenderer(15).invoke(this, currentComposer, 0) }
            TextButton(onClick = {
                dialog.value = false
                launcher.launch(null)
            }) { ActionItemRenderer(14).invoke(this, currentComposer, 0) }
        }
    }
}

/** The new folder dialog's confirm button: creates the named folder in the browsed one. */
class CreateFolderButtons(
    private val kind: Byte,
    private val scope: CoroutineScope,
    private val dialog: MutableState<Any?>,
    private val error: MutableState<Any?>,
    private val permissionDialog: MutableState<Any?>,
    private val sourceState: MutableState<Any?>,
    private val folderName: MutableState<Any?>,
    private val context: Context,
) : ComposableBlock() {
    override val body: @Composable () -> Unit = {
        TextButton(onClick = {
            WebDavBrowseKt.launchFolderCreate(scope, sourceState, folderName, dialog, error, permissionDialog, folderName, sourceState, sourceState)
        }) { ActionItemRenderer(6).invoke(this, currentComposer, 0) }
    }
}

/** The browser's top bar: the source and folder, back, and the multi-select switch. */
@OptIn(ExperimentalMaterial3Api::class)
class BrowseTopBar(
    private val selectionMode: MutableState<Any?>,
    private val selectedPaths: MutableState<Any?>,
    private val sourceState: MutableState<Any?>,
    private val pathState: MutableState<Any?>,
    private val onBack: Function0<*>,
    private val listMode: MutableState<Any?>,
    private val searchActive: MutableState<Any?>,
    private val searchLoading: MutableState<Any?>,
    private val searchResults: MutableState<Any?>,
    private val searchQuery: MutableState<Any?>,
    private val kind: Byte,
) : ComposableBlock() {
    override val body: @Composable () -> Unit = {
        TopAppBar(
            title = {
                Column {
                    Text((sourceState.value as WebDavSourceEntity?)?.displayName.orEmpty())
                    Text("/" + pathState.value as String, style = MaterialTheme.typography.bodySmall)
                }
            },
            navigationIcon = { IconButton(onClick = { onBack.invoke() }) { WebDavDialogContent(18).invoke(currentComposer, 0) } },
            actions = {
                if (selectionMode.value == true) {
                    IconButton(onClick = {
                        selectionMode.value = false
                        selectedPaths.value = emptySet<String>()
                    }) { WebDavDialogContent(20).invoke(currentComposer, 0) }
                } else {
                    IconButton(onClick = { selectionMode.value = true }) { Icon(Icons.Filled.CheckCircle, "多选") }
                }
            },
        )
    }
}

/**
 * The browser's bottom bar in multi-select: select all, and download the selected books through the
 * download launcher (DownloadLauncherAction kind 1), which asks for a download folder first when none
 * is set, checks that it is writable, and asks for a confirmation over 128 MiB.
 */
class BrowseBottomBar(
    private val kind: Byte,
    private val scope: CoroutineScope,
    private val selectionMode: MutableState<Any?>,
    private val selectedPaths: MutableState<Any?>,
    private val permissionDialog: MutableState<Any?>,
    private val sourceState: MutableState<Any?>,
    private val messageState: MutableState<Any?>,
    private val pendingDownload: MutableState<Any?>,
    private val context: Context,
    private val entryPairs: List<*>,
    private val pathSet: Set<*>,
    private val allSelected: Boolean,
) : ComposableBlock() {
    override val body: @Composable () -> Unit = {
        if (selectionMode.value == true) {
            BottomAppBar {
                Checkbox(checked = allSelected, onCheckedChange = {
                    selectedPaths.value = if (allSelected) emptySet<String>() else pathSet
                })
                Text("全选", Modifier.weight(1f))
                TextButton(onClick = {
                    DownloadLauncherAction(context, ArrayList(entryPairs), scope, permissionDialog, sourceState, selectedPaths, messageState, pendingDownload, selectionMode, 1).invoke()
                }) { ActionItemRenderer(16).invoke(this, currentComposer, 0) }
            }
        }
    }
}

internal fun entrySize(entry: BrowseEntryRemote): Long = when (entry) {
    is BrowseEntryRemote.ArchiveGallery -> entry.size
    is BrowseEntryRemote.RegularFile -> entry.size
    is BrowseEntryRemote.VideoFile -> entry.size
    else -> 0L
}

/** The browser's body: the folder's entries (or the loading mark, or why listing failed); a tap opens or selects one. */
class BrowseContent(
    private val pathState: MutableState<Any?>,
    private val scope: CoroutineScope,
    private val onOpen: Function2<Any?, Any?, Any?>,
    private val visibleEntries: List<*>,
    private val context: Context,
    private val searchActive: MutableState<Any?>,
    private val searchQuery: MutableState<Any?>,
    private val infoDialog: MutableState<Any?>,
    private val sourceState: MutableState<Any?>,
    private val searchResults: MutableState<Any?>,
    private val infoText: MutableState<Any?>,
    private val searchLoading: MutableState<Any?>,
    private val messageState: MutableState<Any?>,
    private val failureState: MutableState<Any?>,
    private val loadingState: MutableState<Any?>,
    private val entriesState: MutableState<Any?>,
    private val listMode: MutableState<Any?>,
    private val selectedPaths: MutableState<Any?>,
    private val selectionMode: MutableState<Any?>,
    private val newFolderName: MutableState<Any?>,
    private val createFolderError: MutableState<Any?>,
    private val createFolderDialog: MutableState<Any?>,
) : Function3<PaddingValues, Composer, Int, Unit> {
    private val open = ComposeInvoker<Any?, Any?, Any?> { book, path -> onOpen.invoke(book, path) }

    /** The name of the entry a long press picked (with [infoText], its path, and [infoDialog] raised). */
    private val infoName = mutableStateOf<Any?>("")

    /** The scaffold's content padding, set on each call before [body] runs. */
    private var padding = PaddingValues()

    private val body: @Composable () -> Unit = {
        Column(Modifier.fillMaxSize().padding(padding)) {
            if (loadingState.value == true) CircularProgressIndicator(Modifier.padding(16.dp))
            (failureState.value as String?)?.let { Text(it, Modifier.padding(16.dp), color = MaterialTheme.colorScheme.error) }
            // The entries' rows (BrowseEntryItem): grid cells (kind 2), or list rows (kind 3) in the list mode (Settings.browseListMode).
            val entries = entriesState.value as List<*>
            if (listMode.value == true) {
                val row = BrowseEntryItem(
                    visibleEntries, pathState, scope, context, open, entries, selectedPaths, infoName, infoText, infoDialog,
                    selectionMode, sourceState, messageState, loadingState, 3,
                )
                LazyColumn(Modifier.fillMaxWidth()) { items(visibleEntries.size) { row.invoke(this, it, currentComposer, 0) } }
            } else {
                val cell = BrowseEntryItem(
                    visibleEntries, pathState, scope, context, open, entries, selectedPaths, sourceState, selectionMode,
                    messageState, loadingState, infoName, infoText, infoDialog, 2,
                )
                LazyVerticalGrid(GridCells.Fixed(Settings.thumbColumnsPortrait.value), Modifier.fillMaxWidth()) {
                    items(visibleEntries.size) { cell.invoke(this, it, currentComposer, 0) }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        this.padding = padding
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}

/** The book row of the WebDAV file [path] of [source] (added to the library when missing), and its id. */
internal suspend fun webDavBookId(source: WebDavSourceEntity, path: String, title: String, fileType: String): Long {
    val dao = MangaDatabaseHolder.database!!.mangaDao()!!
    val libPath = "webdav:${source.id}:${path.trim('/')}"
    dao.getBookByPath(libPath)?.let { return it.id }
    return dao.insertBook(
        Book(title = title, filePath = libPath, fileType = fileType, coverPath = "cv:webdav:${source.id}:${path.trim('/')}", source = "webdav"),
    )
}

/**
 * Opens a WebDAV book (kind 11): fetches the archive [path] into the WebDAV cache, then opens its
 * book in the reader on that local copy.
 */
class BrowseEventHandler(
    private val source: WebDavSourceEntity,
    private val path: String,
    private val name: String,
    private val ext: String,
    private val onOpen: Function2<Any?, Any?, Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? {
        runCatching {
            val local = RemoteArchiveOpen.ensureWebDavArchive(source, WebDavPasswordStore.get(source.id), path).path.toString()
            val bookId = webDavBookId(source, path, name, ext)
            withContext(Dispatchers.Main) { onOpen.invoke(bookId, local) }
        }.onFailure {
            if (it is CancellationException) throw it
            Log.w("WebDavBrowse", "open $path failed: ${it.message}")
            withContext(Dispatchers.Main) {
                BookEventBus.context?.let { c -> Toast.makeText(c, ConnectionErrors.webDavMessage(it), Toast.LENGTH_LONG).show() }
            }
        }
        return Unit
    }
}

/** Opens an image folder's book (its id and local folder, as a pair) at an image: [onOpen] with its id, and its folder with the image's [index]. */
class IndexCallback(private val onOpen: Function2<Any?, Any?, Any?>, private val index: Int, private val kind: Byte) : (Any?) -> Any? {
    override fun invoke(opened: Any?): Any? = (opened as Pair<*, *>).let { onOpen.invoke(it.first, it.second to index) }
}

/**
 * Opens a remote folder of images (RemoteSourceSync kind 2): copies its images into the WebDAV
 * cache and opens its book on that local folder through [callback]; [loadingState] is raised
 * meanwhile and a failure is told in a toast.
 */
internal suspend fun openWebDavPictureFolder(
    source: WebDavSourceEntity,
    path: String,
    name: String,
    callback: Function2<Any?, Any?, Any?>,
    loadingState: MutableState<Any?>,
    context: Context,
) {
    loadingState.value = true
    val result = runCatching {
        val password = WebDavPasswordStore.get(source.id)
        val dir = File(WebDavCache.cachePathForRemoteFile(source.id, path.trim('/') + "/").toString())
        dir.mkdirs()
        WebDavClient.listChildren(source, password, path)
            .filter { !it.isDirectory && com.sydedex.elroro.library.isImageFileName(it.name) }
            .forEach { child ->
                val file = File(dir, child.name)
                if (!file.exists()) {
                    val part = File(dir, child.name + ".part")
                    try {
                        FileOutputStream(part).use { WebDavClient.downloadFile(WebDavGateway.joinRelative(path, child.name), source, password, it) }
                        part.renameTo(file)
                    } finally {
                        part.delete()
                    }
                }
            }
        webDavBookId(source, path, name, "") to dir.path
    }
    loadingState.value = false
    result.onSuccess { (bookId, dir) -> withContext(Dispatchers.Main) { callback.invoke(bookId, dir) } }
        .onFailure { withContext(Dispatchers.Main) { Toast.makeText(context, ConnectionErrors.webDavMessage(it), Toast.LENGTH_LONG).show() } }
}

/**
 * Downloads the selected books (LibraryTaskCoroutine kind 13): each becomes a task of the download
 * queue, whose archive is fetched into the WebDAV cache and saved into the download folder.
 */
internal suspend fun downloadWebDavBooks(entries: ArrayList<*>, source: WebDavSourceEntity) {
    val password = WebDavPasswordStore.get(source.id)
    for (item in entries) {
        val data = (item as ObjectPair<*, *>).b as LibraryData
        val sourcePath = "webdav:${source.id}:${data.first}"
        BookEventBus.post(DownloadTask(data.second, "webdav", sourcePath, 0L))
        val task = BookEventBus.tasks.value.last { it.sourcePath == sourcePath }
        BookEventBus.updateTask(task.id) { it.copy(status = DownloadStatus2.Downloading) }
        // On the queue's own scope, as the SMB downloads run: leaving the browser does not stop it.
        BookEventBus.scope.launch {
            runCatching {
                val bookId = webDavBookId(source, data.first, data.second, data.third)
                val local = RemoteArchiveOpen.ensureWebDavArchive(source, password, data.first, { p ->
                    BookEventBus.updateTask(task.id) { it.copy(progress = p) }
                }).path.toFile()
                val saved = DownloadFolder.save(BookEventBus.context!!, local, data.first.substringAfterLast('/'))
                BookEventBus.updateTask(task.id) {
                    it.copy(status = DownloadStatus2.Completed, progress = 1f, localPath = saved, bookId = bookId, totalBytes = local.length(), downloadedBytes = local.length())
                }
                BookEventBus.tasks.value.firstOrNull { it.id == task.id }?.let { BookEventBus.dao?.updateDownloadTask(it.toEntity()) }
            }.onFailure { BookEventBus.markFailed(task.id, it.message ?: "下载失败") }
        }
    }
}

/**
 * Kind 9 creates the folder [name] in the browsed folder, lists the folder again and closes the
 * dialog; a failure stays in the error state. Kind 3 is the random pick of a document-tree book
 * ("d:" / "z:", DownloadLauncherAction kind 2): it is recorded and opened.
 */
class SmbFetchCoroutine private constructor(private val kind: Byte, private val args: Array<Any?>) : suspend (Any?) -> Any? {
    constructor(
        source: WebDavSourceEntity,
        name: String,
        dialog: MutableState<Any?>,
        error: MutableState<Any?>,
        @Suppress("UNUSED_PARAMETER") permissionDialog: MutableState<Any?>,
        folderName: MutableState<Any?>,
        @Suppress("UNUSED_PARAMETER") state7: MutableState<Any?>,
        @Suppress("UNUSED_PARAMETER") state8: MutableState<Any?>,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
        kind: Byte,
    ) : this(kind, arrayOf(source, name, dialog, error, folderName))

    constructor(
        history: MutableCollection<Any?>,
        book: Book,
        @Suppress("UNUSED_PARAMETER") context: Context,
        @Suppress("UNUSED_PARAMETER") path: String,
        @Suppress("UNUSED_PARAMETER") repository: BookRepository,
        busy: MutableState<Any?>,
        open: (Any?, Any?) -> Any?,
        openScope: CoroutineScope,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
        kind: Byte,
    ) : this(kind, arrayOf(history, book, busy, open, openScope))

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: Any?): Any? {
        if (kind.toInt() == 3) {
            openPicked(args[0] as MutableCollection<Any?>, args[1] as Book, args[2] as MutableState<Any?>, args[3] as (Any?, Any?) -> Any?, args[4] as CoroutineScope)
            return Unit
        }
        val source = args[0] as WebDavSourceEntity
        val name = args[1] as String
        val error = args[3] as MutableState<Any?>
        val ok = runCatching { WebDavClient.mkcol(source, name, WebDavPasswordStore.get(source.id)) }.getOrDefault(false)
        if (ok) {
            (args[2] as MutableState<Any?>).value = false
            (args[4] as MutableState<Any?>).value = ""
            error.value = null
        } else {
            error.value = name
        }
        return Unit
    }
}
