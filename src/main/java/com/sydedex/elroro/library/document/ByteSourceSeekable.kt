/*
 * Adapts an ArchiveByteSource to SeekableByteSource, forwarding size and positioned reads
 * unchanged.
 */
package com.sydedex.elroro.library.document

import com.sydedex.elroro.library.ArchiveByteSource

internal class ByteSourceSeekable(private val src: ArchiveByteSource) : SeekableByteSource {
    override val size: Long get() = src.size
    override fun readAt(offset: Long, buf: ByteArray, off: Int, len: Int): Int =
        src.readAt(offset, buf, off, len)
    /**
     * Close is a no-op, leaving the wrapped source open.
     */
    override fun close() = Unit
}
