package com.sydedex.elroro.smb

import com.elroro.core.database.model.SmbSourceEntity
import com.sydedex.elroro.library.RemoteChild
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Semaphore

/** Peeks every leaf dir concurrently, each listing being stored into `grandPeeks`. */
private suspend fun CoroutineScope.classifyLeaves(
    leaves: List<Pair<String, String>>,
    gate: Semaphore,
    grandPeeks: ConcurrentHashMap<String, List<RemoteChild>>,
    source: SmbSourceEntity,
    password: String,
    relativeDir: String,
) = leaves.map { (n, l) -> async { peekLeaf(gate, n, l, grandPeeks, source, password, relativeDir) } }.awaitAll()
