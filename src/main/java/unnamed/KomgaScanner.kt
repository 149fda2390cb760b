/*
 * Copies a Komga server's book list into the local database. scan looks up the named connection
 * and builds an API client. It then pages through each library's series and each series' books,
 * 200 per page, and upserts each book. At the end, counts of inserted, skipped and removed books
 * are logged and returned. Any error inside the scan is logged and rethrown.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class KomgaScanner(private val serverName: String) {

    suspend fun scan(): KomgaScanResult {
      // Throws if WebDavDbBridge has no context yet. This and a missing server on the next line
      // fail before the try, so the catch does not log them.
      val context = WebDavDbBridge.context!!
        val connection = KomgaConnectionStore(context).findConnection(serverName) ?: error("服务器不存在: $serverName")
        val api = BookPageApi(
            serverConfig = connection,
            httpClient = HttpClientProvider.instance.getClient(connection.allowSelfSignedCert),
        )
        val dao = WebDavDbBridge.mangaDatabase.mangaDao()
        try {
        val libraries = withContext(Dispatchers.IO) { api.listLibraries() }
        Log.i(TAG, "start server=$serverName libraries=${libraries.size}")
        val seenFilePaths = HashSet<String>()
        var bookCount = 0
        var importedCount = 0
        var skippedCount = 0
        var removedCount = 0

        for (library in libraries) {
            Log.i(TAG, "scanning library id=${library.id} name=${library.name}")

            var page = 0
            while (true) {
                val seriesResult = api.requestPage(library.id, null, page, 200)
                // An empty page ends the loop even if totalPages says more pages exist.
                if (seriesResult.items.isEmpty()) break

                for (series in seriesResult.items) {
                    // Falls back to the series name when the title is empty.
                    val seriesName = series.source.title.ifEmpty { series.name }
                    var bookPage = 0
                    while (true) {
                        val bookResult = SeriesBooksRequest(api, series.id, bookPage, 200.toShort()).invoke()
                        if (bookResult.items.isEmpty()) break

                        for (book in bookResult.items) {
              // Skipped EPUBs are not added to seenFilePaths. A stored entry for such a book is
              // therefore deleted at the end of the scan.
              if (book.media.mediaType == "EPUB" && book.media.pagesCount <= 1) {
                skippedCount++
                continue
              }

                            bookCount++

              // Every key seen on the server is kept; stored keys missing here are removed after the scan.
              val key = "komga:$serverName:${book.id}"
              seenFilePaths += key

              // Only a true result counts as inserted.
              if (OpdsBookHandler.KIND_0.upsertKomgaBook(dao, serverName, book, series.id, seriesName)) {
                importedCount++
              }
            }
                        // Stops at the last page index. Example: with totalPages 3, pages 0, 1 and
                        // 2 are fetched. With totalPages 0 or 1, only page 0 is fetched.
                        if (bookPage >= bookResult.totalPages - 1) break
                        bookPage++
                    }
                }
                if (page >= seriesResult.totalPages - 1) break
                page++
            }
        }

        // Runs only after every library is scanned. A failure partway through throws before this
        // point, so nothing is deleted.
        val oldKomgaKeys = dao.getKomgaBookPathsForServer(serverName)
        for (key in oldKomgaKeys) {
            if (key !in seenFilePaths) {
                dao.deleteBookByPath(key)
                removedCount++
            }
        }

    Log.i(TAG, "done server=$serverName books=$bookCount inserted=$importedCount skippedEpub=$skippedCount removed=$removedCount")
    return KomgaScanResult(importedCount, skippedCount, removedCount)
        } catch (e: Throwable) {
            Log.e(TAG, "scan failed server=$serverName", e)
            throw e
        }
    }

    private companion object {
        const val TAG = "KomgaScanner"
    }
}
