package unnamed

import com.dorvatix.data.DownloadTaskEntity
import com.dorvatix.data.MangaDao

class InsertDownloadTaskJob(
    private val downloadRequest: DownloadTask,
    private val sourceKind: Byte,
) {
    suspend fun run() {
        // With no DAO available the request is dropped without an error.
        val dao: MangaDao = DownloadLogger.dao ?: return
        val guard: Closeable2 = DownloadLogger.guard
        val entityToInsert: DownloadTaskEntity = DownloadLogger.toEntity(downloadRequest)

        // Kind 0 inserts a new row; every other kind updates an existing one.
        if (sourceKind == 0.toByte()) {
            dao.insertDownloadTask(entityToInsert)
            return
        }
        dao.updateDownloadTask(entityToInsert)
    }
}
