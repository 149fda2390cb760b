/*
 * Maintenance helpers for the book library that work through MangaDao and the "covers" directory
 * under filesDir. deleteFolderAndBooks turns a folder's tree URI into file-path prefix patterns,
 * deletes each matching book's thumbnail and custom cover files, then deletes the book rows and
 * the folder row. clearMissingCustomCovers clears custom cover paths whose files no longer exist.
 * warmPageIndex loads page indexes for up to 60 books on non-primary storage that have no local
 * copy, and resets the shared warmingPageIndex flag however it exits.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.elroro.core.database.model.SmbSourceEntity
import com.elroro.core.database.model.WebDavSourceEntity
import com.sydedex.elroro.library.ZipAsDirListing
import com.sydedex.elroro.smb.SmbPasswordStore
import com.sydedex.elroro.smb.SmbRepository
import com.sydedex.elroro.webdav.WebDavPasswordStore
import com.sydedex.elroro.webdav.WebDavRepository
import com.dorvatix.data.Book
import com.dorvatix.data.Folder
import com.dorvatix.data.MangaDao
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

fun postResult(error: MutableState<String?>, loading: MutableState<Boolean>, message: String) {
  error.value = message
  loading.value = false
}

suspend fun deleteFolderAndBooks(folder: Folder, dao: MangaDao, context: Context) {
  val uri = Uri.parse(folder.treeUri)
  // A URI with no path gives an empty segment, so the patterns become, for example, "a:auth||%".
  val lastPathSegment = uri.lastPathSegment ?: ""
  val authority = uri.authority ?: ""
  // Patterns match books by file-path prefix: "a:" archives, "d:" documents and "z:a:" zipped
  // entries all need a "|" right after the document id.
  val docId = lastPathSegment.removePrefix("tree:")
  // For example, segment "primary:Books" with authority "auth" gives "a:auth|primary:Books|%".
  val archivePattern = "a:" + authority + "|" + docId + "|%"
  val documentPattern = "d:" + authority + "|" + docId + "|%"
  val zipPattern = "z:a:" + authority + "|" + docId + "|%"
  val books = dao.getBooksByFolderParams(archivePattern, documentPattern, zipPattern)
  val coversDir = File(context.filesDir, "covers")
  for (book in books) {
    val coverPath = book.coverPath
    if (coverPath != null) {
      // Thumbnails are stored under the MD5 hex of the cover path
      val digest = MessageDigest.getInstance("MD5").digest(coverPath.toByteArray(Charsets.UTF_8))
      // Each byte becomes two lowercase hex digits, so the thumbnail name is 32 characters plus
      // ".thumb".
      val name = digest.joinToString("") { "%02x".format(it) }
      // The result of delete is ignored, so a file that is already missing does not stop the loop.
      File(coversDir, name + ".thumb").delete()
    }
    val customCoverPath = book.customCoverPath
    if (customCoverPath != null) {
      File(coversDir, customCoverPath.removePrefix("custom:")).delete()
    }
  }
  // Files are removed first, while the queried rows still give their paths; the folder row is
  // deleted last.
  dao.deleteBooksByFolderParams(archivePattern, documentPattern, zipPattern)
  dao.deleteFolder(folder)
}

suspend fun clearMissingCustomCovers(dao: MangaDao, context: Context) {
  try {
    for (book in dao.booksWithCustomCover()) {
      val customCoverPath = book.customCoverPath ?: continue
      val name = customCoverPath.removePrefix("custom:")
      // Resolves to the same directory as coversDir in deleteFolderAndBooks.
      if (!File(context.filesDir, "covers/" + name).exists()) {
        dao.updateBookCustomCoverPath(book.id, null)
      }
    }
  } catch (e: Throwable) {
  }
}

suspend fun warmPageIndex(context: Context, dao: MangaDao) {
  try {
    val cache = BookCache(requireNotNull(context.applicationContext))
    val books = try {
      dao.getAllBooksList()
    } catch (e: Exception) {
      // A DAO failure gives no candidates, so the function returns early.
      emptyList()
    }
    // Only books on removable storage whose local copy is missing
    val candidates = books.map { it.filePath }
      .filter { it.startsWith("a:") || it.startsWith("d:") }
      .filter { path ->
        if (path.startsWith("a:") || path.startsWith("d:")) {
          // The document id is the second "|" field, so "d:auth|primary:x|…" is skipped as primary
          // storage.
          val docId = path.split('|').getOrNull(1)
          docId != null && !docId.startsWith("primary:")
        } else {
          path.startsWith("/storage/") && !path.startsWith("/storage/emulated")
        }
      }
      .filter { path ->
        when {
          path.startsWith("d:") -> {
            val file = cache.documentCopy(path)
            // A copy counts as missing when it is not a file or is empty.
            !(file.isFile && file.length() > 0L)
          }
          path.startsWith("a:") -> {
            val file = cache.archiveCopy(path)
            !(file.isFile && file.length() > 0L)
          }
          else -> false
        }
      }
      .take(60)
    // After take(60), at most 60 paths are left.
    if (candidates.isEmpty()) {
      return
    }
    try {
      logDebug("pageIndex warm begin n=" + candidates.size)
    } catch (e: Throwable) {
    }
    var warmed = 0
    for (path in candidates) {
      // Only the lookup holds the lock; loadPageIndex runs outside it.
      val cached = synchronized(BookCache.pageIndexes) { BookCache.pageIndexes.containsKey(path) }
      try {
        if (!cached && cache.loadPageIndex(path).isNotEmpty()) {
          warmed++
        }
      } catch (e: Throwable) {
      }
      // A 2.5 s pause per path means 60 candidates take at least 150 s. A cancellation thrown here
      // ends the loop through the outer catch.
      delay(2500L)
    }
    logDebug("pageIndex warm done ok=" + warmed + "/" + candidates.size)
  } catch (e: Throwable) {
  } finally {
    // Runs on every exit, including an early return or cancellation.
    warmingPageIndex.set(false)
  }
}
