package com.sydedex.elroro.smb

import com.elroro.core.database.model.SmbSourceEntity
import com.sydedex.elroro.library.ArchiveByteSource
import com.sydedex.elroro.library.BlockCacheArchiveByteSource
import com.sydedex.elroro.library.ReadAheadArchiveByteSource
import com.sydedex.elroro.library.ZipAsDirListing
import com.sydedex.elroro.library.openZipContainedFileSource

class SmbArchiveByteSource(
    source: SmbSourceEntity,
    password: String?,
    remoteRelativeFile: String,
    preferSequential: Boolean = false,
    pipeline: Boolean = true,
    // Window handed to the read-ahead layer.
    sequentialWindow: Int = 8 * 1024 * 1024,
    stickySession: Boolean = false,
    httpStickyPool: Boolean = false,
    httpStickyWait: Boolean = true,
    knownSize: Long = -1L,
    // Video playback keeps the read-ahead layer but skips the block cache.
    videoPlay: Boolean = false,
    yieldable: Boolean = false,
    // Wraps the SMB file in read-ahead (and, unless videoPlay, block-cache) layers.
    readahead: Boolean = true,
) : ArchiveByteSource {
    private val raw: KeepOpenSmbFileSource?
    private val inner: ArchiveByteSource
    init {
        // A path that names a member inside a zip is read through the zip itself, and the zip file
        // is opened with a nested source from the factory below.
        val nv = ZipAsDirListing.zipMemberPath(remoteRelativeFile)
        if (nv != null) {
            val (zip, member) = nv
            raw = null
            // The cache key combines the source id and the zip path, so the same zip on different
            // SMB sources is not shared.
            inner = openZipContainedFileSource("smb:${source.id}:$zip", member) {
                // knownSize, preferSequential and sequentialWindow are not forwarded, so the zip
                // file uses its own size and the default window.
                SmbArchiveByteSource(
                    source,
                    password,
                    zip,
                    pipeline = pipeline,
                    stickySession = stickySession,
                    httpStickyPool = httpStickyPool,
                    httpStickyWait = httpStickyWait,
                    videoPlay = videoPlay,
                    yieldable = yieldable,
                    readahead = readahead,
                )
            }
        } else {
            val keepOpen = KeepOpenSmbFileSource(
                source,
                password,
                remoteRelativeFile,
                stickySession = stickySession,
                httpStickyPool = httpStickyPool,
                httpStickyWait = httpStickyWait,
                knownSize = knownSize,
                videoPlay = videoPlay,
                yieldable = yieldable,
            )
            raw = keepOpen
            var downstream: ArchiveByteSource = keepOpen
            if (readahead) {
                downstream = ReadAheadArchiveByteSource(downstream, sequentialWindow, preferSequentialBulkSkip = preferSequential, pipelineExtendBlind = pipeline)
                if (!videoPlay) {
                    // Block cache layer with 2 MiB blocks and 32 entries, about 64 MiB at most,
                    // placed above read-ahead so cache misses are fetched through the window.
                    downstream = BlockCacheArchiveByteSource(downstream, knownSize, 2 * 1024 * 1024, 32)
                }
            }
            inner = downstream
        }
    }

    override val size: Long get() = inner.size
    override fun isRandomAccess(): Boolean = inner.isRandomAccess()
    override fun readAt(offset: Long, buf: ByteArray, off: Int, len: Int): Int = inner.readAt(offset, buf, off, len)
    override fun close() = inner.close()
    override fun requestReconnect() {
        // Reconnect the SMB file this source owns directly.
        raw?.requestReconnect()
        // Exactly one of raw and inner owns the SMB file, so the request is sent only once.
        if (raw == null) {
            // Zip/member path with no owned file: propagate to the inner
            // entry reader so the SMB source it owns can reconnect.
            inner.requestReconnect()
        }
    }

    override fun dropQueuedReads() {
        // On the zip-member path the inner archive reader owns its SMB source.
        raw?.dropQueuedReads()
        if (raw == null) inner.dropQueuedReads()
    }

    /**
     * Warms the inner source for an upcoming read.
     */
    override fun warm(offset: Long, length: Int) {
        inner.warm(offset, length)
    }
}
