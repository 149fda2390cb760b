package com.sydedex.elroro.webdav

import com.elroro.core.database.model.WebDavSourceEntity
import com.sydedex.elroro.library.ArchiveByteSource
import java.io.FileNotFoundException
import kotlinx.coroutines.runBlocking

/**
 * A remote file read straight from the server, one ranged GET per read; [knownSize] (not -1)
 * spares the request for its size. Reads block the calling thread, which is an IO thread of the
 * archive readers.
 */
class RawWebDavArchiveByteSource(
    private val source: WebDavSourceEntity,
    private val password: String,
    private val remoteRelativeFile: String,
    private val stickySession: Boolean,
    private val knownSize: Long,
) : ArchiveByteSource {
    override val size: Long by lazy {
        if (knownSize >= 0) knownSize
        else runBlocking { WebDavClient.fileSizeOrNull(source, password, remoteRelativeFile, stickySession) }
            ?: throw FileNotFoundException("WebDAV size unknown: $remoteRelativeFile")
    }

    override fun readAt(offset: Long, buf: ByteArray, off: Int, len: Int): Int {
        if (len <= 0 || offset >= size) return 0
        val n = minOf(len.toLong(), size - offset).toInt()
        return runBlocking { WebDavClient.readRange(source, password, remoteRelativeFile, offset, buf, off, n, stickySession) }
    }

    override fun close() {}
}
