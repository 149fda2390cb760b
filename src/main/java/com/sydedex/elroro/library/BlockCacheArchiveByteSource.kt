package com.sydedex.elroro.library

/**
 * Keeps the last [blockCount] blocks of [blockSize] bytes read from [inner], so readers that go
 * back (a zip's central directory, then its members) don't fetch the same bytes again.
 * [sizeHint] stands for the size when it is known (not -1), sparing a request for it.
 */
class BlockCacheArchiveByteSource(
    private val inner: ArchiveByteSource,
    private val sizeHint: Long = -1L,
    private val blockSize: Int = 2 shl 20,
    private val blockCount: Int = 32,
) : ArchiveByteSource {
    private val blocks = object : LinkedHashMap<Long, ByteArray>(blockCount, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Long, ByteArray>?) = size > blockCount
    }

    override val size: Long by lazy { if (sizeHint >= 0) sizeHint else inner.size }

    override fun isRandomAccess(): Boolean = inner.isRandomAccess()

    private fun block(index: Long): ByteArray {
        synchronized(blocks) { blocks[index] }?.let { return it }
        val start = index * blockSize
        val len = minOf(blockSize.toLong(), size - start).toInt()
        val buf = ByteArray(len)
        var done = 0
        while (done < len) {
            val n = inner.readAt(start + done, buf, done, len - done)
            if (n <= 0) break
            done += n
        }
        val bytes = if (done == len) buf else buf.copyOf(done)
        synchronized(blocks) { blocks[index] = bytes }
        return bytes
    }

    override fun readAt(offset: Long, buf: ByteArray, off: Int, len: Int): Int {
        if (len <= 0 || offset < 0 || offset >= size) return 0
        val index = offset / blockSize
        val bytes = block(index)
        val at = (offset - index * blockSize).toInt()
        if (at >= bytes.size) return 0
        val n = minOf(len, bytes.size - at)
        System.arraycopy(bytes, at, buf, off, n)
        return n
    }

    override fun warm(offset: Long, length: Int) = inner.warm(offset, length)

    override fun dropQueuedReads() = inner.dropQueuedReads()

    override fun requestReconnect() = inner.requestReconnect()

    override fun close() {
        synchronized(blocks) { blocks.clear() }
        inner.close()
    }
}
