package unnamed

/** State of a book download task; the names are the strings stored in download_tasks.status. */
enum class DownloadStatus2 { Queued, Downloading, Paused, Completed, Failed }
