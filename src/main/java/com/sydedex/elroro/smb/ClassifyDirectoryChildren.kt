/*
 * Starts one async listing in the receiver scope for each directory to peek, then waits for all of
 * them. The real results go into the shared peeks map, so the returned list holds only Unit
 * values.
 */
package com.sydedex.elroro.smb

import com.elroro.core.database.model.SmbSourceEntity
import com.sydedex.elroro.library.RemoteChild
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Semaphore

/**
 * If any listing throws, awaitAll rethrows that failure. An empty list returns at once.
 */
private suspend fun CoroutineScope.classifyDirectoryChildren(
    dirsToPeek: List<RemoteChild>,
    gate: Semaphore,
    peeks: ConcurrentHashMap<String, List<RemoteChild>>,
    source: SmbSourceEntity,
    password: String,
    relativeDir: String,
): List<Unit> = dirsToPeek.map { child ->
    async { classifyDirectoryChild(gate, peeks, child, source, password, relativeDir) }
}.awaitAll()
