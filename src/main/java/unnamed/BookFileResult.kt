package unnamed

import java.io.File

/** What [OpdsBookHandler.loadBookFile] gives: a book file from the cache, a fresh download, or an error text. */
sealed class BookFileResult

/** A non-empty book file that was already in the OPDS cache. */
class CachedBookFile(val file: File) : BookFileResult()

/** A book file that was just downloaded into the OPDS cache. */
class DownloadedBookFile(val file: File) : BookFileResult()

/** No book file; [message] says why, for the user. */
class BookFileError(val message: String) : BookFileResult()
