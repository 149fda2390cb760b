package unnamed

import android.content.Context
import java.io.File
import kotlinx.coroutines.launch

private suspend fun DownloadPageTask(
    contentId: Long,
    downloadPage: SmbDownloadPage,
    task: DownloadTask,
    url: Context,
) {
    val t = "下载失败"
    runCatching {
        @Suppress("UNCHECKED_CAST") BookEventBus.updateTask(contentId, DispatchLambda3(10) as (DownloadTask) -> DownloadTask)
        val savedPath = downloadPage(contentId, task, url) as String?
        if (savedPath != null) {
            BookEventBus.updateTask(contentId, CacheLookupFunction(savedPath, 3))
            BookEventBus.scope.launch(block = SuspendAction(contentId, null, 0))
        } else {
            val existing = BookEventBus.tasks.value.firstOrNull { it.id == contentId }
            if (existing?.status != DownloadStatus2.Failed) {
                BookEventBus.markFailed(contentId, t)
            }
        }
    }.onFailure { throwable ->
        BookEventBus.markFailed(contentId, throwable.message ?: t)
    }
    val stateLock = BookEventBus.taskLock
    // Removal from activeIds always runs, even after a failure, under the task lock.
    stateLock.lock(null)
    try {
        BookEventBus.activeIds.remove(contentId)
    } finally {
        stateLock.unlock(null)
    }
}

/**
 * Starts every queued download that is not running yet, each through DownloadPageTask with the
 * page download of its source (an SMB book is brought whole into the local cache, reporting its
 * progress to the queue, then saved into the download folder).
 */
fun runQueuedDownloads() {
    val context = BookEventBus.context ?: return
    for (task in BookEventBus.tasks.value) {
        if (task.status != DownloadStatus2.Queued || !BookEventBus.activeIds.add(task.id)) continue
        BookEventBus.scope.launch { DownloadPageTask(task.id, ::downloadSmbBook, task, context) }
    }
}

/** The SMB book of [task] saved in the download folder, or null when it could not be downloaded. */
private suspend fun downloadSmbBook(id: Long, task: DownloadTask, context: Context): Any? {
    val local = MangaTaskLambda(task.sourcePath) { progress -> BookEventBus.updateTask(id) { it.copy(progress = progress) } }.invoke(null) as String?
    // The remote file's name: the last part of the book's path (smb:<source>:<share>/<path>).
    return local?.let { DownloadFolder.save(context, File(it), task.sourcePath.substringAfterLast('/').substringAfterLast(':')) }
}
