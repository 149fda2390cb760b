package unnamed

import com.dorvatix.data.MangaDao
import kotlinx.coroutines.flow.update

/**
 * The startup pass over the stored download tasks: a task still marked as downloading was cut off
 * when the process ended, so it is stored as paused, to be resumed from the download list; then the
 * stored tasks are put back on [BookEventBus.tasks], ahead of any queued since.
 */
object BookCleanup {
    suspend fun run(dao: MangaDao) {
        for (task in dao.getAllDownloadTasksList()) {
            if (task.status == DownloadStatus2.Downloading.name) {
                dao.updateDownloadTask(task.copy(status = DownloadStatus2.Paused.name))
            }
        }
        val stored = dao.getAllDownloadTasksList().map {
            DownloadTask(
                it.id, it.title, it.sourceKind, it.sourcePath, it.localPath,
                DownloadStatus2.entries.firstOrNull { s -> s.name == it.status } ?: DownloadStatus2.Queued,
                it.progress, it.error, it.totalBytes, it.downloadedBytes, it.bookId,
            )
        }
        BookEventBus.tasks.update { current -> stored + current.filter { t -> stored.none { it.id == t.id } } }
    }
}
