package unnamed

import kotlinx.coroutines.launch

/**
 * The buttons of a download's row in the download list (BookListItemLambda kind 2): kind 0 retries
 * the download (queues it again, without its error), kind 1 deletes the task from the list and from
 * download_tasks. The stored row changes on the download queue's scope.
 */
class TaskAction(private val task: DownloadTask, private val kind: Byte) : Action<Unit> {
    override fun invoke() {
        when (kind.toInt()) {
            0 -> {
                val queued = task.copy(status = DownloadStatus2.Queued, error = null)
                BookEventBus.updateTask(task.id) { queued }
                BookEventBus.scope.launch { BookEventBus.dao?.updateDownloadTask(queued.toEntity()) }
            }
            1 -> BookEventBus.delete(task.id, false)
            else -> throw IllegalStateException("TaskAction kind $kind has no block")
        }
    }
}
