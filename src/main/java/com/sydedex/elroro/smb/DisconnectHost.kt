package com.sydedex.elroro.smb

import kotlinx.coroutines.CoroutineScope

/** Best-effort socket teardown for a host's `sessions`; any failure is ignored. */
internal suspend fun CoroutineScope.disconnectHost(pool: SmbGateway.HostPool, sessions: List<SmbGateway.PooledSession>) {
    // Any failure while closing, including a throw from the pool, is swallowed here.
    try {
        pool.closeSockets(sessions)
    } catch (e: Throwable) {
    }
}
