package com.sydedex.elroro.library

import com.sydedex.elroro.jni.closeArchive
import com.sydedex.elroro.jni.openArchiveStream
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The native archive reader holds one open archive per process, so every use of it runs under
 * this lock. Background work (covers) waits for other background work, but yields to a reader:
 * it fails while a reader holds or waits for the lock, and registers how it can be cut short; a
 * reader that waits for the lock runs those abort actions first.
 */
object ArchiveAccess {
    private val lock = Mutex()
    private val abortActions = CopyOnWriteArrayList<() -> Unit>()
    private val readers = AtomicInteger()

    suspend fun <T> withArchive(block: suspend () -> T): T {
        readers.incrementAndGet()
        try {
            if (lock.isLocked) abortActions.forEach { runCatching { it() } }
            return lock.withLock { block() }
        } finally {
            readers.decrementAndGet()
        }
    }

    /** Runs [block] once other background work leaves the archive; fails with [IllegalStateException] while a reader has it. */
    suspend fun <T> tryWithArchive(block: suspend () -> T): T {
        check(readers.get() == 0) { "Archive busy" }
        return lock.withLock {
            check(readers.get() == 0) { "Archive busy" }
            block()
        }
    }

    /** The pictures of the archive in [source] (a tar, rar or 7z) as the native reader lists them, as background work. */
    suspend fun pageCount(source: ArchiveByteSource): Int = tryWithArchive {
        source.use {
            val bridge = ArchiveStreamBridge(it)
            try {
                openArchiveStream(bridge, it.size, false, false, true, 0L).coerceAtLeast(0).also { bridge.throwIfTerminalFailure() }
            } finally {
                closeArchive()
                bridge.close()
            }
        }
    }

    /** Registers [action] to cut the current work short until the returned handle is closed. */
    fun registerAbortAction(action: () -> Unit): AutoCloseable {
        abortActions += action
        return AutoCloseable { abortActions -= action }
    }
}
