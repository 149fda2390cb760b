package com.sydedex.elroro.smb

import com.elroro.core.database.model.SmbSourceEntity
import com.hierynomus.smbj.SMBClient
import com.hierynomus.smbj.share.DiskShare
import com.hierynomus.smbj.share.File
import com.sydedex.elroro.library.FolderSearch
import com.sydedex.elroro.library.ZipCdParse
import com.sydedex.elroro.library.ZipCentralDirectory
import com.sydedex.elroro.util.LocalNetworkPermission
import java.io.InputStream
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext

/** Upper bound of concurrently held HTTP sticky SMB permits. */
private const val SMB_HTTP_STICKY_MAX_CONCURRENT_CONNECTIONS = 2

private val httpStickyPermits = Semaphore(SMB_HTTP_STICKY_MAX_CONCURRENT_CONNECTIONS)

/** Entry point for SMB operations. */
object SmbGateway {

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
        onHits: suspend (List<FolderSearch.Hit>) -> Unit,
    ): List<FolderSearch.Hit> = withContext(Dispatchers.IO) {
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
