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
        source: Any?,
        path: String,
        name: String,
        folderUri: String,
        onOpen: Function<*>,
        kind: Byte,
    ) : this(kind.toInt(), arrayOf(source, path, name, folderUri, onOpen))

    constructor(
        context: Context,
        dao: MangaDao,
        tagName: String,
        tagId: Long?,
        tagNameInput: MutableState<String>,
        editingTag: MutableState<*>,
        tagDialogVisible: MutableState<Boolean>,
    ) : this(7, arrayOf(context, dao, tagName, tagId, tagNameInput, editingTag, tagDialogVisible))

    override suspend fun invoke(receiver: Any?): Any? {
        return when (kind) {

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
