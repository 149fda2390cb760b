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
import unnamed.MiscUtils.Companion.parseSmbLocation

/**
 * 多个挂起任务共用的实现，kind 决定执行哪一个；invoke 的参数是协程作用域或 Flow 收集器
 */
@Suppress("UNCHECKED_CAST")
class MangaTaskLambda private constructor(
    private val kind: Int,
    private val args: Array<out Any?>,
) : suspend (Any?) -> Any? {

    constructor(
        source: Any?,
        path: String,
        name: String,
        folderUri: String,
        onOpen: Function<*>,
        kind: Byte,
    ) : this(kind.toInt(), arrayOf(source, path, name, folderUri, onOpen))

    /** The SMB browser's form, with the continuation its compiled call passes (null). */
    constructor(source: Any?, path: String, name: String, folderUri: String, onOpen: Function<*>, completion: Any?, kind: Byte) :
        this(source, path, name, folderUri, onOpen, kind)

    constructor(bookPath: String, onProgress: ((Float) -> Unit)?) : this(9, arrayOf(bookPath, onProgress))
    constructor(
        context: Context,
        uri: Uri,
        scanning: MutableState<Boolean>,
        status: MutableState<String>,
        progress: MutableIntState,
        importer: LibraryImporter,
        pendingUri: MutableState<*>,
    ) : this(1, arrayOf(context, uri, scanning, status, progress, importer, pendingUri))

    constructor(first: Any?, second: Any?, block: Any?, kind: Byte) :
        this(kind.toInt(), arrayOf(first, second, block))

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
        dao: MangaDao,
        books: ArrayList<*>,
        mergedTitle: MutableState<String>,
        context: Context,
        selection: MutableState<*>,
        selectionMode: MutableState<*>,
        mergeDialogVisible: MutableState<*>,
    ) : this(3, arrayOf(dao, books, mergedTitle, context, selection, selectionMode, mergeDialogVisible))

    override suspend fun invoke(receiver: Any?): Any? {
        return when (kind) {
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

            3 -> {
                val dao = args[0] as MangaDao
                val books = args[1] as ArrayList<Long>
                val mergedTitle = args[2] as MutableState<String>
                val context = args[3] as Context
                // The title is trimmed before merging; the UI result is applied on the main
                // thread.
                val mergedId = dao.mergeBooks(books, mergedTitle.value.trim())
                withContext(Dispatchers.Main) {
                    // ReaderSettingsApplier's label 0: 已合并, then the three states are reset.
                    (ReaderSettingsApplier(
                        mergedId,
                        context,
                        args[4] as MutableState<*>,
                        args[5] as MutableState<*>,
                        args[6] as MutableState<*>,
                        null,
                    ) as suspend CoroutineScope.() -> Unit)(this)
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

            9 -> {
                val bookPath = args[0] as String
                val onProgress = args[1] as ((Float) -> Unit)?
                val target = parseSmbLocation(bookPath) ?: return null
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

            8 -> {
                val source = args[0] as SmbSourceEntity
                val path = args[1] as String
                val name = args[2] as String
                val folderUri = args[3] as String
                val onOpen = args[4] as Function<*>
                // Without the database nothing is opened and the call ends quietly.
                val dao = runCatching { SmbDbBridge.mangaDatabase }.getOrNull()?.mangaDao() ?: return Unit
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
                            coverPath = coverPath,
                            source = "smb",
                        )
                    )
                }
                withContext(Dispatchers.Main) { OpenRemoteBookLambda(bookId, onOpen, 0)(this) }
                Unit
            }

            else -> throw IllegalStateException("MangaTaskLambda kind $kind is not built (see MangaTaskLambdaUncreatedKinds.txt)")
        }
    }
}
