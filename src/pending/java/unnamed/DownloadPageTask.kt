package unnamed

import android.content.Context
import kotlinx.coroutines.launch

private suspend fun DownloadPageTask(
    contentId: Long,
    downloadPage: ComposeFunction4,
    task: DownloadTask,
    url: Context,
) {
    val t = "下载失败"
    runCatching {
        BookEventBus.updateTask(contentId, DispatchLambda3(10))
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
