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
import unnamed.MiscUtils.Companion.parseSmbLocation as parseSmbBookPath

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

    override suspend fun invoke(receiver: Any?): Any? {
        return when (kind) {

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
