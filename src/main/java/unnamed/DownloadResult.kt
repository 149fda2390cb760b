package unnamed

/**
 * The outcome of fetching a catalog entry into the library (an OPDS book opened by its
 * "opds:<server>:<entry>" key): the stored book, or why it failed.
 */
sealed class DownloadResult

/** The entry's file is at [path] and stored as the book [bookId]. */
data class DownloadSuccess(val path: String, val bookId: Long) : DownloadResult()

/** The fetch failed; [message] is shown to the user. */
data class DownloadFailure(val message: String) : DownloadResult()
