package unnamed

import com.dorvatix.data.MangaDao

/**
 * The startup pass over the stored download tasks: a task still marked as downloading was cut off
 * when the process ended, so it is stored as paused, to be resumed from the download list.
 */
object BookCleanup {
    suspend fun run(dao: MangaDao) {
        for (task in dao.getAllDownloadTasksList()) {
            if (task.status == DownloadStatus2.Downloading.name) {
                dao.updateDownloadTask(task.copy(status = DownloadStatus2.Paused.name))
            }
        }
    }
}
