package com.sydedex.elroro.library

import android.os.ParcelFileDescriptor
import java.io.FileInputStream
import java.nio.ByteBuffer

/**
 * An archive read through an open file descriptor (a document the system's file picker granted),
 * at any offset. With [ownsDescriptor] the descriptor is closed with the source.
 */
class PfdArchiveByteSource(private val pfd: ParcelFileDescriptor, private val ownsDescriptor: Boolean) : ArchiveByteSource {
    private val input = FileInputStream(pfd.fileDescriptor)
    private val channel = input.channel

    internal val descriptor: ParcelFileDescriptor get() = pfd

    override val size: Long = pfd.statSize.takeIf { it >= 0 } ?: channel.size()

    override fun readAt(offset: Long, buf: ByteArray, off: Int, len: Int): Int {
        if (len <= 0 || offset >= size) return 0
        val n = channel.read(ByteBuffer.wrap(buf, off, len), offset)
        return n.coerceAtLeast(0)
    }

    override fun close() {
        runCatching { channel.close() }
        if (ownsDescriptor) runCatching { pfd.close() }
    }
}
