package com.sydedex.elroro.library

import java.io.IOException

/**
 * What the native archive reader reads through: it calls [size] and [read] from its own thread.
 * A failure of the source is kept and ends every later read, so the Kotlin side can rethrow it
 * with [throwIfTerminalFailure] after the native call returns.
 */
class ArchiveStreamBridge(private val source: ArchiveByteSource) : AutoCloseable {
    @Volatile
    private var failure: Throwable? = null

    @Volatile
    private var closed = false

    /** Called from native code. */
    @get:JvmName("size")
    val size: Long get() = source.size

    /** Called from native code: bytes read at [offset], 0 at the end, -1 after a failure. */
    fun read(offset: Long, buf: ByteArray, off: Int, len: Int): Int {
        if (closed || failure != null) return -1
        return try {
            source.readAt(offset, buf, off, len).coerceAtLeast(0)
        } catch (t: Throwable) {
            failure = t
            -1
        }
    }

    fun throwIfTerminalFailure() {
        failure?.let { throw it }
        if (closed) throw ArchiveStreamClosedException()
    }

    override fun close() {
        closed = true
        source.dropQueuedReads()
    }
}

/** Thrown after the bridge was closed under a running native read. */
class ArchiveStreamClosedException : IOException("archive stream closed")
