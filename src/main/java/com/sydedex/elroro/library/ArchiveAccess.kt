package com.sydedex.elroro.library

import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The native archive reader holds one open archive per process, so every use of it runs under
 * this lock. Background work (covers) only takes a free lock and registers how it can be cut
 * short; a reader that waits for the lock runs those abort actions first.
 */
object ArchiveAccess {
    private val lock = Mutex()
    private val abortActions = CopyOnWriteArrayList<() -> Unit>()

    suspend fun <T> withArchive(block: suspend () -> T): T {
        if (lock.isLocked) abortActions.forEach { runCatching { it() } }
        return lock.withLock { block() }
    }

    /** Runs [block] only when nobody holds the archive; else fails with [IllegalStateException]. */
    suspend fun <T> tryWithArchive(block: suspend () -> T): T {
        check(lock.tryLock()) { "Archive busy" }
        try {
            return block()
        } finally {
            lock.unlock()
        }
    }

    /** Registers [action] to cut the current work short until the returned handle is closed. */
    fun registerAbortAction(action: () -> Unit): AutoCloseable {
        abortActions += action
        return AutoCloseable { abortActions -= action }
    }
}
