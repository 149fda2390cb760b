/*
 * Opens a remote archive through a stream bridge over an SMB byte source. It reuses a cached seek
 * index only when its recorded size matches the archive, and asks for a password when one is
 * needed. For tar archives it extends the index far enough to cover the requested page. It then
 * builds an ArchivePageLoader that shares the job maps, the member list and the index saver,
 * completes jobBox with it and runs block. Afterwards it cancels the jobs and closes the byte
 * source.
 */
package unnamed

import com.sydedex.elroro.Settings
import com.sydedex.elroro.gallery.KeyedJobRegistry
import com.sydedex.elroro.gallery.archivePasswdTryKnown
import com.sydedex.elroro.gallery.buildStreamMembers
import com.sydedex.elroro.gallery.openFromSeekIndex
import com.sydedex.elroro.jni.continueStreamTarIndex
import com.sydedex.elroro.jni.isStreamIndexComplete
import com.sydedex.elroro.jni.isStreamTarIndex
import com.sydedex.elroro.jni.needPassword
import com.sydedex.elroro.jni.openArchiveStream
import com.sydedex.elroro.library.ArchiveStreamBridge
import com.sydedex.elroro.library.ArchiveStreamPageCache
import com.sydedex.elroro.smb.SmbArchiveByteSource

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

suspend fun ArchiveIndexLoader(
    jobBox: Channel2,
    localPath: String,
    passwordProvider: ComposeInvoker,
    maxSp: Int,
    lifecycleScope: CoroutineContextOwner,
    byteSource: SmbArchiveByteSource,
    archiveSize: Long,
    cacheKey: String,
    block: SuspendFunction3,
    thumbnailSource: SmbArchiveByteSource,
): Any? {
    val bridge = ArchiveStreamBridge(byteSource)
    // The bridge closer is posted to jobBox before any open attempt.
    jobBox.post(BridgeCloser(bridge, 0))
    var loadedIndex = ArchiveStreamPageCache.loadIndex(localPath)
    // A recorded remoteSize of 0 is treated as unknown and kept. A positive size that differs from
    // archiveSize makes the cached index stale.
    if (loadedIndex != null && loadedIndex.remoteSize > 0L && loadedIndex.remoteSize != archiveSize) {
        loadedIndex = null
    }
    val seekIndex = loadedIndex?.takeIf { it.canOpenFromSeekIndexOnly() }
    val streamIndexLoadedFromCache = AtomicInteger(0)
    val streamOpenedFromSeekMembers = if (seekIndex != null) {
        openFromSeekIndex(bridge, archiveSize, seekIndex)
    } else {
        0
    }
    // When the seek index opened members, their count is used and the cache flag is set. Otherwise
    // the archive is opened as a stream and must yield at least one member.
    val initialSp = if (streamOpenedFromSeekMembers > 0) {
        streamIndexLoadedFromCache.set(1)
        streamOpenedFromSeekMembers
    } else {
        try {
            openArchiveStream(bridge, archiveSize, true, false, true, 0L)
        } finally {
            // Runs after every native call, even one that returned normally, so a failure recorded
            // by the bridge is raised here.
            bridge.throwIfTerminalFailure()
        }.also { opened ->
            if (opened <= 0) {
                error("Archive have no content!")
            }
        }
    }
    jobBox.post(StackMapFrameBuilder(initialSp, 24))
    // A password is requested only when one is needed and no known password worked. The new
    // password is appended to the saved list and put in front.
    if (needPassword() && !archivePasswdTryKnown()) {
        val password = passwordProvider(archivePasswordRequest()) as String
        Settings.archivePasswds = Settings.archivePasswds + password
        Settings.archivePasswdFront = password
    }
    val format = seekIndex?.format
    // The cached format is used when it is zip or tar. Otherwise the stream decides, and anything
    // that is not tar is treated as zip.
    val indexFormat = if (format == "zip" || format == "tar") {
        format
    } else if (isStreamTarIndex()) {
        "tar"
    } else {
        "zip"
    }
    val memberCount = Ref.IntRef()
    memberCount.element = initialSp
    // Applies only to a tar stream that was not opened from the cache and whose index is
    // incomplete. For example, with maxSp 40 and 16 members, indexing continues until more than 40
    // members are indexed or the index is complete.
    if (indexFormat == "tar" && streamIndexLoadedFromCache.get() == 0 && !isStreamIndexComplete() && maxSp > 0) {
        // Keep indexing the tar stream until the requested page is covered
        while (memberCount.element <= maxSp && !isStreamIndexComplete()) {
            val indexed = try {
                continueStreamTarIndex(16)
            } finally {
                bridge.throwIfTerminalFailure()
            }
            // maxOf keeps the member count from shrinking.
            memberCount.element = maxOf(indexed, memberCount.element)
        }
    }
    val prebuiltMembers = buildStreamMembers(memberCount.element, seekIndex)
    val streamMembers = AtomicReference(prebuiltMembers)
    val streamIndexSave = ArchiveIndexSaver(streamMembers, indexFormat, localPath, archiveSize)
    // The index is saved once immediately.
    streamIndexSave(false)
    val jobCancelOnly = ProgressTracker()
    val prefetchJobs = KeyedJobRegistry<Int>()
    val activeRequestSinks = ConcurrentHashMap<Int, Any>()
    val fillJobs = ConcurrentHashMap<Int, Any>()
    val diskCacheJobs = ConcurrentHashMap<Int, Any>()
    val streamProbeJob = AtomicReference<Job?>(null)
    val streamIndexBuildStarted = AtomicBoolean(false)
    // The last argument clamps maxSp to a valid member index: 25 members turn 40 into 24, and 0
    // members give 0.
    val pl = ArchivePageLoader(
        indexFormat,
        streamIndexLoadedFromCache,
        streamProbeJob,
        lifecycleScope,
        lifecycleScope,
        memberCount,
        cacheKey,
        bridge,
        streamMembers,
        streamIndexSave,
        localPath,
        diskCacheJobs,
        fillJobs,
        streamIndexBuildStarted,
        prefetchJobs,
        activeRequestSinks,
        archiveSize,
        byteSource,
        jobCancelOnly,
        maxSp.coerceIn(0, (memberCount.element - 1).coerceAtLeast(0)),
    )
    // The loader is handed to jobBox before block runs.
    jobBox.complete(pl)
    return try {
        block(pl, thumbnailSource)
    } finally {
        // Runs whether block returns or throws. The probe job is taken and cleared atomically
        // before it is cancelled, close errors are ignored, and the remaining cleanup runs in the
        // Dispatchers2 context.
        val streamJob = streamProbeJob.getAndSet(null)
        val construct = prefetchJobs.cancelAll()
        streamJob?.cancel(null)
        runCatching { byteSource.close() }
        withContext(Dispatchers2, BookListCoroutine(construct, streamJob, null, 2))
    }
}
