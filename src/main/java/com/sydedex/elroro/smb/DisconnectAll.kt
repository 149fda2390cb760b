package com.sydedex.elroro.smb

import kotlinx.coroutines.CoroutineScope

/** Closes the sockets of every doomed pool's sessions, ignoring failures per pool. */
private suspend fun CoroutineScope.disconnectAll(doomed: List<Pair<SmbGateway.HostPool, List<SmbGateway.PooledSession>>>) {
    for ((pool, sessions) in doomed) {
        // Each pool is closed on its own, so one pool failing still lets the rest be closed.
        try {
            pool.closeSockets(sessions)
        } catch (e: Throwable) {
        }
    }
}
