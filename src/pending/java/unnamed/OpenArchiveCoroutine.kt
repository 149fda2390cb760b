/*
 * Opens a remote archive as a stream, builds one page loader for it, hands that loader to the
 * caller's loader function, and tears the pipeline down afterwards. A cached seek index is tried
 * first. When the index is missing, stale or yields no members, a native scan opens the archive,
 * and tar streams can be indexed further until totalPages is covered. The member list, index
 * writer, job registry and shared atomics are created here and passed into a single
 * ArchiveStreamPageLoader, which is published on wrapperStream before loader runs. On both success
 * and failure, the pump and pending page jobs are cancelled, byteSource is closed, and the jobs go
 * to ReleaseJobsTask.
 */
package unnamed

import kotlinx.coroutines.Job

import com.sydedex.elroro.Settings
import com.sydedex.elroro.gallery.KeyedJobRegistry
import com.sydedex.elroro.library.ArchiveStreamBridge
import com.sydedex.elroro.library.ArchiveStreamPageCache
import com.sydedex.elroro.webdav.WebDavArchiveByteSource

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

suspend fun openArchiveCoroutine(
    wrapperStream: CompletableDeferredAdapter,
    archiveUri: String,
    progressListener: ComposeInvoker,
    totalPages: Int,
    pageSupplier: CoroutineContextOwner,
    byteSource: WebDavArchiveByteSource,
    seekableByteSource: Long?,
    archiveType: String,
    loader: SuspendFunction3,
    urlCookie: WebDavArchiveByteSource
): Any? {
    val sharedLoader = ArchiveStreamBridge(byteSource)
    wrapperStream.register(BridgeCloser(sharedLoader, 1))
    var seekIndex = ArchiveStreamPageCache.loadIndex(archiveUri)
    // A cached index with a positive remoteSize that differs from the current size is dropped;
    // seekableByteSource must be non-null whenever such an index exists.
    if (seekIndex?.let { it.remoteSize > 0L && it.remoteSize != seekableByteSource!! } == true) {
        seekIndex = null
    }
    // An index that cannot open the archive on its own is also dropped.
    if (seekIndex?.let { !it.canOpenFromSeekIndexOnly() } == true) {
        seekIndex = null
    }
    val fastStreamOpenedWithoutScan = AtomicInteger(0)
    var i = if (seekIndex != null) {
        com.sydedex.elroro.gallery.openFromSeekIndex(sharedLoader, seekableByteSource, seekIndex)
    } else {
        0
    }
    // A positive count from the seek index marks the stream as opened without a scan, and that
    // mark later skips the tar scan-ahead.
    if (i > 0) {
        fastStreamOpenedWithoutScan.set(1)
    } else {
        i = try {
            com.sydedex.elroro.jni.openArchiveStream(
                sharedLoader,
                seekableByteSource,
                true,
                false,
                true,
                0L
            )
        } finally {
            // Any terminal failure recorded on the bridge is thrown here, whether or not the
            // native open returned normally.
            sharedLoader.throwIfTerminalFailure()
        }
        if (i <= 0) {
            // A count of zero or below means no members were found; error throws
            // IllegalStateException.
            error("Archive have no content!")
        }
    }
    wrapperStream.register(ProgressUpdate(i, 27))
    val needFallbackPassword =
        com.sydedex.elroro.jni.needPassword() &&
            !com.sydedex.elroro.gallery.archivePasswdTryKnown()
    // The prompt appears only when the archive needs a password and no known password worked; the
    // answer is added to the saved set and stored as archivePasswdFront.
    if (needFallbackPassword) {
        val passwd = progressListener(streamArchivePasswordPrompt()) as String
        Settings.archivePasswds = SetUtils.plusElement(Settings.archivePasswds, passwd)
        Settings.archivePasswdFront = passwd
    }
    val indexFormat = seekIndex?.format
    // A zip or tar index format wins; otherwise the native stream decides, and the default is zip.
    val failedDataImage = when {
        indexFormat == "zip" || indexFormat == "tar" -> indexFormat
        com.sydedex.elroro.jni.isStreamTarIndex() -> "tar"
        else -> "zip"
    }
    val scannedCount = IntCounter2()
    scannedCount.value = i
    // A tar stream without a complete index is scanned ahead until the requested page is covered
    if (failedDataImage == "tar" &&
        fastStreamOpenedWithoutScan.get() == 0 &&
        !com.sydedex.elroro.jni.isStreamIndexComplete() &&
        totalPages > 0
    ) {
        // Each pass calls continueStreamTarIndex(16) and keeps the larger of the old and new
        // counts, so the count never drops. With totalPages 40 and 20 scanned, passes continue
        // until the count exceeds 40 or indexing completes.
        while (scannedCount.value <= totalPages && !com.sydedex.elroro.jni.isStreamIndexComplete()) {
            val scanned = try {
                com.sydedex.elroro.jni.continueStreamTarIndex(16)
            } finally {
                sharedLoader.throwIfTerminalFailure()
            }
            val previous = scannedCount.value
            scannedCount.value = if (scanned > previous) scanned else previous
        }
    }
    val stubs = com.sydedex.elroro.gallery.buildStreamMembers(scannedCount.value, seekIndex)
    val members = AtomicReference(stubs)
    val indexWriter = ArchiveIndexSaver2(members, failedDataImage, archiveUri, seekableByteSource)
    // The index is written once with false before any page is loaded.
    indexWriter.invoke(false)
    val knownUnavailable = ProgressTracker()
    val pipelineScope = KeyedJobRegistry<Int, Job>()
    val inlineFailedIndexes = ConcurrentHashMap<Any, Any>()
    val usedStaticPageIndexes = ConcurrentHashMap<Any, Any>()
    val memoryCachedPageIndexes = ConcurrentHashMap<Any, Any>()
    val pumpJob = AtomicReference<Job?>(null)
    val pipelineCancelled = AtomicBoolean(false)
    // The bounds are 0 and scannedCount - 1, floored at 0: with 30 scanned the upper bound is 29,
    // and with none it is 0.
    val streamBatchRange = MathUtils.clamp(
        totalPages,
        0,
        (scannedCount.value - 1).coerceAtLeast(0)
    )
    val pageLoader = ArchiveStreamPageLoader(
        failedDataImage,
        fastStreamOpenedWithoutScan,
        pumpJob,
        pageSupplier,
        pageSupplier,
        scannedCount,
        archiveType,
        sharedLoader,
        members,
        indexWriter,
        archiveUri,
        usedStaticPageIndexes,
        memoryCachedPageIndexes,
        pipelineCancelled,
        pipelineScope,
        inlineFailedIndexes,
        seekableByteSource,
        byteSource,
        knownUnavailable,
        streamBatchRange
    )
    wrapperStream.publish(
        pageLoader
    )
    val result = try {
        loader(pageLoader, urlCookie)
    } catch (e: Throwable) {
        // Stop the pump and pending page jobs and release the byte source before rethrowing
        val pump = pumpJob.getAndSet(null)
        val pending = pipelineScope.cancelAll()
        pump?.cancel(null)
        try {
            // Close errors are swallowed, so the original exception is the one rethrown.
            byteSource.close()
        } catch (ignored: Throwable) {
        }
        // The cancelled jobs and the pump are finished on CleanupDispatcher.shared; the last
        // argument is 7 here and 6 on the success path.
        ContextRunner.runIn(CleanupDispatcher.shared, ReleaseJobsTask(pending, pump, null, 7))
        throw e
    }
    // Stop the pump and pending page jobs and release the byte source before returning
    val pump = pumpJob.getAndSet(null)
    val pending = pipelineScope.cancelAll()
    pump?.cancel(null)
    try {
        byteSource.close()
    } catch (ignored: Throwable) {
    }
    ContextRunner.runIn(CleanupDispatcher.shared, ReleaseJobsTask(pending, pump, null, 6))
    return result
}
