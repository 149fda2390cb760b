package unnamed

import android.content.Context
import com.dorvatix.data.MangaDao
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The download queue of books picked from SMB and WebDAV sources: the tasks as the download list
 * shows them, each stored in download_tasks once startup has set the database.
 */
object BookEventBus {
    @JvmField var dao: MangaDao? = null
    @JvmField var context: Context? = null
    @JvmField val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The dispatcher that startup hands in for queue events. */
    @JvmField var channel: Any? = null
    @JvmField val tasks = MutableStateFlow<List<DownloadTask>>(emptyList())

    /** Held while a download leaves [activeIds]. */
    @JvmField val taskLock = Mutex()

    /** Ids of the tasks whose download is running. */
    @JvmField val activeIds: MutableSet<Long> = ConcurrentHashMap.newKeySet()

    /** Queues the task; with the database set it is stored first and takes the row's id. */
    suspend fun post(task: DownloadTask) {
        val id = dao?.insertDownloadTask(task.toEntity()) ?: task.id
        tasks.update { it + task.copy(id = id) }
    }

    /** Replaces the task with [id] by what [transform] makes of it. */
    fun updateTask(id: Long, transform: (DownloadTask) -> DownloadTask) {
        tasks.update { list -> list.map { if (it.id == id) transform(it) else it } }
    }

    fun markFailed(id: Long, message: String) {
        updateTask(id) { it.copy(status = DownloadStatus2.Failed, error = message) }
    }

    /** Takes the download [id] out of the list and of download_tasks; with [deleteFile] its downloaded file too. */
    fun delete(id: Long, deleteFile: Boolean) {
        scope.launch {
            val task = taskLock.withLock {
                activeIds.remove(id)
                tasks.value.firstOrNull { it.id == id }.also { tasks.update { list -> list.filter { it.id != id } } }
            }
            if (deleteFile) task?.localPath?.let { DownloadFolder.delete(it) }
            dao?.deleteDownloadTask(id)
        }
    }
}
