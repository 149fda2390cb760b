package com.sydedex.elroro.smb

import kotlinx.coroutines.CoroutineScope

/** Closes the sockets of the given sessions, ignoring any failure. */
private suspend fun CoroutineScope.disconnectSessions(pool: SmbGateway.HostPool, sessions: List<SmbGateway.PooledSession>) {
    // Teardown is best effort; a failed close must not stop the caller.
    try {
        pool.closeSockets(sessions)
    } catch (e: Throwable) {
    }
}
