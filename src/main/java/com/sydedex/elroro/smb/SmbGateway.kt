package com.sydedex.elroro.smb

import com.elroro.core.database.model.SmbSourceEntity
import com.hierynomus.smbj.SMBClient
import com.elroro.core.util.logcat
import com.hierynomus.msdtyp.AccessMask
import com.hierynomus.msfscc.FileAttributes
import com.hierynomus.mssmb2.SMB2CreateDisposition
import com.hierynomus.mssmb2.SMB2ShareAccess
import com.hierynomus.mssmb2.SMBApiException
import com.hierynomus.smbj.SmbConfig
import com.hierynomus.smbj.auth.AuthenticationContext
import com.hierynomus.smbj.connection.Connection
import com.hierynomus.smbj.session.Session
import com.sydedex.elroro.library.BrowseSession
import com.sydedex.elroro.library.RemoteChild
import com.sydedex.elroro.library.RemoteFileStat
import com.sydedex.elroro.library.ZipAsDirListing
import com.sydedex.elroro.library.classifyRemoteChild
import com.sydedex.elroro.library.isZipArchiveFileName
import com.sydedex.elroro.library.preferCompleteFolderGalleries
import java.io.IOException
import java.io.OutputStream
import java.util.EnumSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.sync.withPermit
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
                            val subdirs = if (matchAllMask) children else listSearchChildren(source, password, dir, "*", job)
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
            ).use { archive ->
                val directory = ZipCentralDirectory.open(archive, ZipCdParse.Enter)
                    ?: return@use emptyList()
                // Matching hits are also passed to onHits as they are found, before the full list
                // is returned.
                FolderSearch.searchZipCentralDirectory(directory, inner, q, includeHidden, onHits)
            }
        }.getOrDefault(emptyList())
    }

    // ---- where things are ----

    /** A path on a source: the share it is on and the path inside that share. */
    data class SmbLocation(val share: String, val pathInShare: String)

    /** What a share session is borrowed for; background work gives way to the reader. */
    enum class ShareOp { List, Data, Background }

    /** The host to connect to: the EasyTier address when one is set, else the source's host. */
    fun endpointHost(source: SmbSourceEntity): String = source.easytierHost.trim().ifEmpty { source.host.trim() }

    fun fixedShare(source: SmbSourceEntity): String = source.share.trim().trim('/', '\\')

    /** A source without a share lists the host's shares at its root. */
    fun isServerRootSource(source: SmbSourceEntity): Boolean = fixedShare(source).isEmpty()

    fun joinRelative(parent: String, child: String): String = FolderSearch.joinRelative(parent, child)

    fun joinPath(prefix: String, relative: String): String =
        listOf(prefix, relative).flatMap { it.replace('/', '\\').split('\\') }.filter { it.isNotEmpty() }.joinToString("\\")

    fun firstSegmentOf(path: String): String = path.trim('/', '\\').substringBefore('/').substringBefore('\\')

    fun resolveLocation(source: SmbSourceEntity, relativePath: String): SmbLocation {
        val share = fixedShare(source)
        if (share.isNotEmpty()) return SmbLocation(share, joinPath(source.pathPrefix, relativePath))
        val rel = relativePath.trim('/', '\\')
        val first = firstSegmentOf(rel)
        require(first.isNotEmpty()) { "SMB share name required" }
        return SmbLocation(first, joinPath("", rel.removePrefix(first)))
    }

    /** What a source's listings depend on: a listing saved under another key is not used. */
    fun sourceConfigKey(source: SmbSourceEntity): String =
        "${endpointHost(source)}:${source.port}|${fixedShare(source)}|${source.pathPrefix}|${source.domain}\\${source.username}"

    fun hostKey(host: String, port: Int): String = "$host:$port"

    fun credKey(source: SmbSourceEntity, password: String?): String =
        "${source.domain}\\${source.username}:${password.orEmpty().hashCode()}"

    // ---- hosts: sources seen, connection state, cool-down after a host could not be reached ----

    private val sources = ConcurrentHashMap<Long, SmbSourceEntity>()
    private val hostConnected = ConcurrentHashMap<String, Boolean>()
    private val coolDownUntil = ConcurrentHashMap<String, Long>()
    private const val HOST_COOL_DOWN_MS = 15_000L

    fun trackSource(source: SmbSourceEntity) {
        sources[source.id] = source
    }

    /** The source [id] as stored (a new or edited source too), else as last used. */
    suspend fun getSource(id: Long): SmbSourceEntity? = SmbRepository.load(id)?.also { trackSource(it) } ?: sources[id]

    fun setHostConnected(hostKey: String, connected: Boolean) {
        hostConnected[hostKey] = connected
    }

    fun ensureHostNotCoolingDown(host: String, port: Int) {
        val until = coolDownUntil[hostKey(host, port)] ?: return
        if (System.currentTimeMillis() < until) throw IOException("SMB host $host unreachable, retry later")
    }

    fun tripHostCircuit(host: String, port: Int, error: Throwable) {
        coolDownUntil[hostKey(host, port)] = System.currentTimeMillis() + HOST_COOL_DOWN_MS
        setHostConnected(hostKey(host, port), false)
        logcat("SmbGateway") { "host $host:$port cools down after ${error.message}" }
    }

    fun clearHostCircuit(host: String, port: Int) {
        coolDownUntil.remove(hostKey(host, port))
    }

    fun isSourceConnected(source: SmbSourceEntity): Boolean {
        val key = hostKey(endpointHost(source), source.port)
        return hostConnected[key] == true && pools[key]?.hasLiveSession() == true
    }

    /** Checks the source again and records whether its host answers. */
    suspend fun refreshConnectionSignal(source: SmbSourceEntity, password: String?) {
        val ok = testConnection(source, password).isSuccess
        setHostConnected(hostKey(endpointHost(source), source.port), ok)
    }

    // ---- connecting ----

    fun maxConcurrentOpsPerHost(): Int = Settings.smbOpsPerSession.value.coerceIn(1, 20)

    fun smbConfig(): SmbConfig = SmbConfig.builder()
        .withTimeout(30, TimeUnit.SECONDS)
        .withSoTimeout(60, TimeUnit.SECONDS)
        .withSocketFactory(KeepAliveSocketFactory)
        .withEncryptData(Settings.smbEncryptData.value)
        .withMultiProtocolNegotiate(true)
        .build()

    /** Listing the shares of a host needs no share access, only a session; it gives up sooner. */
    fun smbConfigForShareEnum(): SmbConfig = SmbConfig.builder()
        .withTimeout(15, TimeUnit.SECONDS)
        .withSoTimeout(15, TimeUnit.SECONDS)
        .withSocketFactory(KeepAliveSocketFactory)
        .withDfsEnabled(false)
        .build()

    /** Loads the SMB client and its security providers at startup, so the first browse need not. */
    fun prewarm() {
        SMBClient(smbConfig()).close()
    }

    class AuthResult(val client: SMBClient, val connection: Connection, val session: Session)

    /** Connects to [host] and signs in as the source's user (as guest when it names none). */
    fun connectAndAuth(
        source: SmbSourceEntity,
        password: String?,
        host: String,
        config: SmbConfig,
        remote: AtomicReference<*>,
    ): AuthResult {
        val client = SMBClient(config)
        try {
            val connection = client.connect(host, source.port)
            val auth = if (source.username.isBlank()) {
                AuthenticationContext.guest()
            } else {
                AuthenticationContext(source.username, password.orEmpty().toCharArray(), source.domain)
            }
            return AuthResult(client, connection, connection.authenticate(auth))
        } catch (t: Throwable) {
            runCatching { client.close() }
            throw t
        }
    }

    /** Closes whatever [ref] holds when [job] is cancelled, so a blocking SMB call returns. */
    fun closeFileOnCancelling(job: Job, ref: AtomicReference<*>) = job.closeFileOnCancelling(ref)

    fun listDiskShareNamesOnSession(session: Session): List<String> =
        MsSrvsShareEnum.list(session).filter { it.isDisk && !it.name.endsWith('$') }.map { it.name }

    fun shareRootEntries(shareNames: List<String>): List<BrowseEntryRemote> =
        shareNames.sortedWith { a, b -> naturalCompare(a, b) }.map { BrowseEntryRemote.Directory(it, it) }

    // ---- the session pool ----

    /** One signed-in session to a host, with the shares it has open. */
    class PooledSession(val client: SMBClient, val connection: Connection, val session: Session) {
        val lastUsedMs = AtomicLong(System.currentTimeMillis())
        val outstanding = AtomicInteger(0)

        /** Held back for listings while data reads fill the other sessions. */
        @Volatile var reservedForList = false
        private val shares = ConcurrentHashMap<String, DiskShare>()

        val isAlive: Boolean get() = connection.isConnected

        fun hasShare(name: String): Boolean = shares[name]?.isConnected == true

        @Synchronized
        fun share(name: String): DiskShare =
            shares[name]?.takeIf { it.isConnected } ?: (session.connectShare(name) as DiskShare).also { shares[name] = it }

        fun closeQuietly() {
            shares.values.forEach { runCatching { it.close() } }
            shares.clear()
            runCatching { session.close() }
            runCatching { connection.close(true) }
            runCatching { client.close() }
        }
    }

    /** The sessions to one host, per signed-in user, and the bound on overlapping operations. */
    class HostPool(val key: String) {
        private val byCred = ConcurrentHashMap<String, CopyOnWriteArrayList<PooledSession>>()
        private val slots = kotlinx.coroutines.sync.Semaphore(maxConcurrentOpsPerHost())
        private val openLock = kotlinx.coroutines.sync.Mutex()
        @Volatile var closed = false
            private set

        fun sessions(): List<PooledSession> = byCred.values.flatten()

        fun hasLiveSession(): Boolean = sessions().any { it.isAlive }

        private fun pick(credKey: String, share: String, kind: ShareOp): PooledSession? {
            val live = byCred[credKey].orEmpty().filter { it.isAlive }
            val order = compareBy<PooledSession> { if (kind == ShareOp.List) !it.reservedForList else it.reservedForList }
                .thenByDescending { it.hasShare(share) }
                .thenBy { it.outstanding.get() }
                .thenBy { it.lastUsedMs.get() }
            return live.sortedWith(order).firstOrNull { it.outstanding.get() < Settings.smbOpsPerSession.value.coerceAtLeast(1) }
                ?: live.takeIf { it.size >= MAX_SESSIONS_PER_USER }?.minByOrNull { it.outstanding.get() }
        }

        suspend fun <T> borrowForShare(
            credKey: String,
            share: String,
            kind: ShareOp,
            open: suspend (Boolean) -> PooledSession,
            block: BlockingSmbShareOp<T>,
        ): T = slots.withPermit {
            if (closed) throw IOException("SMB pool closed")
            val session = pick(credKey, share, kind) ?: openLock.withLock {
                pick(credKey, share, kind) ?: open(kind == ShareOp.Background).also { s ->
                    val list = byCred.getOrPut(credKey) { CopyOnWriteArrayList() }
                    list.removeAll { !it.isAlive }
                    s.reservedForList = list.isNotEmpty() && list.none { it.reservedForList }
                    list += s
                }
            }
            session.outstanding.incrementAndGet()
            try {
                block(session.share(share))
            } catch (t: Throwable) {
                if (!session.isAlive) {
                    byCred[credKey]?.remove(session)
                    session.closeQuietly()
                }
                throw t
            } finally {
                session.outstanding.decrementAndGet()
                session.lastUsedMs.set(System.currentTimeMillis())
            }
        }

        fun closeSockets(sessions: List<PooledSession>) {
            sessions.forEach { s ->
                byCred.values.forEach { it.remove(s) }
                s.closeQuietly()
            }
        }

        @JvmName("closeConnections")
        fun closeSockets(connections: List<Connection>) {
            connections.forEach { c -> runCatching { c.close(true) } }
        }

        fun close() {
            closed = true
            closeSockets(sessions())
            byCred.clear()
        }
    }

    private const val MAX_SESSIONS_PER_USER = 2
    private val pools = ConcurrentHashMap<String, HostPool>()

    fun hostPoolFor(host: String, port: Int): HostPool =
        pools.compute(hostKey(host, port)) { key, old -> old?.takeUnless { it.closed } ?: HostPool(key) }!!

    /** Opens a new signed-in session for the pool of the source's host. */
    suspend fun openSession(source: SmbSourceEntity, password: String?, credKey: String, yieldable: Boolean): PooledSession =
        withContext(Dispatchers.IO) {
            LocalNetworkPermission.requireGranted()
            val auth = connectAndAuth(source, password, endpointHost(source), smbConfig(), AtomicReference<Any?>())
            PooledSession(auth.client, auth.connection, auth.session)
        }

    fun withShareOpen(source: SmbSourceEntity, password: String?, credKey: String): suspend (Boolean) -> PooledSession =
        { yieldable -> openSession(source, password, credKey, yieldable) }

    /** Drops the connections to [host], so the next use connects afresh. */
    fun disconnectHost(host: String, port: Int) {
        pools.remove(hostKey(host, port))?.close()
        setHostConnected(hostKey(host, port), false)
    }

    /** Drops the connections of source [sourceId] (after its settings or password changed). */
    fun disconnect(sourceId: Long) {
        val source = sources.remove(sourceId) ?: return
        disconnectHost(endpointHost(source), source.port)
    }

    /** Runs [block] on [share] of the source through the host's session pool, retrying once. */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> withShare(
        source: SmbSourceEntity,
        password: String?,
        kind: ShareOp = ShareOp.Data,
        share: String,
        retryable: Boolean = true,
        block: BlockingSmbShareOp<T>,
    ): T = withContext(Dispatchers.IO) {
        withShareBody(this, share, source, password, kind, block as BlockingSmbShareOp<Any?>, retryable) as T
    }

    // ---- files ----

    /** Opens [relativeFilePath] for reading (others may read and write it meanwhile) and runs [block] on it. */
    suspend fun <T> copyOpenFile(
        source: SmbSourceEntity,
        password: String?,
        relativeFilePath: String,
        context: CoroutineContext,
        kind: ShareOp = ShareOp.Data,
        retryable: Boolean = true,
        block: (File) -> T,
    ): T {
        val loc = resolveLocation(source, relativeFilePath)
        return withShare(source, password, kind, loc.share, retryable) { share ->
            context.ensureActive()
            openInShare(loc, share).use(block)
        }
    }

    fun openInShare(location: SmbLocation, share: DiskShare): File = share.openFile(
        location.pathInShare,
        EnumSet.of(AccessMask.GENERIC_READ),
        null,
        SMB2ShareAccess.ALL,
        SMB2CreateDisposition.FILE_OPEN,
        null,
    )

    fun fileStatInShare(location: SmbLocation, share: DiskShare): RemoteFileStat = openInShare(location, share).use { it.toRemoteFileStat() }

    suspend fun copyDownloadFile(
        source: SmbSourceEntity,
        password: String?,
        relativeFilePath: String,
        context: CoroutineContext,
        kind: ShareOp,
        retryable: Boolean,
        out: OutputStream,
    ): Long = downloadCopy(source, password.orEmpty(), relativeFilePath, context, kind, retryable, out)

    /** Writes the file (or zip member) at [relativeFilePath] to [out]. */
    suspend fun downloadFile(
        source: SmbSourceEntity,
        password: String?,
        relativeFilePath: String,
        out: OutputStream,
        yieldable: Boolean = false,
        retryable: Boolean = true,
    ) = coroutineScope { this.downloadFile(relativeFilePath, yieldable, source, password.orEmpty(), out, retryable) }

    suspend fun fileStatOrNull(source: SmbSourceEntity, password: String?, relativeFilePath: String): RemoteFileStat? =
        coroutineScope { this.fileStatOrNull(relativeFilePath, source, password) }

    suspend fun fileSizeOrNull(source: SmbSourceEntity, password: String?, relativeFilePath: String): Long? =
        com.sydedex.elroro.smb.fileSizeOrNull(relativeFilePath, source, password)

    // ---- listings ----

    fun listChildren(share: DiskShare, pathInShare: String): List<RemoteChild> =
        share.list(pathInShare).filter { it.fileName != "." && it.fileName != ".." }.map { info ->
            val attrs = info.fileAttributes
            RemoteChild(
                name = info.fileName,
                isDirectory = attrs and FileAttributes.FILE_ATTRIBUTE_DIRECTORY.value != 0L,
                size = info.endOfFile,
                lastModifiedMs = info.lastWriteTime.toEpochMillis(),
                hidden = attrs and FileAttributes.FILE_ATTRIBUTE_HIDDEN.value != 0L,
                readOnly = attrs and FileAttributes.FILE_ATTRIBUTE_READONLY.value != 0L,
            )
        }

    /** Like [listChildren], but a folder that is gone or can't be read lists as empty. */
    fun listChildrenLenient(share: DiskShare, pathInShare: String): List<RemoteChild> =
        try {
            listChildren(share, pathInShare)
        } catch (e: SMBApiException) {
            if (e.isIgnorableListError()) emptyList() else throw e
        }

    /** The children of [dir] matching [pattern], as browse entries, for the folder search. */
    suspend fun listSearchChildren(
        source: SmbSourceEntity,
        password: String?,
        dir: String,
        pattern: String,
        job: Job?,
    ): List<BrowseEntryRemote> {
        job?.ensureActive()
        val children = listChildrenForRelativeDir(source, password, dir)
        return children.filter { it.isDirectory || FolderSearch.matches(pattern, it.name) }
            .mapNotNull { classifyRemoteChild(it, dir, null) }
            .filter { it.isDirectory() || FolderSearch.matches(pattern, it.name) }
    }

    /**
     * The entries of [relativeDir]: first each child as listed, then each folder classified by a
     * look inside it. A server-root source lists its shares; a path inside a zip lists the zip's
     * members. With [useSessionCache], a listing read before in this run is given again.
     */
    suspend fun listDirectory(
        source: SmbSourceEntity,
        password: String?,
        relativeDir: String,
        useSessionCache: Boolean = true,
    ): List<BrowseEntryRemote> = withContext(Dispatchers.IO) {
        trackSource(source)
        if (useSessionCache) BrowseSession.getSmbListing(source.id, relativeDir)?.let { return@withContext it }
        if (isServerRootSource(source) && relativeDir.isBlank()) {
            return@withContext listShareRootEntries(source, password.orEmpty())
        }
        val zip = ZipAsDirListing.splitZipBrowsePath(relativeDir)
        if (zip != null) {
            val (zipRel, inner) = zip
            return@withContext SmbArchiveByteSource(source, password, zipRel).use { archive ->
                val cd = ZipCentralDirectory.open(archive, ZipCdParse.Enter) ?: return@use emptyList()
                ZipAsDirListing.listingAt(cd, inner, (inner.ifEmpty { zipRel }).substringAfterLast('/').substringBeforeLast('.'))
            }.also { BrowseSession.putSmbListing(source.id, relativeDir, it, false) }
        }
        listDirectoryShallowThenDeep(source, password, relativeDir, sourceConfigKey(source), null)
    }

    /** For a library scan: the listing, saved for offline use, without the session cache. */
    suspend fun listDirectoryForScan(source: SmbSourceEntity, password: String?, relativeDir: String): List<BrowseEntryRemote> =
        listDirectory(source, password, relativeDir, useSessionCache = false)

    /**
     * Lists [relativeDir], gives [onCached] the entries as listed, then classifies the folders
     * and saves the result: folders first, then names as people count (FolderSearch.compareEntries).
     */
    suspend fun listDirectoryShallowThenDeep(
        source: SmbSourceEntity,
        password: String?,
        relativeDir: String,
        configKey: String,
        onCached: ((List<BrowseEntryRemote>) -> Unit)?,
    ): List<BrowseEntryRemote> {
        val children = listChildrenForRelativeDir(source, password, relativeDir)
        val shallow = children.mapNotNull { classifyRemoteChild(it, relativeDir, null) }
        onCached?.invoke(shallow)
        val deep = classifyDirectoryChildren(source, password, relativeDir, children)
        val merged = preferCompleteFolderGalleries(shallow, deep)
        val presented = presentListingForZipAsDirToggle(source, configKey, relativeDir, merged, true, shallow)
            .sortedWith(FolderSearch::compareEntries)
        return persistParentAndZipInteriors(source, configKey, relativeDir, presented, emptyMap())
            .also { BrowseSession.putSmbListing(source.id, relativeDir, it, true) }
    }

    /** A folder listed again: its entries, the zip interiors read with them, and whether it changed. */
    data class SlimListing(
        val entries: List<BrowseEntryRemote>,
        val zipInteriors: Map<String, List<BrowseEntryRemote>>,
        val persist: Boolean,
    )

    /**
     * [relativeDir] listed again over the [cached] listing: folders already classified keep their
     * entry, only new folders are looked into.
     */
    suspend fun listDirectorySlim(
        source: SmbSourceEntity,
        password: String?,
        relativeDir: String,
        cached: List<BrowseEntryRemote>,
        configKey: String,
    ): SlimListing = withContext(Dispatchers.IO) {
        val children = listChildrenForRelativeDir(source, password, relativeDir)
        val known = cached.filter { it.isDirectory() }.associateBy { it.name }
        val added = classifyDirectoryChildren(source, password, relativeDir, children.filter { it.isDirectory && it.name !in known })
            .associateBy { it.name }
        val listed = children.mapNotNull { c -> if (c.isDirectory) known[c.name] ?: added[c.name] else classifyRemoteChild(c, relativeDir, null) }
        SlimListing(listed, emptyMap(), listed != cached)
    }

    /**
     * Classifies [children] of [relativeDir], listing each folder among them (a few at a time) to
     * tell galleries from folders. [onPartial] gets the entries classified so far after each folder.
     */
    suspend fun classifyDirectoryChildren(
        source: SmbSourceEntity,
        password: String?,
        relativeDir: String,
        children: List<RemoteChild>,
        onPartial: ((List<BrowseEntryRemote>) -> Unit)? = null,
    ): List<BrowseEntryRemote> = coroutineScope {
        val gate = kotlinx.coroutines.sync.Semaphore(maxConcurrentOpsPerHost().coerceAtMost(4))
        val done = arrayOfNulls<BrowseEntryRemote>(children.size)
        children.mapIndexed { i, child ->
            async {
                val peek = if (!child.isDirectory) null else gate.withPermit {
                    runCatching { listChildrenForRelativeDir(source, password, joinRelative(relativeDir, child.name)) }.getOrNull()
                }
                val entry = classifyRemoteChild(child, relativeDir, peek)
                synchronized(done) {
                    done[i] = entry
                    if (child.isDirectory && onPartial != null) onPartial(done.filterNotNull())
                }
            }
        }.awaitAll()
        done.filterNotNull()
    }

    /**
     * The listing as the browser shows it: with zips shown as folders ([zipAsDirListing], and the
     * gate open), each zip archive becomes a folder that opens into its members.
     */
    fun presentListingForZipAsDirToggle(
        source: SmbSourceEntity,
        configKey: String,
        relativeDir: String,
        entries: List<BrowseEntryRemote>,
        zipAsDirListing: Boolean,
        shallowMerged: List<BrowseEntryRemote>,
        zipObfuscationGate: Boolean = false,
    ): List<BrowseEntryRemote> {
        if (!zipAsDirListing || zipObfuscationGate || !Settings.browseZipAsDir.value) return entries
        return entries.map { e ->
            if (e is BrowseEntryRemote.ArchiveGallery && isZipArchiveFileName(e.fileName)) {
                BrowseEntryRemote.Directory(e.name, e.fileName, lastModifiedMs = e.lastModifiedMs, hidden = e.hidden, virtual = true)
            } else {
                e
            }
        }
    }

    /** Saves [presented] and the zip interiors read with it to the disk index; gives [presented]. */
    suspend fun persistParentAndZipInteriors(
        source: SmbSourceEntity,
        configKey: String,
        relativeDir: String,
        presented: List<BrowseEntryRemote>,
        zipInteriors: Map<String, List<BrowseEntryRemote>>,
    ): List<BrowseEntryRemote> {
        val all = zipInteriors.mapKeys { joinRelative(relativeDir, it.key) } + (relativeDir to presented)
        runCatching { persistParentAndZipInteriorsStored(source, configKey, all) }
        return presented
    }

    // ---- sticky connections for streaming (HTTP video server) ----

    class ReusableSticky(val client: SMBClient, val connection: Connection, val session: Session, val share: DiskShare)

    class VideoSticky(val epoch: Int, val connection: Connection)

    private val videoStickies = ConcurrentHashMap<Connection, VideoSticky>()

    /** Closes the video connections opened for plays before [epoch]. */
    fun dropVideoStickiesOlderThan(epoch: Int) {
        videoStickies.values.filter { it.epoch < epoch }.forEach { v ->
            videoStickies.remove(v.connection)
            runCatching { v.connection.close(true) }
        }
    }

    internal fun releaseHttpStickyPermit(lease: HttpStickyLease, reason: String) {
        if (lease.detach()) releaseHttpStickyPermit(reason)
    }

    /**
     * Opens [relativeFilePath] on a connection of its own, outside the pool, so a long stream
     * never holds a pooled session, and runs [block] on its stream and size.
     */
    suspend fun <T> openStickyConnection(
        source: SmbSourceEntity,
        password: String?,
        relativeFilePath: String?,
        videoPlayEpoch: Int?,
        block: (InputStream, Long) -> T,
    ): T = withContext(Dispatchers.IO) {
        LocalNetworkPermission.requireGranted()
        trackSource(source)
        val host = endpointHost(source)
        ensureHostNotCoolingDown(host, source.port)
        val loc = resolveLocation(source, relativeFilePath.orEmpty())
        val auth = connectAndAuth(source, password, host, smbConfig(), AtomicReference<Any?>())
        val sticky = videoPlayEpoch?.let { VideoSticky(it, auth.connection).also { v -> videoStickies[auth.connection] = v } }
        try {
            (auth.session.connectShare(loc.share) as DiskShare).use { share ->
                openInShare(loc, share).use { file ->
                    block(file.inputStream, file.fileInformation.standardInformation.endOfFile)
                }
            }
        } finally {
            sticky?.let { videoStickies.remove(it.connection) }
            runCatching { auth.connection.close(true) }
            runCatching { auth.client.close() }
        }
    }

    internal fun releaseHttpStickyPermit(reason: String) {
        logcat("SmbGateway") { "smb HTTP sticky released ($reason)" }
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
            logcat("SmbGateway") { "HTTP SMB sticky pool full or cancelled (cap=$SMB_HTTP_STICKY_MAX_CONCURRENT_CONNECTIONS, available=${httpStickyPermits.availablePermits})" }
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
