package unnamed

import com.dorvatix.data.DownloadTaskEntity

/**
 * A book download as the download list shows it: the row of download_tasks with its status as a
 * [DownloadStatus2]. Fields keep the table's order, which the mask of [copy] counts in.
 */
data class DownloadTask(
    @JvmField val id: Long = 0L,
    @JvmField val title: String,
    @JvmField val sourceKind: String,
    @JvmField val sourcePath: String,
    @JvmField val localPath: String? = null,
    @JvmField val status: DownloadStatus2 = DownloadStatus2.Queued,
    @JvmField val progress: Float = 0f,
    @JvmField val error: String? = null,
    @JvmField val totalBytes: Long = 0L,
    @JvmField val downloadedBytes: Long = 0L,
    @JvmField val bookId: Long = 0L,
) {
    /** A new task for the book at [sourcePath] of a [sourceKind] source; [bookId] 0 when not stored yet. */
    constructor(title: String, sourceKind: String, sourcePath: String, bookId: Long) :
        this(title = title, sourceKind = sourceKind, sourcePath = sourcePath, bookId = bookId, id = 0L)

    /** The row to store. */
    fun toEntity(): DownloadTaskEntity = DownloadTaskEntity(
        id = id, title = title, sourceKind = sourceKind, sourcePath = sourcePath, localPath = localPath,
        status = status.name, progress = progress, error = error, totalBytes = totalBytes,
        downloadedBytes = downloadedBytes, bookId = bookId,
    )

    companion object {
        /**
         * A copy with [id], [localPath], [status], [progress] and [error] replaced; bit i of
         * [keep] set keeps field i (in declaration order) of [task] instead.
         */
        @JvmStatic
        fun copy(task: DownloadTask, id: Long, localPath: String?, status: DownloadStatus2, progress: Float, error: String?, keep: Int): DownloadTask =
            task.copy(
                id = if (keep and 1 != 0) task.id else id,
                localPath = if (keep and 16 != 0) task.localPath else localPath,
                status = if (keep and 32 != 0) task.status else status,
                progress = if (keep and 64 != 0) task.progress else progress,
                error = if (keep and 128 != 0) task.error else error,
            )
    }
}
