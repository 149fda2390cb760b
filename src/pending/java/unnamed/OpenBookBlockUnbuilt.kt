/*
 * Opens a book's pages for picking according to its source, finds or inserts Komga book rows,
 * recomputes a path hash for SMB and WebDAV books, sets custom covers, downloads files and lists
 * remote SMB or WebDAV folders. Results go back to the UI through `MutableState` holders. Failures
 * become short messages through `postResult` or toasts. The slow work runs on its own
 * `SupervisorJob` scope on `Dispatchers.IO`, driving a session object. The caller waits for the
 * session with a timeout, and the session is closed on every exit path that gives up on it.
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
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * Functions of OpenBookBlock.kt that nothing in the project calls, moved here word for word and
 * left out of the build: they stand on classes and members that no file holds (PageCountState,
 * WebDavPageOpener, SmbPageOpener, KomgaPageOpener, PageSession, WebDavSession, KomgaBook,
 * KomgaSeries, KomgaLibrary, parseSmbPath, parseWebDavPath, applyBookHash, notifyCoverChanged,
 * attachDownload, runSmbSession, runWebDavSession ...).
 */

suspend fun openBook(
  book: Book,
  pageCount: PageCountState,
  session: MutableState<Any?>,
  error: MutableState<String?>,
  loading: MutableState<Boolean>,
) {
  // Any Throwable raised inside the `when` ends up in the outer catch. There it becomes an error
  // message, and `loading` is still cleared afterwards.
  try {
    when (book.source) {
      "webdav" -> {
        // Each opener returns one of three outcomes. On success the page count is set, a listener
        // keeps it current as the session learns more pages, and only then is the session
        // published.
        when (val result = WebDavPageOpener.open(book.filePath, 0, null)) {
          is WebDavOpened -> {
            updatePageCount(pageCount, result.session.pageCount)
            result.session.listeners.add { count: Int -> updatePageCount(pageCount, count) }
            session.value = result.session
          }
          is WebDavUnsupported -> postResult(error, loading, "该格式暂不支持在线选图")
          is WebDavOpenFailed -> postResult(error, loading, result.message)
        }
      }
      "smb" -> {
        when (val result = SmbPageOpener.open(book.filePath)) {
          is SmbOpened -> {
            updatePageCount(pageCount, result.session.pageCount)
            result.session.listeners.add { count: Int -> updatePageCount(pageCount, count) }
            session.value = result.session
          }
          is SmbUnsupported -> postResult(error, loading, "该格式暂不支持在线选图")
          is SmbOpenFailed -> postResult(error, loading, result.message)
        }
      }
      "opds" -> {
        // The archive lookup runs on IO. A null result means no local copy exists, and this branch
        // makes no network attempt.
        val cachedPath = withContext(Dispatchers.IO) { findCachedOpdsArchive(book) }
        if (cachedPath == null) {
          postResult(error, loading, "本书内容未缓存，请先在线阅读一次后再选图")
        } else {
          val localSession = PageSession()
          // This scope does not belong to the caller's job, so `openLocalArchive` keeps running
          // after `openBook` returns on success.
          val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
          scope.launch { openLocalArchive(cachedPath, localSession, scope) }
          try {
            // Waits up to 45 000 ms for the session. A timeout closes the session and reports the
            // failure. Cancellation closes the session, cancels the worker scope and rethrows.
            withTimeout(45_000L) { localSession.awaitReady() }
            updatePageCount(pageCount, localSession.pageCount)
            localSession.listeners.add { count: Int -> updatePageCount(pageCount, count) }
            session.value = localSession
          } catch (e: TimeoutCancellationException) {
            localSession.close()
            postResult(error, loading, "打开超时")
          } catch (e: CancellationException) {
            localSession.close()
            scope.cancel()
            throw e
          }
        }
      }
      "komga" -> {
        // Unlike the other branches, Komga adds no page-count listener, so the count stays as it
        // was at open time.
        when (val result = KomgaPageOpener.open(book.filePath, 0)) {
          is KomgaOpened -> {
            updatePageCount(pageCount, result.session.pageCount)
            session.value = result.session
          }
          is KomgaUnsupported -> postResult(error, loading, "该格式暂不支持在线选图")
          is KomgaOpenFailed -> postResult(error, loading, result.message)
        }
      }
      else -> postResult(error, loading, "该来源暂不支持在线选图")
    }
  } catch (e: Throwable) {
    val message = e.message
    // Long messages are cut to their first 80 characters. A null message falls back to a fixed
    // text.
    postResult(error, loading, if (message != null) message.take(80) else "打开失败")
  }
  // Runs after success and after any handled failure, so the spinner stops either way.
  loading.value = false
}

suspend fun komgaBookId(
  serverId: String,
  komgaBook: KomgaBook,
  seriesId: String,
  series: MutableState<KomgaSeries?>,
): Long {
  // The lookup key is "komga:" + server + ":" + book id, for example "komga:s1:42". Looking it up
  // before inserting makes repeated calls return the same row id without adding a duplicate.
  val path = "komga:" + serverId + ":" + komgaBook.id
  val dao = DatabaseProvider.database.mangaDao()
  val existing = dao.getKomgaBookByPath(path)
  if (existing != null) {
    return existing.id
  }
  // Title rule: use the metadata title when it is non-empty, and use the series name when the
  // title is empty. If the series, its metadata or the title is null, the title stays "".
  var title = ""
  val current = series.value
  if (current != null) {
    val metadata = current.metadata
    if (metadata != null) {
      var chosen: String? = metadata.title
      if (chosen != null) {
        if (chosen.isEmpty()) {
          chosen = series.value?.name
        }
        if (chosen != null) {
          title = chosen
        }
      }
    }
  }
  KomgaLibrary.addBook(dao, serverId, komgaBook, seriesId, title)
  val book = dao.getKomgaBookByPath(path)
  // Re-reads the row after the insert, and returns 0 if it still cannot be found.
  return book?.id ?: 0L
}

suspend fun refreshBookHash(book: Book, context: Context, state: MutableState<*>) {
  // The hash stays 0 for other sources, for paths that do not parse, and when any step throws,
  // because the empty catch swallows the error. A 0 hash is still applied.
  var hash = 0L
  try {
    val source = book.source
    if (source == "smb") {
      val location = parseSmbPath(book.filePath)
      if (location != null) {
        val entity: SmbSourceEntity? = SmbRepository.load(location.serverId)
        val share = entity?.share
        // With a configured, non-blank share the path inside the share is used. Otherwise the full
        // path is used.
        var path = if (entity != null && share != null && !share.isBlank()) location.pathInShare else location.fullPath
        val zipSplit = ZipAsDirListing.splitZipBrowsePath(path)
        // When the path points inside a zip being browsed as a folder, the archive's own path is
        // hashed instead. The inner part must be non-empty for this to happen.
        if (zipSplit != null && zipSplit.second.length > 0) {
          path = zipSplit.first
        }
        val key = "smb:" + location.serverId + ":" + path
        // Adds the server-and-path hash to the hash of the "smb:server:path" key. Long addition
        // wraps on overflow.
        hash += smbPathHash(location.serverId, path) + pathHash(key)
      }
    } else if (source == "webdav") {
      val location = parseWebDavPath(book.filePath)
      if (location != null) {
        var path = location.path
        val zipSplit = ZipAsDirListing.splitZipBrowsePath(path)
        if (zipSplit != null && zipSplit.second.length > 0) {
          path = zipSplit.first
        }
        val key = "webdav:" + location.serverId + ":" + path
        hash += webDavPathHash(location.serverId, path) + pathHash(key)
      }
    }
  } catch (e: Throwable) {
  }
  // The hash is always handed back on the main thread, whatever happened above.
  withContext(Dispatchers.Main) { applyBookHash(context, hash, state) }
}

suspend fun setCustomCover(
  dao: MangaDao,
  book: Book,
  newPath: String,
  cache: BookCache,
  context: Context,
  state: MutableState<*>,
) {
  // The database is updated first. `book` still holds the previous cover path, which is what gets
  // evicted from the cache. With no previous cover, nothing is evicted.
  dao.updateBookCustomCoverPath(book.id, newPath)
  val customCoverPath = book.customCoverPath
  if (customCoverPath != null) {
    cache.evict(customCoverPath)
  }
  withContext(Dispatchers.Main) { notifyCoverChanged(context, newPath, state) }
}

suspend fun downloadBook(
  context: Context,
  book: Book?,
  url: String,
  fileName: String,
  loading: MutableState<Boolean>,
  dao: MangaDao,
) {
  // The download runs on IO. `loading` is cleared before the result is checked, so both outcomes
  // stop the indicator.
  val path = withContext(Dispatchers.IO) { downloadFile(url, fileName) }
  loading.value = false
  if (path == null) {
    Toast.makeText(context, "下载失败，可重试", Toast.LENGTH_SHORT).show()
    return
  }
  if (book != null) {
    // The downloaded path is linked to a book only when one was given. That write also runs on IO.
    withContext(Dispatchers.IO) { attachDownload(dao, book, path) }
  }
  Toast.makeText(context, "下载完成，点击书籍阅读", Toast.LENGTH_SHORT).show()
}

suspend fun listSmb(location: SmbLocation, onItems: (Any?, Any?, Any?) -> Any?): Any? {
  // A missing server config throws IllegalStateException with the given message, before any
  // network work.
  val entity: SmbSourceEntity = SmbRepository.load(location.serverId) ?: error("SMB 服务器配置不存在")
  var password = ""
  try {
    // If the password read fails, the empty password is kept and the session is still attempted.
    password = SmbPasswordStore.get(entity.id)
  } catch (e: Throwable) {
  }
  val session = PageSession()
  val ready = CompletableDeferred<Result<Any?>>()
  val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
  val job = scope.launch { runSmbSession(entity, password, location, session, ready, scope, onItems) }
  val result = try {
    // The 15 000 ms limit covers only readiness; `ready.await` then waits without a limit. On
    // failure the session is closed and the worker joined before rethrowing, so the worker has
    // finished before the caller sees the error.
    withTimeout(15_000L) { session.awaitReady() }
    ready.await().getOrThrow()
  } catch (e: Throwable) {
    session.close()
    job.join()
    throw e
  }
  // The success path does the same cleanup, so the listing is returned only after the worker job
  // ends.
  session.close()
  job.join()
  return result
}

suspend fun listWebDav(location: WebDavLocation, onItems: (Any?, Any?, Any?) -> Any?): Any? {
  // Same flow as `listSmb`, but with a `WebDavSession` and the WebDAV repository and password
  // store.
  val entity: WebDavSourceEntity = WebDavRepository.load(location.serverId) ?: error("WebDAV 服务器配置不存在")
  var password = ""
  try {
    password = WebDavPasswordStore.get(entity.id)
  } catch (e: Throwable) {
  }
  val session = WebDavSession()
  val ready = CompletableDeferred<Result<Any?>>()
  val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
  val job = scope.launch { runWebDavSession(entity, password, location, session, ready, scope, onItems) }
  val result = try {
    withTimeout(15_000L) { session.awaitReady() }
    ready.await().getOrThrow()
  } catch (e: Throwable) {
    session.close()
    job.join()
    throw e
  }
  session.close()
  job.join()
  return result
}
