package com.sydedex.elroro.library

import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * Reads [inner] a window of [windowBytes] at a time, so the small reads of an archive reader cost
 * one remote request per window. With [preferSequentialBulkSkip] a short jump forward reads
 * through the gap instead of starting a new request there; with [pipelineExtendBlind] the next
 * window is fetched in the background as soon as a read enters the current one.
 */
class ReadAheadArchiveByteSource(
    private val inner: ArchiveByteSource,
    private val windowBytes: Int = 8 shl 20,
    private val preferSequentialBulkSkip: Boolean = false,
    private val pipelineExtendBlind: Boolean = false,
) : ArchiveByteSource {
    private class Window(val start: Long, val bytes: ByteArray, val length: Int) {
        fun covers(offset: Long) = offset >= start && offset < start + length
        val end get() = start + length
    }

    private var window: Window? = null
    private var next: Future<Window>? = null
    private val prefetcher by lazy { Executors.newSingleThreadExecutor { r -> Thread(r, "read-ahead").apply { isDaemon = true } } }

    override val size: Long get() = inner.size

    override fun isRandomAccess(): Boolean = inner.isRandomAccess()

    private fun fill(start: Long): Window {
        val len = minOf(windowBytes.toLong(), size - start).toInt().coerceAtLeast(0)
        val buf = ByteArray(len)
        var done = 0
        while (done < len) {
            val n = inner.readAt(start + done, buf, done, len - done)
            if (n <= 0) break
            done += n
        }
        return Window(start, buf, done)
    }

    @Synchronized
    override fun readAt(offset: Long, buf: ByteArray, off: Int, len: Int): Int {
        if (len <= 0 || offset >= size) return 0
        var w = window
        if (w == null || !w.covers(offset)) {
            val pending = next?.let { f -> runCatching { f.get() }.getOrNull() }
            next = null
            w = when {
                pending != null && pending.covers(offset) -> pending
                preferSequentialBulkSkip && w != null && offset >= w.end && offset < w.end + windowBytes ->
                    fill(w.end).takeIf { it.covers(offset) } ?: fill(offset)
                else -> fill(offset)
            }
            window = w
            if (w.length == 0) return 0
            if (pipelineExtendBlind && w.end < size) {
                val from = w.end
                next = prefetcher.submit<Window> { fill(from) }
            }
        }
        val n = minOf(len.toLong(), w.end - offset).toInt()
        System.arraycopy(w.bytes, (offset - w.start).toInt(), buf, off, n)
        return n
    }

    override fun warm(offset: Long, length: Int) = inner.warm(offset, length)

    override fun dropQueuedReads() {
        next?.cancel(true)
        inner.dropQueuedReads()
    }

    override fun requestReconnect() = inner.requestReconnect()

    override fun close() {
        next?.cancel(true)
        if (pipelineExtendBlind) prefetcher.shutdownNow()
        inner.close()
    }
}
