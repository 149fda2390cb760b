/*
 * Decides whether a remote archive's cached copy can be handed back as it is or must be fetched
 * again, and downloads it through the source's cache when needed. The SMB and WebDAV entry points
 * only pick the cache, the path and the size and download calls, and pass them to one shared
 * routine. Progress is reported by wrapping the stream that the download writes into.
 */
package com.sydedex.elroro.library

import com.elroro.core.database.model.SmbSourceEntity
import com.elroro.core.database.model.WebDavSourceEntity
import com.sydedex.elroro.image.hdr.CachePath
import com.sydedex.elroro.smb.NetworkOriginCache
import com.sydedex.elroro.smb.SmbCache
import com.sydedex.elroro.smb.SmbGateway
import com.sydedex.elroro.webdav.WebDavCache
import com.sydedex.elroro.webdav.WebDavClient
import java.io.File
import java.io.FileNotFoundException
import java.io.FilterOutputStream
import java.io.OutputStream

/**
 * Brings a whole remote archive into its source's page cache, so that a loader can open it as a
 * local file. A copy already in the cache is reused; progress goes from 0 to 1 as bytes arrive.
 */
object RemoteArchiveOpen {
    /**
     * SMB always passes reuse as true, so any cached copy is used without asking the server for
     * its size.
     */
    suspend fun ensureSmbArchive(
        source: SmbSourceEntity,
        password: String?,
        remotePath: String,
        downloadWhole: Boolean = true,
        onProgress: ((Float) -> Unit)? = null,
    ): RemoteArchiveLocal = ensure(SmbCache, SmbCache.cachePathForRemoteFile(source.id, remotePath), downloadWhole, true, onProgress,
        { SmbGateway.fileSizeOrNull(source, password, remotePath) }) { SmbGateway.downloadFile(source, password, remotePath, it) }

    /**
     * Overload that takes the download switch by position, for callers that don't report progress.
     */
    suspend fun ensureSmbArchive(source: SmbSourceEntity, password: String?, remotePath: String, wholeDownload: Boolean): RemoteArchiveLocal =
        ensureSmbArchive(source, password, remotePath, downloadWhole = wholeDownload)

    /** Without [preferFastLocalReuse], a cached copy whose size differs from the server's is fetched again. */
    suspend fun ensureWebDavArchive(
        source: WebDavSourceEntity,
        password: String?,
        remotePath: String,
        progressCallback: ((Float) -> Unit)? = null,
        startDownloadWhenCacheMissing: Boolean = true,
        preferFastLocalReuse: Boolean = true,
    ): RemoteArchiveLocal = ensure(WebDavCache, WebDavCache.cachePathForRemoteFile(source.id, remotePath), startDownloadWhenCacheMissing,
        preferFastLocalReuse, progressCallback, { WebDavClient.fileSizeOrNull(source, password, remotePath) }) {
        WebDavClient.downloadFile(remotePath, source, password, it)
    }

    /**
     * The same positional form for WebDAV; the cached copy is still reused without a size check.
     */
    suspend fun ensureWebDavArchive(src: WebDavSourceEntity, password: String?, logicalPath: String, fullDownload: Boolean): RemoteArchiveLocal =
        ensureWebDavArchive(src, password, logicalPath, startDownloadWhenCacheMissing = fullDownload)

    /** Without [download] only a cached copy is handed back; a missing one is a [FileNotFoundException]. */
    private suspend fun ensure(
        cache: NetworkOriginCache,
        path: CachePath,
        download: Boolean,
        reuse: Boolean,
        onProgress: ((Float) -> Unit)?,
        remoteSize: suspend () -> Long?,
        write: suspend (OutputStream) -> Unit,
    ): RemoteArchiveLocal {
        // The server is asked for the size only when it can change the outcome: there is no cached
        // copy, or reuse is off and the lengths must be compared.
        val size = if (reuse && cache.isCachedOnDisk(path)) null else remoteSize()
        // With reuse off, a cached 1000-byte file and a server size of 1200 fail the check and are
        // fetched again; if the server can't give a size, the cached copy is kept.
        if (cache.isCachedOnDisk(path) && (size == null || File(path.toString()).length() == size)) {
            cache.touch(path)
            return RemoteArchiveLocal(path, didDownload = false)
        }
        if (!download) throw FileNotFoundException("$path is not cached")
        // Here the copy is missing or has the wrong length, so any old bytes are removed before
        // the fresh download.
        File(path.toString()).delete()
        cache.markAbsent(path)
        // Progress is wrapped in only when there is a callback and a positive size, because the
        // share divides by that size.
        cache.downloadIfNeeded(path) { out ->
            write(if (onProgress == null || size == null || size <= 0) out else ProgressStream(out, size, onProgress))
        }
        return RemoteArchiveLocal(path, didDownload = true)
    }

    /** Reports the share of [total] written so far. */
    private class ProgressStream(out: OutputStream, private val total: Long, private val onProgress: (Float) -> Unit) : FilterOutputStream(out) {
        private var written = 0L

        override fun write(b: ByteArray, off: Int, len: Int) {
            out.write(b, off, len)
            written += len
            // With a total of 400, writes of 100 bytes report 0.25, 0.5 and so on; the cap keeps
            // the share at 1 if the server sends more bytes than it reported.
            onProgress((written.toFloat() / total).coerceAtMost(1f))
        }

        override fun write(b: Int) {
            // Single bytes go through the array write, so the count and the progress callback are
            // kept in one place.
            write(byteArrayOf(b.toByte()), 0, 1)
        }
    }
}
