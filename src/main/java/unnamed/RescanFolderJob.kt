/*
 * Rescans one document-tree folder while holding the shared scan lock, and returns how many more
 * books it now has than before. It first counts the stored books under three ID prefixes for this
 * tree. It then walks the tree through the scanner into a fresh list, replaces the folder's rows
 * with that list and processes it, and starts auto-tagging in the background. Errors are logged
 * and swallowed, except cancellation.
 */
package unnamed

import android.net.Uri
import android.provider.DocumentsContract
import android.util.Log
import kotlin.coroutines.cancellation.CancellationException

import com.dorvatix.data.Book
import com.dorvatix.data.Folder

import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

class RescanFolderJob(val folder: Folder, val scanner: BookSyncProcessor) {

    /**
     * Holding scanMutex keeps this rescan from overlapping any other code that takes the same
     * lock.
     */
    suspend fun run(): Int = BookSyncProcessor.scanMutex.withLock {
        var added = 0
        try {
            val treeUri = Uri.parse(folder.treeUri)
            val treeDocId = DocumentsContract.getTreeDocumentId(treeUri)
            val authority = treeUri.authority ?: ""
            val prefix = "a:$authority|$treeDocId|%"
            // The count covers plain, "d:"-tagged and zip-wrapped IDs for the same authority and
            // tree.
            val legacyPrefix = "d:$authority|$treeDocId|%"
            val zipPrefix = "z:a:$authority|$treeDocId|%"

            val prevCount = scanner.dao.countBooksByFolder(prefix, legacyPrefix, zipPrefix)

            val childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, treeDocId)
            val books = ArrayList<Book>()
            scanner.scanTree(authority, folder.treeUri, treeDocId, childrenUri, books, ScanCallbackLambda(null, 23))
            if (books.isNotEmpty()) {
                scanner.dao.rescanFolderReplace(authority, treeDocId, books)
                scanner.scan(books)
                scanner.scope.launch { BatchSyncTask(scanner, books).runAutoTag() }
                // The result can be negative: 10 stored books and 7 found gives -3. An empty scan
                // skips this block and returns 0.
                added = books.size - prevCount
            }

            // The scan time is recorded even when the folder turned out empty.
            scanner.dao.updateFolder(folder.copy(lastScanAt = System.currentTimeMillis()))
        } catch (e: Exception) {
            Log.e("Scanner", "rescan: ${e.message}")
            // Cancellation is rethrown so the caller's coroutine stops instead of getting a count.
            if (e is CancellationException) throw e
        }
        added
    }
}
