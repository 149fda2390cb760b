package com.sydedex.elroro.library

/**
 * Byte source for an archive that supports reads at arbitrary offsets.
 */
interface ArchiveByteSource : AutoCloseable {
    val size: Long
    /**
     * Reads into buf from off, taking at most len bytes from archive position offset.
     */
    fun readAt(offset: Long, buf: ByteArray, off: Int, len: Int): Int
    /**
     * Overridden so close() declares no checked exception for implementers and callers.
     */
    override fun close()
    /**
     * Whether reads at arbitrary offsets are supported. Defaults to `true`.
     */
    fun isRandomAccess(): Boolean = true

    /**
     * Hint that reads around [offset] are coming. No-op by default.
     */
    fun warm(offset: Long, length: Int = 8 shl 20) {}

    /**
     * Drop in-flight/queued reads without tearing down the source. No-op by default.
     */
    fun dropQueuedReads() {}

    /**
     * Ask the source to reconnect its reader. No-op by default.
     */
    fun requestReconnect() {}
}
