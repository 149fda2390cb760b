/*
 * Picks a page loader for a book on an SMB share from the shape and extension of its remote path,
 * then hands that loader to the caller's onLoaded callback. route is the core: it resolves the
 * remote path and cache key, then tries a plain directory, a PDF or other document, a solid
 * archive, a tar archive, a single image, and finally the stream archive loader, returning after
 * the first branch that matches. dispatch moves the work onto Dispatchers.IO and loads the stored
 * source and password before calling route. Each branch except the solid one records
 * non-cancellation errors through recordError and rethrows them.
 */
package unnamed

import android.util.Log
import com.elroro.core.database.model.SmbSourceEntity
import com.sydedex.elroro.gallery.PageLoader
import arrow.autoCloseScope
import com.sydedex.elroro.gallery.UseStreamArchivePageLoaderBody
import com.sydedex.elroro.gallery.boundedRemoteSizeProbe
import com.sydedex.elroro.gallery.useDocumentExtractPageLoader
import com.sydedex.elroro.gallery.useSmbFolderPageLoader
import com.sydedex.elroro.gallery.useSolidExtractPageLoader
import com.sydedex.elroro.library.FileArchiveByteSource
import com.sydedex.elroro.library.ArchiveAccess
import com.sydedex.elroro.library.ArchiveByteSource
import com.sydedex.elroro.library.BrowseEntryRemote
import com.sydedex.elroro.library.IMAGE_EXTENSIONS
import com.sydedex.elroro.library.NetworkFolderIndexCache
import com.sydedex.elroro.library.RemoteArchiveOpen
import com.sydedex.elroro.library.ZipAsDirListing
import com.sydedex.elroro.library.isDocumentFileName
import com.sydedex.elroro.library.isEpubFileName
import com.sydedex.elroro.library.isImageFileName
import com.sydedex.elroro.library.isMobiFileName
import com.sydedex.elroro.library.isPdfFileName
import com.sydedex.elroro.library.isSolidArchiveFileName
import com.sydedex.elroro.library.isTarArchiveFileName
import com.sydedex.elroro.library.isZipArchiveFileName
import com.sydedex.elroro.smb.SmbArchiveByteSource
import com.sydedex.elroro.smb.SmbGateway
import com.sydedex.elroro.smb.SmbPasswordStore
import com.sydedex.elroro.smb.SmbRepository
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Routes an SMB book reference to the page loader that matches its remote path.
 */
object SmbBookRouter {
  val supportedExtensions = setOf("zip", "cbz", "epub", "pdf", "mobi", "azw", "azw3")

  /**
   * Runs openSmbBook on the IO dispatcher, so the source lookup and all network reads stay off the
   * caller's thread.
   */
  suspend fun dispatch(ref: BookRef, onLoaded: suspend (PageLoader, ArchiveByteSource?) -> Unit) = withContext(Dispatchers.IO) {
    openSmbBook(ref, onLoaded)
  }

  suspend fun route(
    source: SmbSourceEntity,
    password: String,
    ref: BookRef,
    startPage: Int,
    passwordProvider: ((String) -> String?)?,
    onLoaded: suspend (PageLoader, ArchiveByteSource?) -> Unit,
  ) {
    // Without a share the reference carries the full path.
    val remoteRaw = if (source.share.isBlank()) ref.fullPath else ref.path
    // A browse path may point inside a zip.
    val zipSplit = ZipAsDirListing.splitZipBrowsePath(remoteRaw)
    // When the split finds a non-empty inner part, only the archive part is kept, so the whole zip
    // is opened rather than the inner entry.
    val remote = if (zipSplit != null && zipSplit.second.isNotEmpty()) zipSplit.first else remoteRaw
    val ext = ref.ext
    Log.d("SmbRoute", "dispatch ref=$ref ext=$ext remoteRaw=$remoteRaw zipSplit=$zipSplit -> remote=$remote")
    // The cache key joins the source id and the resolved path; for example, source 3 with
    // "comics/a.cbz" gives "smb:3:comics/a.cbz".
    val key = "smb:${source.id}:$remote"
    // Takes the last path segment and cuts it at ':'; for example, "dir/b.cbz" gives "b.cbz". A
    // path ending in '/' gives an empty segment, so the source's display name is used instead.
    val title = remote.substringAfterLast('/').substringBefore(':').ifEmpty { source.displayName }
    Log.d("SmbRoute", "branch: extEmpty=${ext.isEmpty()} remote=$remote")
    val isZip = isZipArchiveFileName(remote)
    // A path is treated as a directory only when it has no extension, no ':' and no zip name.
    if (ext.isEmpty() && !remote.contains(':') && !isZip) {
      // Plain directory: list it (falling back to the cached index) and open its images.
      val entries = runCatching { SmbGateway.listDirectory(source, password, remote) }.getOrElse { error ->
        val configKey = SmbGateway.sourceConfigKey(source)
        // If the live listing fails, the cached index is used; if there is no cache either, the
        // original listing error is thrown.
        NetworkFolderIndexCache.loadSmb(source.id, configKey, remote) ?: throw error
      }
      // Saving the listing to the cache is best effort; a failure here is swallowed and does not
      // stop the open.
      runCatching {
        val configKey = SmbGateway.sourceConfigKey(source)
        NetworkFolderIndexCache.saveSmb(source.id, configKey, remote, entries)
      }
      // Keeps files whose lowercased text after the last dot is in IMAGE_EXTENSIONS, in listing
      // order. A name without a dot yields "" and is dropped.
      val imageNames = entries
        .filter { it !is BrowseEntryRemote.Directory && it !is BrowseEntryRemote.FolderGallery }
        .filter { IMAGE_EXTENSIONS.contains(it.name.substringAfterLast('.', "").lowercase(Locale.ROOT)) }
        .map { it.name }
      try {
        coroutineScope {
          useSmbFolderPageLoader(source, remote, imageNames, null, startPage) { onLoaded(this, null) }
        }
      } catch (e: Throwable) {
        // Cancellation is rethrown without being recorded, so a cancelled open is not reported as
        // an error.
        if (e !is CancellationException) recordError(e)
        throw e
      }
      return
    }
    // Both flags are true for non-document paths and false for document paths.
    val rafSource = SmbArchiveByteSource(
      source,
      password,
      remote,
      !isDocumentFileName(remote),
      !isDocumentFileName(remote),
    )
    // When no password provider is given, the fallback provider answers null for every prompt.
    val provider = passwordProvider ?: { null }
    if (isDocumentFileName(remote)) {
      if (isPdfFileName(remote)) {
        val size = boundedRemoteSizeProbe(rafSource)
        try {
          coroutineScope {
            autoCloseScope {
              // PDFs take their own branch and always pass the "pdf" format.
              useDocumentExtractPageLoader(this@coroutineScope, size, rafSource, key, this, title, remoteBookInfo(title), startPage, false, { onLoaded(it, rafSource) }, "pdf", false, null)
            }
          }
        } catch (e: Throwable) {
          if (e !is CancellationException) recordError(e)
          throw e
        }
        return
      }
      // PDFs have already returned above, so any document name that is neither epub nor mobi ends
      // up here as "pdf".
      val format = if (isEpubFileName(remote)) "epub" else if (isMobiFileName(remote)) "mobi" else "pdf"
      val size = boundedRemoteSizeProbe(rafSource)
      val isPdf = format == "pdf"
      try {
        coroutineScope {
          autoCloseScope {
            useDocumentExtractPageLoader(this@coroutineScope, size, rafSource, key, this, title, remoteBookInfo(title), startPage, false, { onLoaded(it, rafSource) }, format, isPdf, null)
          }
        }
      } catch (e: Throwable) {
        if (e !is CancellationException) recordError(e)
        throw e
      }
      return
    }
    // Solid archives are first opened over ranged reads; on failure the whole file is downloaded.
    if (isSolidArchiveFileName(remote)) {
      try {
        // The size probe sits inside the try, so a failed probe also triggers the whole-file
        // fallback.
        val length = boundedRemoteSizeProbe(rafSource)
        // The solid opener takes the archive lock itself.
        useSolidExtractPageLoader(rafSource, key, title, null, startPage, false, length, archivePasswd(provider, remote)) {
          onLoaded(it, rafSource)
        }
        return
      } catch (e: CancellationException) {
        // Rethrown first so that cancellation does not fall into the download fallback below.
        throw e
      } catch (e: Throwable) {
        Log.w("SmbBookRouter", "solid open failed, fallback to whole download", e)
        // The ranged source is closed before downloading; the local loader below reads the
        // downloaded file instead.
        runCatching { rafSource.close() }
      }
      // Downloads the whole archive to a local file, which is then read through a file-backed byte
      // source.
      val local = RemoteArchiveOpen.ensureSmbArchive(source, password, remote, wholeDownload = true)
      val path = local.path
      // use closes the local source once the loader and its callback return.
      FileArchiveByteSource(path).use { file ->
        useSolidExtractPageLoader(file, key, title, null, startPage, false, file.size, archivePasswd(provider, remote)) {
          onLoaded(it, file)
        }
      }
      return
    }

    if (isTarArchiveFileName(remote)) {
      try {
        coroutineScope {
          autoCloseScope {
            TarArchiveLoader(key, this, title, startPage, rafSource, { loader, s -> onLoaded(loader, s) }, rafSource).load(this@coroutineScope)
          }
        }
      } catch (e: Throwable) {
        if (e !is CancellationException) recordError(e)
        throw e
      }
      return
    }
    // Single image: open its parent folder, starting at this image.
    if (isImageFileName(remote)) {
      // The folder loader reads images by name, so the ranged source opened above is not needed
      // and is closed here.
      runCatching { rafSource.close() }
      // For example, "pics/a.jpg" gives parent "pics" and fileName "a.jpg"; a path without '/'
      // gives the share root "".
      val parent = remote.substringBeforeLast('/', "")
      val fileName = remote.substringAfterLast('/')
      val imageNames = runCatching {
        SmbGateway.listDirectory(source, password, parent)
          .filterIsInstance<BrowseEntryRemote.RegularFile>()
          .map { it.name }
          .filter { isImageFileName(it) }
          .sortedWith(compareBy { it.lowercase(Locale.ROOT) })
      }.getOrDefault(listOf(fileName))
      // For example, with ["a.jpg","b.png"] and "b.png" the start is 1. A name missing from the
      // list gives -1, which is raised to 0.
      val startIndex = imageNames.indexOf(fileName).coerceAtLeast(0)
      try {
        coroutineScope {
          useSmbFolderPageLoader(source, parent, imageNames, null, startIndex) { onLoaded(this, null) }
        }
      } catch (e: Throwable) {
        if (e !is CancellationException) recordError(e)
        throw e
      }
      return
    }
    Log.i("SmbBookRouter", "stream archive path: remote=$remote ext=$ext")
    try {
      coroutineScope {
        autoCloseScope {
          // Every remaining path, including zip archives, goes to the stream archive loader.
          UseStreamArchivePageLoaderBody(
            this, key, archivePasswd(provider, remote), startPage, this@coroutineScope, { onLoaded(it, rafSource) },
            rafSource, boundedRemoteSizeProbe(rafSource), remoteBookInfo(title), false, title,
          ).invoke()
        }
      }
    } catch (e: Throwable) {
      if (e !is CancellationException) recordError(e)
      throw e
    }
  }

  /** Opens [ref] from the start with its source's stored password. */
  private suspend fun openSmbBook(ref: BookRef, onLoaded: suspend (PageLoader, ArchiveByteSource?) -> Unit) {
    // Throws IllegalStateException when the referenced source no longer exists.
    val source = SmbRepository.load(ref.sourceId) ?: throw IllegalStateException("SMB 服务器配置不存在（可能已被删除）")
    // A failed or null password lookup becomes an empty password.
    val password = runCatching { SmbPasswordStore.get(source.id).orEmpty() }.getOrDefault("")
    // Opens at page 0 with no archive password provider.
    route(source, password, ref, 0, null, onLoaded)
  }
}
