package com.sydedex.elroro.library.document

/**
 * What the document parsers read: a known size and reads at any offset.
 */
internal interface SeekableByteSource : AutoCloseable {
    val size: Long

    /** Reads at most [len] bytes at [offset] into [buf] from [off]; the count read, 0 at the end. */
    fun readAt(offset: Long, buf: ByteArray, off: Int, len: Int): Int

    override fun close()
}
