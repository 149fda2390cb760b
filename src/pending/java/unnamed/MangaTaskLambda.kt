package unnamed

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.database.ContentObserver
import android.net.Uri
import android.os.StatFs
import android.provider.DocumentsContract
import android.provider.Settings
import android.util.Log
import android.widget.Toast
import androidx.collection.MutableScatterSet
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.Snapshot
import com.elroro.core.database.model.SmbSourceEntity
import com.elroro.core.database.model.WebDavSourceEntity
import com.sydedex.elroro.library.RemoteArchiveOpen
import com.sydedex.elroro.smb.SmbCache
import com.sydedex.elroro.smb.SmbGateway
import com.sydedex.elroro.smb.SmbPasswordStore
import com.sydedex.elroro.smb.SmbRepository
import com.dorvatix.data.Book
import com.dorvatix.data.Folder
import com.dorvatix.data.MangaDao
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * 多个挂起任务共用的实现，kind 决定执行哪一个；invoke 的参数是协程作用域或 Flow 收集器
 */
@Suppress("UNCHECKED_CAST")
class MangaTaskLambda private constructor(
    private val kind: Int,
    private val args: Array<out Any?>,
) : suspend (Any?) -> Any? {

    constructor(
        context: Context,
        uri: Uri,
        scanning: MutableState<Boolean>,
        status: MutableState<String>,
        progress: MutableIntState,
        importer: LibraryImporter,
        pendingUri: MutableState<*>,
    ) : this(1, arrayOf(context, uri, scanning, status, progress, importer, pendingUri))

    constructor(
        resolver: ContentResolver,
        uri: Uri,
        observer: ContentObserver,
        changes: Channel<*>,
        context: Context,
    ) : this(12, arrayOf(resolver, uri, observer, changes, context))

    constructor(block: () -> Any?) : this(10, arrayOf(block))

    constructor(
        context: Context,
        dao: MangaDao,
        tagName: String,
        tagId: Long?,
        tagNameInput: MutableState<String>,
        editingTag: MutableState<*>,
        tagDialogVisible: MutableState<Boolean>,
    ) : this(7, arrayOf(context, dao, tagName, tagId, tagNameInput, editingTag, tagDialogVisible))

    constructor(
        folder: Folder,
        context: Context,
        dao: MangaDao,
        folderBooks: MutableState<*>,
        tagCounts: MutableState<*>,
        tagDialogVisible: MutableState<Boolean>,
    ) : this(0, arrayOf(folder, context, dao, folderBooks, tagCounts, tagDialogVisible))

    constructor(
        dao: MangaDao,
        books: ArrayList<*>,
        mergedTitle: MutableState<String>,
        context: Context,
        selection: MutableState<*>,
        selectionMode: MutableState<*>,
        mergeDialogVisible: MutableState<*>,
    ) : this(3, arrayOf(dao, books, mergedTitle, context, selection, selectionMode, mergeDialogVisible))

    constructor(first: Any?, second: Any?, block: Any?, kind: Byte) :
        this(kind.toInt(), arrayOf(first, second, block))

    constructor(
        source: Any?,
        path: String,
        name: String,
        folderUri: String,
        onOpen: Function<*>,
        kind: Byte,
    ) : this(kind.toInt(), arrayOf(source, path, name, folderUri, onOpen))

    constructor(bookPath: String, onProgress: ((Float) -> Unit)?) : this(9, arrayOf(bookPath, onProgress))

    constructor(
        items: List<*>,
        prefs: SharedPreferences,
        gridState: LazyGridState,
        listState: LazyListState,
        restored: MutableState<Boolean>,
        keyOf: (Nothing) -> Any?,
        viewMode: MutableState<Int>,
    ) : this(4, arrayOf(items, prefs, gridState, listState, restored, keyOf, viewMode))

    override suspend fun invoke(receiver: Any?): Any? {
        return when (kind) {

            0 -> {
                val folder = args[0] as Folder
                val context = args[1] as Context
                val dao = args[2] as MangaDao
                val folderBooks = args[3] as MutableState<Any?>
                val tagCounts = args[4] as MutableState<Any?>
                val tagDialogVisible = args[5] as MutableState<Boolean>
                // The query runs off the main thread; the UI states below are written after
                // returning from it.
                val books = withContext(Dispatchers.IO) { FolderQueryLambda(folder, dao, 24)(this) } as Set<*>
                // An empty folder shows a toast and leaves the dialog closed.
                if (books.isEmpty()) {
                    Toast.makeText(context, "该文件夹下没有漫画", Toast.LENGTH_SHORT).show()
                    return Unit
                }
                folderBooks.value = books
                tagCounts.value = dao.getAllTagsWithCounts().first()
                tagDialogVisible.value = true
                Unit
            }

            1 -> {
                val context = args[0] as Context
                val uri = args[1] as Uri
                val scanning = args[2] as MutableState<Boolean>
                val status = args[3] as MutableState<String>
                val progress = args[4] as MutableIntState
                val importer = args[5] as LibraryImporter
                val pendingUri = args[6] as MutableState<Any?>
                // Taking persistable access may fail, for example when the grant does not allow
                // it; the import still goes on with the current grant.
                try {
                    context.contentResolver.takePersistableUriPermission(
                        uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                } catch (_: Exception) {
                }
                scanning.value = true
                status.value = "扫描中…"
                progress.intValue = 0
                // Progress is reset to 0 before the scan so a previous run's value is not shown.
                val imported = (withContext(Dispatchers.IO) {
                    UriImportLambda(importer, uri, progress, 22)(this)
                } as Number).toInt()
                scanning.value = false
                val msg = if (imported > 0) "导入成功，共 $imported 本漫画，封面后台加载中" else "未找到漫画文件"
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
                // The toast is shown in both cases; the follow-up check only runs when at least
                // one book was imported.
                if (imported <= 0) {
                    return Unit
                }
                // A failed check is ignored; pendingUri is set only when the check completes and
                // returns false.
                try {
                    val checked = withContext(Dispatchers.IO) { UriCheckLambda(1, importer, uri)(this) } as Boolean
                    if (!checked) {
                        pendingUri.value = uri
                    }
                } catch (_: Exception) {
                }
                Unit
            }

            2 -> {
                val priority = args[0] as MutationPriority
                val owner = args[1] as MutationMutex
                val block = args[2] as suspend () -> Any?
                val scope = receiver as CoroutineScope
                // The mutation holds the caller's Job so a later caller of equal or higher
                // priority can cancel it; this throws if the scope has no Job.
                val mutation = Mutation(priority, scope.coroutineContext[Job]!!)
                // 优先级更高的任务正在进行时放弃，否则取消当前任务并接管
                while (true) {
                    val current = owner.currentMutation.get()
                    // Equal priority does not abort, so the newer caller replaces the older one;
                    // only a strictly higher current priority makes this call give up.
                    if (current != null && mutation.priority < current.priority) {
                        throw CancellationException("Current mutation had a higher priority")
                    }
                    if (owner.currentMutation.compareAndSet(current, mutation)) {
                        current?.job?.cancel()
                        break
                    }
                }
                // The mutex still serialises the blocks, because a cancelled mutation may not have
                // left its lock yet when the new one arrives.
                owner.mutex.withLock {
                    try {
                        block()
                    } finally {
                        // Clears the slot only if it still holds this mutation, so a newer
                        // mutation that took over is not erased.
                        owner.currentMutation.compareAndSet(mutation, null)
                    }
                }
            }

            3 -> {
                val dao = args[0] as MangaDao
                val books = args[1] as ArrayList<Long>
                val mergedTitle = args[2] as MutableState<String>
                val context = args[3] as Context
                // The title is trimmed before merging; the UI result is applied on the main
                // thread.
                val mergedId = dao.mergeBooks(books, mergedTitle.value.trim())
                withContext(Dispatchers.Main) {
                    MergeResultLambda(
                        mergedId,
                        context,
                        args[4] as MutableState<*>,
                        args[5] as MutableState<*>,
                        args[6] as MutableState<*>,
                    )(this)
                }
                Unit
            }

            4 -> {
                val items = args[0] as List<Any?>
                val prefs = args[1] as SharedPreferences
                val gridState = args[2] as LazyGridState
                val listState = args[3] as LazyListState
                val restored = args[4] as MutableState<Boolean>
                val keyOf = args[5] as (Any?) -> Any?
                val viewMode = args[6] as MutableState<Int>
                // Restoration happens once per restored flag, and only after items have loaded, so
                // an empty first list does not use up the attempt.
                if (!items.isEmpty() && !restored.value) {
                    var target = -1
                    val savedIndex = prefs.getInt("library_scroll_index", -1)
                    val anchor = prefs.getString("library_scroll_anchor", null)
                    // The saved anchor key wins over the saved index, because the index may point
                    // at a different item after the list changed.
                    val anchorIndex = if (anchor != null) items.indexOfFirst { keyOf(it) == anchor } else -1
                    if (anchorIndex >= 0) {
                        target = anchorIndex
                    } else if (savedIndex > 0) {
                        target = minOf(savedIndex, items.size - 1)
                    }
                    if (target >= 0) {
                        // View mode 3 is laid out with the grid state; every other mode uses the
                        // list state.
                        if (viewMode.value == 3) {
                            gridState.scrollToItem(target)
                        } else {
                            listState.scrollToItem(target)
                        }
                    }
                    restored.value = true
                }
                Unit
            }

            5 -> {
                val folder = args[0] as Folder
                val importer = args[1] as LibraryImporter
                val onProgress = args[2]
                val treeUri = Uri.parse(folder.treeUri)
                val authority = treeUri.authority ?: ""
                // Book paths of this tree carry one of these three prefixes, each built from the
                // authority and root document id; only those books count as already present.
                val rootDocId = DocumentsContract.getTreeDocumentId(treeUri)
                val prefixes = listOf(
                    "a:$authority|$rootDocId|",
                    "d:$authority|$rootDocId|",
                    "z:a:$authority|$rootDocId|",
                )
                val allPaths = runCatching {
                    importer.dao.getAllBooksAnyHidden().map { it.filePath }
                }.getOrElse { emptyList() }
                val before = allPaths.filter { path -> prefixes.any { path.startsWith(it) } }.toSet()
                // 扫描被中断时置位
                val cancelled = AtomicBoolean(false)
                // NonCancellable lets the scan finish and return its list even if the caller is
                // cancelled; interruption is reported through the cancelled flag instead.
                val scanned = withContext(Dispatchers.IO + NonCancellable) {
                    FolderScanLambda(folder, importer, cancelled, onProgress)(this)
                } as List<Book>
                // An interrupted scan that found nothing while books already existed is reported
                // as aborted, not as every book having been removed.
                val aborted = cancelled.get() && scanned.isEmpty() && before.isNotEmpty()
                val after = scanned.map { it.filePath }.toSet()
                // For example, before {a, b} and after {b, c} give added 1 and removed 1.
                val added = after.count { it !in before }
                val removed = before.count { it !in after }
                // Both follow-up jobs run in the importer's scope, so they continue after this
                // call returns the result.
                importer.scope.launch { FolderBooksLambda(importer, folder, scanned, 13)(this) }
                importer.scope.launch { LibraryRefreshLambda(importer, 13)(this) }
                FolderSyncResult(added, removed, aborted)
            }

            6 -> {
                val treeUri = args[0] as Uri
                val importer = args[1] as LibraryImporter
                val onProgress = args[2]
                // Shares scanMutex with other scans, so two tree scans never fill results at the
                // same time.
                LibraryImporter.scanMutex.withLock {
                    val found = ArrayList<Book>()
                    val treeUriString = treeUri.toString()
                    val rootDocId = DocumentsContract.getTreeDocumentId(treeUri)
                    val authority = treeUri.authority ?: ""
                    val rootChildrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, rootDocId)
                    importer.scanTree(
                        authority,
                        treeUriString,
                        rootDocId,
                        rootChildrenUri,
                        found,
                        ScanCallbackLambda(onProgress, 23),
                    )
                    found
                }
            }

            7 -> {
                val context = args[0] as Context
                val dao = args[1] as MangaDao
                val tagName = args[2] as String
                val tagId = args[3] as Long?
                val tagNameInput = args[4] as MutableState<String>
                val editingTag = args[5] as MutableState<Any?>
                val tagDialogVisible = args[6] as MutableState<Boolean>
                // A tag with the same name blocks the update and keeps the dialog open with the
                // input kept.
                val exists = withContext(Dispatchers.IO) { TagQueryLambda(dao, tagName, 1)(this) } as Boolean
                if (exists) {
                    Toast.makeText(context, "已有同名标签，换个名字或直接使用它", Toast.LENGTH_SHORT).show()
                } else {
                    withContext(Dispatchers.IO) { TagUpdateLambda(dao, tagName, tagId, 7)(this) }
                    tagNameInput.value = ""
                    editingTag.value = null
                    tagDialogVisible.value = false
                }
                Unit
            }

            8 -> {
                val source = args[0] as SmbSourceEntity
                val path = args[1] as String
                val name = args[2] as String
                val folderUri = args[3] as String
                val onOpen = args[4] as Function<*>
                // Without the database nothing is opened and the call ends quietly.
                val dao = smbMangaDatabase?.mangaDao() ?: return Unit
                val bookPath = smbBookPath(source.id, source.share, path)
                // Reusing an existing row by path keeps one book per remote file across repeated
                // opens.
                val existing = dao.getBookByPath(bookPath)
                val bookId = if (existing != null) {
                    existing.id
                } else {
                    // The title is the name without its last extension; if that leaves nothing, as
                    // with ".cbz", the full name is used.
                    val baseName = name.substringBeforeLast('.', name)
                    val title = if (baseName.length == 0) name else baseName
                    val coverPath = smbCoverPath(source.id, source.share, path)
                    dao.insertBookWithStableId(
                        Book(
                            title = title,
                            filePath = bookPath,
                            folderUri = folderUri,
                            coverPath = coverPath,
                            isRemote = true,
                            sourceType = "smb",
                        )
                    )
                }
                withContext(Dispatchers.Main) { OpenRemoteBookLambda(bookId, onOpen, 0)(this) }
                Unit
            }

            9 -> {
                val bookPath = args[0] as String
                val onProgress = args[1] as ((Float) -> Unit)?
                val target = parseSmbBookPath(bookPath) ?: return null
                val source = SmbRepository.load(target.sourceId) ?: return null
                // A missing or unreadable password falls back to an empty one.
                val password = runCatching { SmbPasswordStore.get(source.id) }.getOrDefault("")
                // With a blank share the full path is used as the remote path; otherwise the path
                // inside the share.
                val remotePath = if (source.share.isBlank()) target.fullPath else target.pathInShare
                val size = runCatching { SmbGateway.fileSizeOrNull(source, password, remotePath) }.getOrNull()
                // The space check is skipped when the size is unknown or zero.
                if (size != null && size > 0L) {
                    val cacheFile = File(SmbCache.cachePathForRemoteFile(source.id, remotePath).toString())
                    // Walks up from the cache file to the nearest existing directory, since the
                    // cache folders may not exist yet.
                    val existingDir = generateSequence(cacheFile) { it.parentFile }.firstOrNull { it.exists() }
                    // 文件大小之外还需预留 256MB 空闲空间
                    if (existingDir != null &&
                        StatFs(existingDir.absolutePath).availableBytes < size + 268435456L
                    ) {
                        return null
                    }
                }
                val result = runCatching {
                    RemoteArchiveOpen.ensureSmbArchive(
                        source,
                        password,
                        remotePath,
                        downloadWhole = true,
                        onProgress = onProgress,
                    )
                }
                val error = result.exceptionOrNull()
                if (error == null) {
                    val local = result.getOrThrow()
                    // Progress is forced to 1.0 on success in case the download callback stopped
                    // short of it.
                    onProgress?.invoke(1.0f)
                    local.path.toString()
                } else {
                    Log.w("SmbUnsupported", "downloadWhole failed: ${error.message}")
                    null
                }
            }

            10 -> {
                val block = args[0] as () -> Any?
                val collector = receiver as FlowCollector<Any?>
                val readSet = MutableScatterSet<Any>()
                val readObserver: (Any) -> Unit = { readSet.add(it) }
                val appliedChanges = Channel<Set<Any>>(Channel.UNLIMITED)
                // The observer is registered before the first snapshot is read, so a change
                // applied between the first read and the loop start is still queued and not lost.
                val applyHandle = Snapshot.registerApplyObserver { changed, _ ->
                    appliedChanges.trySend(changed)
                }
                try {
                    val firstSnapshot = Snapshot.takeSnapshot(readObserver)
                    var lastValue = try {
                        firstSnapshot.enter(block)
                    } finally {
                        firstSnapshot.dispose()
                    }
                    collector.emit(lastValue)
                    while (true) {
                        // 汇总所有已到达的变更，只要有一个涉及读取过的状态就重新计算
                        var found = false
                        var changed: Set<Any>? = appliedChanges.receive()
                        while (changed != null) {
                            val applied: Set<Any> = changed
                            if (!found) {
                                found = readSet.any { it in applied }
                            }
                            changed = appliedChanges.tryReceive().getOrNull()
                        }
                        if (found) {
                            // The read set is rebuilt on every run, so a state the block stopped
                            // reading no longer triggers recomputation.
                            readSet.clear()
                            val snapshot = Snapshot.takeSnapshot(readObserver)
                            val newValue = try {
                                snapshot.enter(block)
                            } finally {
                                snapshot.dispose()
                            }
                            // Equal results are not re-emitted, so collectors only see distinct
                            // consecutive values.
                            if (newValue != lastValue) {
                                lastValue = newValue
                                collector.emit(newValue)
                            }
                        }
                    }
                } finally {
                    // Runs when the collector is cancelled out of the endless loop, so no apply
                    // observer outlives the flow.
                    applyHandle.dispose()
                }
            }

            11 -> {
                val source = args[0] as WebDavSourceEntity
                val path = args[1] as String
                val name = args[2] as String
                val folderUri = args[3] as String
                val onOpen = args[4] as Function<*>
                val dao = webDavMangaDatabase?.mangaDao() ?: return Unit
                // The leading slash is trimmed so "/a/b" and "a/b" map to the same book path and
                // cover path.
                val bookPath = "webdav:${source.id}:${path.trimStart('/')}"
                val existing = dao.getBookByPath(bookPath)
                val bookId = if (existing != null) {
                    existing.id
                } else {
                    val baseName = name.substringBeforeLast('.', name)
                    val title = if (baseName.length == 0) name else baseName
                    val coverPath = "cv:webdav:${source.id}:${path.trimStart('/')}"
                    dao.insertBookWithStableId(
                        Book(
                            title = title,
                            filePath = bookPath,
                            folderUri = folderUri,
                            coverPath = coverPath,
                            isRemote = true,
                            sourceType = "webdav",
                        )
                    )
                }
                withContext(Dispatchers.Main) { OpenRemoteBookLambda(bookId, onOpen, 1)(this) }
                Unit
            }

            else -> {
                val resolver = args[0] as ContentResolver
                val uri = args[1] as Uri
                val observer = args[2] as ContentObserver
                val changes = args[3] as Channel<*>
                val context = args[4] as Context
                val collector = receiver as FlowCollector<Float>
                // Registered with descendants off, so only the exact setting URI triggers an
                // update.
                resolver.registerContentObserver(uri, false, observer)
                try {
                    // Each message on the channel only signals a change; the current scale is
                    // re-read, defaulting to 1.0 when unset.
                    for (change in changes) {
                        val scale = Settings.Global.getFloat(
                            context.contentResolver,
                            "animator_duration_scale",
                            1.0f
                        )
                        collector.emit(scale)
                    }
                } finally {
                    // Unregisters when the collector is cancelled or the channel closes.
                    resolver.unregisterContentObserver(observer)
                }
                Unit
            }
        }
    }
}
