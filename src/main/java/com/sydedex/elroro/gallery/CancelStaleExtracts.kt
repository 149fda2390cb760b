package com.sydedex.elroro.gallery

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** Enumeration hook that drops the ready-waiters of pages that are not decoded. */
class CancelStaleExtracts(
    private val decodedPages: Set<Int>,
    private val readyWaiters: ConcurrentHashMap<Int, CopyOnWriteArrayList<() -> Unit>>,
) : (Int, CopyOnWriteArrayList<() -> Unit>) -> Unit {
    /**
     * Waiters of pages that are not yet decoded are dropped, while waiters of decoded pages stay
     * in place.
     */
    override fun invoke(idx: Int, waiters: CopyOnWriteArrayList<() -> Unit>) {
        if (idx !in decodedPages) readyWaiters.remove(idx)
    }
}
