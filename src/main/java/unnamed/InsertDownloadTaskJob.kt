/*
 * Writes a download task to the database, inserting it when sourceKind is 0 and updating it for
 * any other value; it does nothing when BookEventBus.dao is null.
 */
package unnamed

import com.dorvatix.data.DownloadTaskEntity
import com.dorvatix.data.MangaDao
import kotlinx.coroutines.sync.Mutex

class InsertDownloadTaskJob(
    private val downloadRequest: DownloadTask,
    private val sourceKind: Byte,
) {
    suspend fun run() {
        val dao: MangaDao = BookEventBus.dao ?: return
        val guard: Mutex = BookEventBus.taskLock
        val entityToInsert: DownloadTaskEntity = downloadRequest.toEntity()

        if (sourceKind == 0.toByte()) {
            dao.insertDownloadTask(entityToInsert)
            return
        }
        dao.updateDownloadTask(entityToInsert)
    }
}
