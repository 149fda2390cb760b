/*
 * Holds session-only setting values per book in memory, never persisted. Every change notifies
 * onChange, and clearAll does so only if something was stored.
 */
package com.dorvatix.data

import java.util.concurrent.ConcurrentHashMap

object ReaderSessionStore {

    /**
     * Invoked on the calling thread after every put, remove and clearBucket, even when nothing
     * changed.
     */
    @Volatile
    var onChange: (() -> Unit)? = null

    private val buckets = ConcurrentHashMap<Long, ConcurrentHashMap<String, Any?>>()

    private fun bucket(bookId: Long): ConcurrentHashMap<String, Any?> =
        buckets.computeIfAbsent(bookId) { ConcurrentHashMap() }

    fun get(bookId: Long): Map<String, Any?>? = buckets[bookId]

    fun put(bookId: Long, key: String, value: Any?) {
        bucket(bookId)[key] = value
        onChange?.invoke()
    }

    fun remove(bookId: Long, key: String) {
        buckets[bookId]?.remove(key)
        onChange?.invoke()
    }

    fun clearBucket(bookId: Long) {
        buckets.remove(bookId)
        onChange?.invoke()
    }

    fun clearAll() {
        if (buckets.isNotEmpty()) {
            buckets.clear()
            onChange?.invoke()
        }
    }
}
