/*
 * Serves gallery pages from the archive stream page cache and extracts missing pages on demand
 * from a streamed archive. An index already in available is reported ready at once. Any other
 * index needs a seek index, must lie in range, and must be claimed in fetchInFlight, so each page
 * has at most one extraction running. The extraction runs on the IO dispatcher, writes the page
 * bytes to the cache, and reports the result on the main dispatcher.
 */
package com.sydedex.elroro.gallery

import com.elroro.core.model.GalleryInfo
import com.sydedex.elroro.image.ImageSource
import com.sydedex.elroro.jni.extractToByteBuffer
import com.sydedex.elroro.jni.releaseByteBuffer
import com.sydedex.elroro.library.ArchiveAccess
import com.sydedex.elroro.library.ArchiveByteSource
import com.sydedex.elroro.library.ArchiveStreamBridge
import com.sydedex.elroro.library.ArchiveStreamPageCache
import java.io.File
import java.nio.ByteBuffer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okio.Path

class PartialCachedStreamPageLoader(
    scope: CoroutineScope,
    info: GalleryInfo?,
    private val pageCount: Int,
    reverse: Boolean,
    defaultTitle: String,
    private val exts: Map<Int, String>,
    private val cacheKey: String,
    private val available: MutableSet<Int>,
    private val seekIndex: ArchiveStreamPageCache.Index?,
    private val fetchInFlight: MutableSet<Int>,
    private val source: ArchiveByteSource,
    startIndex: Int,
) : PageLoader(scope, info, startIndex, pageCount, reverse, false) {
    override val title: String by lazy { info?.title ?: defaultTitle }

    override fun getImageExtension(index: Int): String? = exts[index]

    override fun onRequest(
        index: Int,
        force: Boolean,
        orgImg: Boolean,
    ) {
        if (index in available) {
            notifySourceReady(index, orgImg)
            return
        }
        // Without a seek index, or for an index outside 0 until pageCount, a missing page cannot
        // be extracted, so it fails at once.
        if (seekIndex == null || index !in 0 until pageCount) {
            notifyPageFailed(index, "\u79bb\u7ebf\u4e0d\u53ef\u7528\uff08\u672a\u7f13\u5b58\uff09")
            return
        }
        // When add returns false the page is already being fetched, so this request fails instead
        // of waiting for that fetch.
        if (!fetchInFlight.add(index)) {
            notifyPageFailed(index, "\u79bb\u7ebf\u4e0d\u53ef\u7528\uff08\u672a\u7f13\u5b58\uff09")
            return
        }
        scope.launch(Dispatchers.IO) {
            // Extract the requested page from the streamed archive and store it in the page cache
            val ok =
                runCatching {
                    ArchiveAccess.withArchive {
                        val bridge = ArchiveStreamBridge(source)
                        try {
                            val totalSize = bridge.size
                            // A stream whose size is zero or negative cannot be opened, so the
                            // fetch ends as a failure.
                            if (totalSize <= 0L) {
                                return@withArchive false
                            }
                            val handle = openFromSeekIndex(bridge, totalSize, seekIndex)
                            // A non-positive handle means the archive could not be opened from the
                            // seek index.
                            if (handle <= 0) {
                                return@withArchive false
                            }
                            var extracted: ByteBuffer? = null
                            val buffer =
                                try {
                                    extractToByteBuffer(index).also { extracted = it }
                                } finally {
                                    // This runs even when extraction threw or returned null. A
                                    // terminal bridge failure is rethrown and takes precedence,
                                    // and any extracted buffer is released first so it is not
                                    // leaked.
                                    runCatching { bridge.throwIfTerminalFailure() }.onFailure { extracted?.let(::releaseByteBuffer) }.getOrThrow()
                                }
                                    ?: return@withArchive false
                            val bytes =
                                try {
                                    check(buffer.isDirect)
                                    // duplicate copies the remaining bytes into a heap array
                                    // without moving the original buffer's position.
                                    ByteArray(buffer.remaining()).also { buffer.duplicate().get(it) }
                                } finally {
                                    // The native buffer is released after copying, and also when
                                    // the isDirect check fails.
                                    releaseByteBuffer(buffer)
                                }
                            val ext = exts[index] ?: "bin"
                            ArchiveStreamPageCache.writePageBytes(cacheKey, index, ext, bytes)
                        } finally {
                            // The bridge is closed on every path, including the early false
                            // returns.
                            bridge.close()
                        }
                        true
                    }
                }.getOrDefault(false)
            // The index is marked cached before notifying, so a repeat request is served at once.
            if (ok) available += index
            withContext(Dispatchers.Main) {
                if (ok) notifySourceReady(index, orgImg) else notifyPageFailed(index, "\u79bb\u7ebf\u4e0d\u53ef\u7528\uff08\u672a\u7f13\u5b58\uff09")
            }
            // The claim is dropped only after the result is reported, so duplicate requests fail
            // fast until then.
            fetchInFlight -= index
        }
    }

    override fun openSource(index: Int): ImageSource {
        // The path is built whether or not the page has been extracted yet.
        val ext = exts[index] ?: "bin"
        return ArchivePathSource(ArchiveStreamPageCache.pagePath(cacheKey, index, ext), ext)
    }

    override fun prefetchPages(
        pages: List<Int>,
        bounds: IntRange,
    ) {}

    override fun savePage(
        index: Int,
        file: Path,
    ): Boolean =
        runCatching {
            // An index with no known extension cannot be saved, while openSource falls back to
            // "bin".
            val ext = exts[index] ?: return@runCatching false
            ArchiveStreamPageCache.pagePath(cacheKey, index, ext).toFile().copyTo(file.toFile())
            true
        }.getOrDefault(false)
}
