/*
 * Opens a streamed archive, builds a page loader over it, runs the caller's block with that loader
 * and then tears the work down. It first tries to reuse a cached seek index whose recorded size
 * matches the archive, and otherwise opens the stream from scratch. Next it asks for a password
 * when one is needed and picks zip or tar. For tar it may index ahead to the start page. It then
 * builds the member list and passes it to streamPageLoader together with shared maps, a mutex, a
 * job registry and atomic flags. On exit it cancels read-ahead and decode jobs, closes the source
 * and waits for those jobs.
 */
package com.sydedex.elroro.gallery

import com.elroro.core.model.GalleryInfo
import com.sydedex.elroro.Settings
import com.sydedex.elroro.jni.continueStreamTarIndex
import com.sydedex.elroro.jni.isStreamIndexComplete
import com.sydedex.elroro.jni.isStreamTarIndex
import com.sydedex.elroro.jni.needPassword
import com.sydedex.elroro.jni.openArchiveStream
import com.sydedex.elroro.jni.providePassword
import com.sydedex.elroro.library.ArchiveByteSource
import com.sydedex.elroro.library.ArchiveStreamBridge
import com.sydedex.elroro.library.ArchiveStreamPageCache
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import arrow.AutoCloseScope
import com.sydedex.elroro.jni.closeArchive
import kotlin.jvm.internal.Ref.IntRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

internal class UseStreamArchivePageLoaderBody(
    private val autoCloseScope: AutoCloseScope,
    private val cacheKey: String,
    private val passwdProvider: suspend ((String) -> Boolean) -> String,
    private val startPage: Int,
    private val coroutineScope: CoroutineScope,
    private val block: suspend (PageLoader) -> Any,
    private val source: ArchiveByteSource,
    private val archiveSizeBytes: Long?,
    private val info: GalleryInfo,
    private val hasAds: Boolean,
    private val titleHint: String?,
) {
    suspend fun invoke(): Any {
        val bridge = ArchiveStreamBridge(source)
        // The bridge is registered with the scope so it is closed when the scope closes, whichever
        // path below returns or throws.
        autoCloseScope.onClose(ArchiveBridgeCloser(bridge))
        var index: ArchiveStreamPageCache.Index? = ArchiveStreamPageCache.loadIndex(cacheKey)
        if (index != null) {
            // A cached index is only reused when its recorded size matches the archive
            val size = this.archiveSizeBytes
            val remo = index.remoteSize
            // A recorded size of 0 or less skips the check. For example, remoteSize 5000 against
            // an archive of 4096 bytes, or an unknown size, discards the index.
            if (remo > 0L && (size == null || remo != size)) {
                index = null
            }
            // An index that cannot open from its seek data alone is also dropped, so the full
            // stream open below is used instead.
            if (index != null && !index.canOpenFromSeekIndexOnly()) {
                index = null
            }
        } else {
            index = null
        }
        val quickReady = AtomicInteger(0)
        // A positive count from the seek index marks the archive as quickly ready. That flag later
        // skips tar read-ahead indexing.
        var size = if (index != null) openFromSeekIndex(bridge, this.archiveSizeBytes!!, index) else 0
        if (size > 0) {
            quickReady.set(1)
        } else {
            try {
                size = openArchiveStream(bridge, this.archiveSizeBytes!!, true, false, true, 0L)
            } catch (e: Throwable) {
                // The bridge is checked before rethrowing, so a terminal failure it reports
                // surfaces ahead of the caught exception.
                bridge.throwIfTerminalFailure()
                throw e
            }
            bridge.throwIfTerminalFailure()
            if (size <= 0) {
                error("Archive have no content!")
            }
        }
        // This is registered only after a successful open. Any failure from closeArchive is
        // swallowed so scope closing continues.
        autoCloseScope.onClose { runCatching { closeArchive() } }
        // The prompt runs only when archivePasswdTryKnown returns false. providePassword is passed
        // to the prompt as its checker. The chosen password is appended to the stored list and
        // also stored as archivePasswdFront.
        if (needPassword() && !archivePasswdTryKnown()) {
            val pwd = passwdProvider(::providePassword)
            Settings.archivePasswds = Settings.archivePasswds + pwd
            Settings.archivePasswdFront = pwd
        }
        // A cached index's zip or tar format wins. Otherwise the stream decides, and zip is the
        // fallback.
        val indexFormat = when {
            index != null && (index.format == "zip" || index.format == "tar") -> index.format
            isStreamTarIndex() -> "tar"
            else -> "zip"
        }
        val pageCount = IntRef()
        pageCount.element = size
        // Tar streams are indexed ahead until the start page is reachable
        if (indexFormat == "tar" && quickReady.get() == 0 && !isStreamIndexComplete() && startPage > 0) {
            // For example, with startPage 40 and 16 pages known, batches of 16 are indexed until
            // more than 40 pages are known or indexing completes.
            while (pageCount.element <= startPage && !isStreamIndexComplete()) {
                val next: Int
                try {
                    next = continueStreamTarIndex(16)
                } catch (e: Throwable) {
                    bridge.throwIfTerminalFailure()
                    throw e
                }
                bridge.throwIfTerminalFailure()
                // The count only ever grows. A smaller result from continueStreamTarIndex keeps
                // the previous value.
                pageCount.element = if (next < pageCount.element) pageCount.element else next
            }
        }
        val zipMembers = AtomicReference(buildStreamMembers(pageCount.element, index))
        val persistMembers: (Boolean) -> Unit = PersistMembers(zipMembers, indexFormat, cacheKey, this.archiveSizeBytes)
        // The initial member list is persisted once, with false, before any page is loaded.
        persistMembers(false)
        val streamMutex = Mutex()
        val streamDecodeRegistry = KeyedJobRegistry<Int>()
        val pendingDecode = ConcurrentHashMap<Int, Any>()
        val indexCache = ConcurrentHashMap<Int, Any>()
        val prevReadAheadIndex = ConcurrentHashMap<Int, Any>()
        val prefetchScope = this.coroutineScope
        val readAheadJob = AtomicReference<Job?>(null)
        val initialIndexDone = AtomicBoolean(false)
        // This clamps the start to a valid page. With 10 pages, a startPage of 25 becomes 9, and
        // with 0 pages it becomes 0.
        val safeStart = startPage.coerceIn(0, (pageCount.element - 1).coerceAtLeast(0))
        val loader = this.autoCloseScope.install(
            streamPageLoader(
                indexFormat = indexFormat,
                quickReady = quickReady,
                readAheadJobRef = readAheadJob,
                prefetchScope = prefetchScope,
                dlgScope = this@UseStreamArchivePageLoaderBody.coroutineScope,
                info = this@UseStreamArchivePageLoaderBody.info,
                pageCount = pageCount,
                hasAds = this@UseStreamArchivePageLoaderBody.hasAds,
                titleHint = this@UseStreamArchivePageLoaderBody.titleHint,
                bridge = bridge,
                zipMembers = zipMembers,
                persistIndex = persistMembers,
                cacheKey = this@UseStreamArchivePageLoaderBody.cacheKey,
                prevReadAheadIndex = prevReadAheadIndex,
                indexCache = indexCache,
                initialIndexDone = initialIndexDone,
                streamDecodeRegistry = streamDecodeRegistry,
                pendingDecode = pendingDecode,
                archiveSizeBytes = this@UseStreamArchivePageLoaderBody.archiveSizeBytes,
                source = this@UseStreamArchivePageLoaderBody.source,
                streamMutex = streamMutex,
                prioritizedStreamIndex = safeStart,
            ),
        )
        return try {
            this@UseStreamArchivePageLoaderBody.block(loader)
        } finally {
            // getAndSet clears the shared reference, so the read-ahead job is taken here exactly
            // once.
            val readAhead = readAheadJob.getAndSet(null)
            val pending = streamDecodeRegistry.cancelAll()
            readAhead?.cancel(null)
            // Closing the source ignores every error, so cleanup still reaches the join below.
            try {
                this@UseStreamArchivePageLoaderBody.source.close()
            } catch (_: Throwable) {
            }
            val captured = readAhead
            // Joining runs under NonCancellable so the cancelled decode and read-ahead jobs are
            // awaited even when the caller itself was cancelled.
            withContext(NonCancellable) {
                (pending + listOfNotNull(captured)).joinAll()
            }
        }
    }
}
