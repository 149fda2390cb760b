/*
 * Builds one delegate byte source at construction and forwards every ArchiveByteSource call to it.
 * When the path names a member inside a zip, the delegate opens that member through a nested
 * source built for the zip itself. Otherwise it wraps a raw WebDAV reader, optionally layered with
 * read-ahead and block caching.
 */
package com.sydedex.elroro.webdav

import com.elroro.core.database.model.WebDavSourceEntity
import com.sydedex.elroro.library.ArchiveByteSource
import com.sydedex.elroro.library.BlockCacheArchiveByteSource
import com.sydedex.elroro.library.ReadAheadArchiveByteSource
import com.sydedex.elroro.library.ZipAsDirListing
import com.sydedex.elroro.library.openZipContainedFileSource

/**
 * 远端 WebDAV 的 [ArchiveByteSource]。对 zip 内成员走 [openZipContainedFileSource]；其他路径走裸 source，
 * 可选叠加 [ReadAheadArchiveByteSource] 与 [BlockCacheArchiveByteSource]。
 *
 * @param readahead 为 `true` 时在裸 source 上叠加预读与块缓存；`false` 时直接使用裸 source。
 * @param knownSize 已知文件大小时传入；未知时为 -1。
 */
class WebDavArchiveByteSource(
    source: WebDavSourceEntity,
    password: String,
    remoteRelativeFile: String,
    preferSequential: Boolean = false,
    pipeline: Boolean = true,
    sequentialWindow: Int = 8 * 1024 * 1024,
    stickySession: Boolean = false,
    knownSize: Long = -1L,
    readahead: Boolean = true,
) : ArchiveByteSource {
    /**
     * zipMemberPath gives null for paths that do not point into a zip, which falls through to the
     * run branch; the cache key joins source id and zip path, so members of one zip on one source
     * share a key.
     */
    private val inner: ArchiveByteSource =
        ZipAsDirListing.zipMemberPath(remoteRelativeFile)?.let { (zipPath, entryName) ->
            openZipContainedFileSource(
                cacheKey = "webdav:${source.id}:$zipPath",
                relativePath = entryName,
            ) {
                // The nested source opens zipPath itself; knownSize is not forwarded, so the zip's
                // size starts as -1 (unknown).
                WebDavArchiveByteSource(
                    source = source,
                    password = password,
                    remoteRelativeFile = zipPath,
                    preferSequential = preferSequential,
                    pipeline = pipeline,
                    sequentialWindow = sequentialWindow,
                    stickySession = stickySession,
                    readahead = readahead,
                )
            }
        } ?: run {
            // 裸 [RawWebDavArchiveByteSource]：stickySession 沿用调用方。
            val raw = RawWebDavArchiveByteSource(source, password, remoteRelativeFile, stickySession, knownSize)
            // With readahead, reads pass through the block cache, then the read-ahead window, then
            // the raw reader.
            if (readahead) {
                val streaming = ReadAheadArchiveByteSource(raw, windowBytes = sequentialWindow, preferSequentialBulkSkip = preferSequential, pipelineExtendBlind = pipeline)
                // sizeHint receives knownSize unchanged, so -1 reaches the cache when the size is
                // unknown.
                BlockCacheArchiveByteSource(streaming, sizeHint = knownSize, 2 * 1024 * 1024, 32)
            } else {
                // Without readahead every read goes straight to the WebDAV reader.
                raw
            }
        }

    /** A book opened to be read: [sequential] reads front to back, [preferFullDownload] reads ahead without waiting to be asked. */
    constructor(source: WebDavSourceEntity, password: String, remoteRelativeFile: String, sequential: Boolean, preferFullDownload: Boolean) :
        this(source, password, remoteRelativeFile, preferSequential = sequential, pipeline = preferFullDownload)

    /**
     * Size and every member below only delegate to inner; this wrapper keeps no state of its own.
     */
    override val size: Long get() = inner.size

    override fun isRandomAccess(): Boolean = inner.isRandomAccess()

    override fun requestReconnect() = inner.requestReconnect()

    /**
     * Returns exactly the count inner returns, with no retry or clamping here.
     */
    override fun readAt(offset: Long, buf: ByteArray, off: Int, len: Int): Int = inner.readAt(offset, buf, off, len)

    override fun warm(offset: Long, length: Int) = inner.warm(offset, length)

    override fun dropQueuedReads() = inner.dropQueuedReads()

    /**
     * Closing this wrapper closes only inner.
     */
    override fun close() = inner.close()
}
