package com.sydedex.elroro.smb

import com.elroro.core.database.model.SmbSourceEntity
import com.hierynomus.smbj.SMBClient
import com.hierynomus.smbj.share.DiskShare
import com.hierynomus.smbj.share.File
import com.sydedex.elroro.Settings
import com.sydedex.elroro.library.BrowseEntryRemote
import com.sydedex.elroro.library.FolderSearch
import com.sydedex.elroro.library.ZipCdParse
import com.sydedex.elroro.library.ZipCentralDirectory
import com.sydedex.elroro.library.isDotHiddenName
import com.sydedex.elroro.library.isProtectedSystemName
import com.sydedex.elroro.library.naturalCompare
import com.sydedex.elroro.util.LocalNetworkPermission
import java.io.InputStream
import java.util.ArrayDeque
import java.util.Collections
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext

/** Upper bound of concurrently held HTTP sticky SMB permits. */
private const val SMB_HTTP_STICKY_MAX_CONCURRENT_CONNECTIONS = 2

/** Entry point for SMB operations. */
object SmbGateway {

    internal val httpStickyPermits = Semaphore(SMB_HTTP_STICKY_MAX_CONCURRENT_CONNECTIONS)

    /**
     * Breadth-first search below [relativeDir], scanning as many directories at once as the host allows.
     * Partial hits are reported through [onHits] after each batch, the sorted result at the end.
     */
    suspend fun searchDirectory(
        relativeDir: String,
        onHits: suspend (List<BrowseEntryRemote>) -> Unit = {},
        pattern: String,
        source: SmbSourceEntity,
        password: String,
        includeHidden: Boolean,
    ): List<BrowseEntryRemote> = coroutineScope {
        val zipAsDir = Settings.browseZipAsDir.value
        val limit = 2000
        val maxEntries = 20_000
        val results = Collections.synchronizedList(mutableListOf<BrowseEntryRemote>())
        val seenDirs = mutableSetOf<String>()
        val queue = ArrayDeque<String>()
        queue.add(relativeDir)
        // With a reported limit of 0 the semaphore still gets one permit, so the scan cannot
        // stall.
        val concurrent = maxConcurrentOpsPerHost().coerceAtLeast(1)
        val permit = Semaphore(concurrent)
        val ctx = coroutineContext
        val job = ctx[Job]
        var scanned = 0
        while (queue.isNotEmpty() && results.size < limit && scanned < maxEntries) {
            job?.ensureActive()
            val batch = mutableListOf<String>()
            // Directories that were already seen still consume queue slots, but only new ones
            // count toward maxEntries, so scanned never passes 20,000.
            while (queue.isNotEmpty() && batch.size < concurrent && batch.size + scanned < maxEntries) {
                val next = queue.removeFirst()
                if (seenDirs.add(next)) batch.add(next)
            }
            // If everything dequeued was already seen, the batch is empty and the search ends,
            // even when more entries remain queued.
            if (batch.isEmpty()) break
            scanned += batch.size
            val nextDirs = ConcurrentLinkedQueue<String>()
            // The inner scope waits for every directory in the batch, so onHits and the queue
            // update see the whole batch's results.
            kotlinx.coroutines.coroutineScope {
                for (dir in batch) {
                    launch {
                        permit.acquire()
                        try {
                            val matchAllMask = FolderSearch.isMatchAllPattern(pattern)
                            val children = listSearchChildren(source, password, dir, pattern, job)
                            for (e in children) {
                                // Limit reached: skip the subdirectory scan as well
                                if (results.size >= limit) return@launch
                                if (!includeHidden && (e.hidden || isDotHiddenName(e.name))) continue
                                if (isProtectedSystemName(e.name)) continue
                                val relPath = if (dir.isEmpty()) e.name else FolderSearch.joinRelative(dir, e.name)
                                val hit = FolderSearch.hitFromChild(
                                    FolderSearch.relativeFromRoot(relativeDir, relPath),
                                    e,
                                    zipAsDir,
                                )
                                // The size check is repeated under the lock because other
                                // coroutines add concurrently; results never exceed limit.
                                synchronized(results) {
                                    if (results.size < limit) results.add(hit)
                                }
                            }
                            // A match-all pattern already returned every child, so this directory
                            // is not listed a second time for subdirectories.
                            if (matchAllMask) return@launch
                            val subdirs = listSearchChildren(source, password, dir, "*", job)
                            for (e in subdirs) {
                                if (!e.isDirectory()) continue
                                if (!includeHidden && (e.hidden || isDotHiddenName(e.name))) continue
                                if (isProtectedSystemName(e.name)) continue
                                nextDirs.add(if (dir.isEmpty()) e.name else FolderSearch.joinRelative(dir, e.name))
                            }
                        } finally {
                            permit.release()
                        }
                    }
                }
            }
            onHits(results.toList())
            // Once the limit is hit, subdirectories found in this batch are dropped instead of
            // being queued.
            if (results.size >= limit) break
            queue.addAll(nextDirs)
        }
        // Hits arrive in completion order across parallel listings, so the final list is sorted by
        // name with naturalCompare.
        val sorted = results.sortedWith { a, b -> naturalCompare(a.name, b.name) }
        onHits(sorted)
        sorted
    }


    /**
     * Cancel hooks of running background work; each hook cancels its job with [YieldCancellation].
     */
    val backgroundCancels: MutableSet<() -> Unit> = CopyOnWriteArraySet()

    suspend fun <T> withBackgroundRetry(block: suspend () -> T): T =
        coroutineScope {
            val deferred = async { block() }
            // Cancelling with YieldCancellation lets whoever drains backgroundCancels stop this
            // block; the hook cancels only the inner async, not the caller's scope.
            val backgroundCancel: () -> Unit = { deferred.cancel(YieldCancellation()) }
            backgroundCancels.add(backgroundCancel)
            try {
                deferred.await()
            } finally {
                // Removed in finally so a completed or failed block never leaves a stale hook in
                // the set.
                backgroundCancels.remove(backgroundCancel)
            }
        }

    /**
     * Checks that the source is reachable: authenticates and lists the configured share,
     * or enumerates the disk shares when no share is configured.
     */
    suspend fun testConnection(source: SmbSourceEntity, password: String?): Result<Unit> =
        withContext(Dispatchers.IO) {
            runCatching {
                LocalNetworkPermission.requireGranted()
                val host = endpointHost(source)
                ensureHostNotCoolingDown(host, source.port)
                val shareName = fixedShare(source)
                // With no share configured the check enumerates disk shares, which uses its own
                // configuration.
                val config = if (shareName.isEmpty()) smbConfigForShareEnum() else smbConfig()
                val openFileRef = AtomicReference<File?>(null)
                // Ties cancellation of this coroutine to closing whatever file is currently held
                // in openFileRef, so a blocking SMB read can be interrupted.
                coroutineContext[Job]?.let { closeFileOnCancelling(it, openFileRef) }
                var client: SMBClient? = null
                try {
                    val auth = connectAndAuth(source, password, host, config, openFileRef)
                    client = auth.client
                    val connection = auth.connection
                    try {
                        val session = auth.session
                        if (shareName.isNotEmpty()) {
                            (session.connectShare(shareName) as DiskShare).use { share ->
                                share.list(joinPath(source.pathPrefix, ""))
                            }
                            // A failure while closing the session is ignored so that a successful
                            // listing still counts as reachable.
                            try {
                                session.close()
                            } catch (ignored: Throwable) {
                            }
                        } else {
                            listDiskShareNamesOnSession(session)
                        }
                    } finally {
                        // The connection is closed even when the share listing throws; close
                        // errors are swallowed so the original failure propagates.
                        try {
                            connection.close(true)
                        } catch (ignored: Throwable) {
                        }
                    }
                } finally {
                    try {
                        client?.close()
                    } catch (ignored: Throwable) {
                    }
                }
                // Reached only when every step above succeeded, so a failed test leaves the host's
                // cooldown state untouched.
                clearHostCircuit(host, source.port)
            }
        }

    /** Searches inside a remote ZIP's central directory; any failure yields an empty list. */
    suspend fun searchZipVirtualDirectory(
        source: SmbSourceEntity,
        password: String?,
        zipRel: String,
        inner: String,
        q: String,
        includeHidden: Boolean,
        onHits: suspend (List<BrowseEntryRemote>) -> Unit,
    ): List<BrowseEntryRemote> = withContext(Dispatchers.IO) {
        // Any exception, including a missing or unreadable central directory, becomes an empty
        // result rather than an error.
        runCatching {
            SmbArchiveByteSource(
                source,
                password,
                zipRel,
                httpSticky = false,
                searchPermit = true,
                videoPlayback = false,
            ).use { archive ->
                val directory = ZipCentralDirectory.open(archive, ZipCdParse.Enter)
                    ?: return@use emptyList()
                // Matching hits are also passed to onHits as they are found, before the full list
                // is returned.
                FolderSearch.searchZipCentralDirectory(directory, inner, q, includeHidden, onHits)
            }
        }.getOrDefault(emptyList())
    }

    internal fun releaseHttpStickyPermit(reason: String) {
        Logger3.d("smb HTTP sticky released ($reason)")
        httpStickyPermits.release()
    }

    /**
     * Acquires an HTTP sticky permit, attaches [lease] (or a new one) and opens the file.
     * Returns null when no permit was obtained or the lease could not be attached.
     */
    suspend fun <T> withHttpStickyOpenFile(
        lease: HttpStickyLease?,
        waitForSlot: Boolean,
        source: SmbSourceEntity,
        password: String?,
        relativeFilePath: String,
        videoPlayEpoch: Int? = null,
        block: (InputStream, Long) -> T,
    ): T? = withContext(Dispatchers.IO) {
        // Without a caller-supplied lease a fresh one is made just for this open.
        val targetLease = lease ?: HttpStickyLease()
        val acquired = acquireHttpStickyPermit(waitForSlot)
        // The permit is taken before the lease is attached, so a failed attach must hand back a
        // permit that was actually acquired; releasing when none was taken would raise the
        // semaphore above its cap of two.
        if (!acquired || !targetLease.attach()) {
            if (acquired) {
                releaseHttpStickyPermit("cancelled-before-open")
            }
            Logger3.w("HTTP SMB sticky pool full or cancelled (cap=$SMB_HTTP_STICKY_MAX_CONCURRENT_CONNECTIONS, available=${httpStickyPermits.availablePermits})")
            return@withContext null
        }
        try {
            openStickyConnection(
                source,
                password,
                relativeFilePath,
                videoPlayEpoch,
                block,
            )
        } finally {
            // Released on every exit, including exceptions thrown by the open or by block, so each
            // acquired permit is returned exactly once.
            releaseHttpStickyPermit(targetLease, "close")
        }
    }

    private suspend fun <T> withOpenFile(open: suspend () -> T): T = open()
}

/**
 * Folder and gallery-directory hits resolve to rootRelative joined with their relative path, or
 * rootRelative alone when the path is empty; any other entry maps to rootRelative.
 */
fun BrowseEntryRemote.smbBrowseRelativeDir(rootRelative: String): String = when (this) {
    is BrowseEntryRemote.Directory ->
        if (relativeName.isEmpty()) rootRelative else FolderSearch.joinRelative(rootRelative, relativeName)
    is BrowseEntryRemote.FolderGallery ->
        if (relativeName.isEmpty()) rootRelative else FolderSearch.joinRelative(rootRelative, relativeName)
    else -> rootRelative
}
