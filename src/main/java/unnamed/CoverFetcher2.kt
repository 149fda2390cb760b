/*
 * Supplies cover images to the Coil image loader as Coil `Fetcher` results. Each result is either
 * a JPEG file, a cached or downloaded byte array, an opened stream, or a bitmap re-encoded in
 * memory. `fetch` branches first on `variant`. For a `CoverData`, it then branches on the path
 * prefix and tries one source after another until one yields data. Remote downloads are written
 * back through `bookRepository.writeCachedCover`, so a later request for the same path returns the
 * cached copy with `DataSource.DISK`. A source that yields nothing throws instead of returning
 * null.
 */
package unnamed

import android.graphics.Bitmap
import android.util.Log
import coil3.decode.DataSource
import coil3.decode.ImageSource
import coil3.fetch.FetchResult
import coil3.fetch.Fetcher
import coil3.fetch.SourceFetchResult
import coil3.request.Options
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.Buffer

/**
 * The variant byte records which constructor ran: 0 means item is a CoverData, 1 means it is
 * a RemoteCoverItem; fetch casts item based on it.
 */
class CoverFetcher2 : Fetcher {
  private val variant: Byte

  private val bookRepository: BookRepository

  /**
   * Holds either a `CoverData` or a `RemoteCoverItem`, and `fetch` casts it unchecked according to
   * `variant`, so the two fields must always be set together by the same constructor.
   */
  private val item: Any

  /**
   * Only its `fileSystem` is used, which every returned `ImageSource` needs.
   */
  private val imageLoaderContext: Options

  constructor(bookRepository: BookRepository, request: CoverData, context: Options) {
    this.variant = 0
    this.bookRepository = bookRepository
    this.item = request
    this.imageLoaderContext = context
  }

  constructor(bookRepository: BookRepository, downloader: RemoteCoverItem, context: Options) {
    this.variant = 1
    this.bookRepository = bookRepository
    this.item = downloader
    this.imageLoaderContext = context
  }

  override suspend fun fetch(): FetchResult? {
    if (variant == 0.toByte()) {
      val path = (item as CoverData).path
      // Any other prefix fails here. A "z:" path passes this check but matches none of the
      // branches below, so it goes straight to the stream, raw-bytes and bitmap fallbacks.
      if (!path.startsWith("cv:") && !path.startsWith("z:") && !path.startsWith("custom:")) {
        throw IllegalStateException("Not a cover request: $path")
      }

      if (path.startsWith("custom:")) {
        val dir = bookRepository.coverDirectory()
        // This file name is used only to take its parent directory; the custom cover is then
        // looked up by name inside that directory.
        val s = "custom_" + ReaderSession.coverKey("") + ".jpg"
        val parent = File(dir, s).parentFile
        val name = path.removePrefix("custom:")
        val file = File(parent, name)
        if (!file.exists()) {
          throw FileNotFoundException("custom cover missing: $path")
        }

        // The whole file is read into memory off the main thread and served as "image/jpeg"
        // whatever its real format.
        val bytes = withContext(Dispatchers.IO) { file.readBytes() }
        val buffer = Buffer()
        buffer.write(bytes)
        return SourceFetchResult(ImageSource(buffer, imageLoaderContext.fileSystem), "image/jpeg", DataSource.DISK)
      }

      // Local covers: "cv:" without a remote source prefix
      if (path.startsWith("cv:") &&
        !path.startsWith("cv:smb:") &&
        !path.startsWith("cv:webdav:") &&
        !path.startsWith("cv:komga:") &&
        !path.startsWith("cv:opds:")
      ) {
        // If no local bytes come back, control skips the remote branches (their prefixes are
        // excluded here) and reaches the `openCoverStream` fallback further down.
        val bytes = withContext(Dispatchers.IO) { bookRepository.readLocalCover(path) }
        if (bytes != null) {
          val buffer = Buffer()
          buffer.write(bytes, 0, bytes.size)
          return SourceFetchResult(ImageSource(buffer, imageLoaderContext.fileSystem), "image/jpeg", DataSource.DISK)
        }
      }

      // Remote sources: cached copy first, otherwise download and cache it
      if (path.startsWith("cv:opds:")) {
        val cached = withContext(Dispatchers.IO) { bookRepository.readCachedCover(path) }
        if (cached != null) {
          val buffer = Buffer()
          buffer.write(cached, 0, cached.size)
          return SourceFetchResult(ImageSource(buffer, imageLoaderContext.fileSystem), "image/jpeg", DataSource.DISK)
        }
        // The result is cast to `CoverImage?` and destructured into bytes and MIME type; a null
        // result becomes an exception rather than a null `FetchResult`.
        val loaded = withContext(Dispatchers.IO) { CoverFetcher(path, 0).invoke(this) as CoverImage? }
          ?: throw RuntimeException("OPDS cover load failed: $path")
        val (bytes, mime) = loaded
        // Caching before returning means the next request for this path is served by the
        // `readCachedCover` check above.
        withContext(Dispatchers.IO) { bookRepository.writeCachedCover(path, bytes) }
        val buffer = Buffer()
        buffer.write(bytes)
        return SourceFetchResult(ImageSource(buffer, imageLoaderContext.fileSystem), mime, DataSource.NETWORK)
      }

      if (path.startsWith("cv:smb:") || path.startsWith("cv:webdav:")) {
        val cached = withContext(Dispatchers.IO) { bookRepository.readCachedCover(path) }
        if (cached != null) {
          val buffer = Buffer()
          buffer.write(cached, 0, cached.size)
          // Cached SMB and WebDAV copies are returned with a null MIME type, unlike the cached
          // OPDS and Komga copies, which say "image/jpeg".
          return SourceFetchResult(ImageSource(buffer, imageLoaderContext.fileSystem), null, DataSource.DISK)
        }
        if (path.startsWith("cv:webdav:")) {
          val s = path.removePrefix("cv:webdav:")
          // The text between the prefix and the next colon is read as a source id. For example,
          // "cv:webdav:42:a.jpg" gives 42. With no colon, the whole rest is parsed, and a
          // non-numeric id skips the disabled check.
          val sourceId = s.substringBefore(':', s).toLongOrNull()
          if (sourceId != null) {
            // A source with cover fetching disabled fails before any network call and does not
            // cache anything.
            if (SourceRegistry.isCoverFetchDisabled(sourceId)) {
              throw RuntimeException("no-cover-fetch source, placeholder: $path")
            }
          }
        }
        val loaded = withContext(Dispatchers.IO) { bookRepository.fetchRemoteCover(path) }
          ?: throw RuntimeException("Remote cover load failed: $path")
        val (bytes, mime) = loaded
        Log.d("CoverFetch", "remote raw OK mime=" + mime + " size=" + bytes.size + " path=" + path)
        withContext(Dispatchers.IO) { bookRepository.writeCachedCover(path, bytes) }
        val buffer = Buffer()
        buffer.write(bytes)
        return SourceFetchResult(ImageSource(buffer, imageLoaderContext.fileSystem), mime, DataSource.NETWORK)
      }

      if (path.startsWith("cv:komga:")) {
        Log.d("CoverFetch", "komga cover request: $path")
        val cached = withContext(Dispatchers.IO) { bookRepository.readCachedCover(path) }
        if (cached != null) {
          val buffer = Buffer()
          buffer.write(cached, 0, cached.size)
          return SourceFetchResult(ImageSource(buffer, imageLoaderContext.fileSystem), "image/jpeg", DataSource.DISK)
        }
        // Same pattern as the OPDS branch, but with mode argument 1 and a cast to `Pair<ByteArray,
        // String>`.
        val loaded = withContext(Dispatchers.IO) { CoverFetcher(path, 1).invoke(this) as Pair<ByteArray, String>? }
          ?: throw RuntimeException("Komga cover load failed: $path")
        val (bytes, mime) = loaded
        withContext(Dispatchers.IO) { bookRepository.writeCachedCover(path, bytes) }
        val buffer = Buffer()
        buffer.write(bytes)
        return SourceFetchResult(ImageSource(buffer, imageLoaderContext.fileSystem), mime, DataSource.NETWORK)
      }

      // This stream is handed straight to `ImageSource` without being copied into a `Buffer`,
      // unlike every other branch.
      val streamed = withContext(Dispatchers.IO) { bookRepository.openCoverStream(path) }
      if (streamed != null) {
        val (source, mime) = streamed
        Log.d("CoverFetch", "stream OK mime=" + mime + " path=" + path)
        return SourceFetchResult(ImageSource(source, imageLoaderContext.fileSystem), mime, DataSource.DISK)
      }

      val raw = withContext(Dispatchers.IO) { bookRepository.readCoverBytes(path) }
      if (raw != null) {
        val (bytes, mime) = raw
        Log.d("CoverFetch", "raw OK mime=" + mime + " size=" + bytes.size + " path=" + path)
        val buffer = Buffer()
        buffer.write(bytes, 0, bytes.size)
        return SourceFetchResult(ImageSource(buffer, imageLoaderContext.fileSystem), mime, DataSource.NETWORK)
      }

      Log.d("CoverFetch", "raw null, fallback to Bitmap for $path")
      // This is the last resort. The decoded bitmap is re-encoded as PNG (Android ignores the
      // quality value for PNG) and marked `DataSource.MEMORY`.
      val bitmap = withContext(coverDecodeDispatcher) { bookRepository.decodeCoverBitmap(path) }
        ?: throw RuntimeException("Cover load failed: $path")

      val stream = ByteArrayOutputStream()
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
      val bs = stream.toByteArray()
      val buffer = Buffer()
      buffer.write(bs, 0, bs.size)
      return SourceFetchResult(ImageSource(buffer, imageLoaderContext.fileSystem), "image/png", DataSource.MEMORY)
    }

    // The `variant` 1 path decodes the item's cover and re-encodes it as JPEG at quality 90,
    // throwing if decoding yields null.
    val downloader = item as RemoteCoverItem
    val bitmap = withContext(coverDecodeDispatcher) { bookRepository.decodeItemCover(downloader) }
      ?: throw RuntimeException("Item cover load failed: " + downloader.name)

    val stream = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
    val bs = stream.toByteArray()
    val buffer = Buffer()
    buffer.write(bs, 0, bs.size)
    return SourceFetchResult(ImageSource(buffer, imageLoaderContext.fileSystem), "image/jpeg", DataSource.MEMORY)
  }
}
