/*
 * Coroutine body that returns a bitmap for one item, checking the in-memory cache first. With both
 * flags false it decodes the session's raw image bytes. Otherwise it tries a thumbnail file on
 * disk, keyed by buildKey, and falls back to creating one under the shared decode lock. Any
 * non-null result is stored under the cache key.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.LruCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import java.io.File

class BitmapDecodeRequest(
    private val memoryCache: LruCache<String, Bitmap>,
    private val cacheKey: String,
    private val flagOne: Boolean,
    private val flagTwo: Boolean,
    private val filePath: String,
    private val item: Downloader,
    private val storage: ReaderSession
) : suspend (CoroutineScope) -> Bitmap? {

    override suspend fun invoke(scope: CoroutineScope): Bitmap? {
        val cached = memoryCache.get(cacheKey)
        if (cached != null) return cached

        val target = item
        val session = storage
        val result = if (!flagOne && !flagTwo) {
            val streamPtr = session.loadImageBytes(target)
            if (streamPtr != null) {
                try {
                    // The first pass reads only the dimensions; a non-positive size means the
                    // bytes did not decode, so the result is null.
                    var opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                    BitmapFactory.decodeByteArray(streamPtr, 0, streamPtr.size, opts)
                    if (opts.outWidth > 0 && opts.outHeight > 0) {
                        var f = 1
                        // Doubles the sample size while the longest side stays at least 256 after
                        // one more halving. For example, 3000x2000 stops at 8, giving about
                        // 375x250, and anything under 512 keeps 1.
                        while (Math.max(opts.outWidth, opts.outHeight) / (f * 2) >= 256) f *= 2
                        opts = BitmapFactory.Options().apply { inSampleSize = f }
                        BitmapFactory.decodeByteArray(streamPtr, 0, streamPtr.size, opts)
                    } else null
                } catch (ignored: OutOfMemoryError) {
                    System.gc()
                    null
                } catch (ignored: Exception) {
                    null
                }
            } else null
        } else {
            // The elvis covers both a missing key and a missing or undecodable thumbnail file.
            val key = buildKey(target, filePath)
            (if (key != null) loadThumbnail(session, key) else null)
                ?: ThumbnailSupport.decodeLock.withLock { session.createThumbnail(target) }
        }

        if (result != null) memoryCache.put(cacheKey, result)
        return result
    }

    private fun buildKey(entry: Downloader, location: String): String? {
        // Locations starting with z: get a key only for directories. Elsewhere, directories get d:
        // keys and files get a: keys that add their lowercased extension, or the whole name when
        // it has no dot.
        return if (location.startsWith("z:")) {
            if (entry.isDirectory) ThumbnailSupport.keyFor(entry, location) else null
        } else if (entry.isDirectory) "d:${entry.sourceKey}|${entry.bookKey}|${entry.pageKey}"
        else "a:${entry.sourceKey}|${entry.bookKey}|${entry.pageKey}|${entry.fileName.substringAfterLast('.').lowercase()}"
    }

    private fun loadThumbnail(session: ReaderSession, s: String): Bitmap? {
        return try {
            File(session.thumbnailDir(), ReaderSession.hashKey(s) + ".thumb").let { file ->
                if (file.exists() && file.length() > 0) {
                    var opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                    BitmapFactory.decodeFile(file.absolutePath, opts)
                    if (opts.outWidth > 0 && opts.outHeight > 0) {
                        var f = 1
                        while (Math.max(opts.outWidth, opts.outHeight) / (f * 2) >= 256) f *= 2
                        opts = BitmapFactory.Options().apply { inSampleSize = f }
                        BitmapFactory.decodeFile(file.absolutePath, opts)
                    } else null
                } else null
            }
        } catch (ignored: Exception) {
            null
        }
    }
}
