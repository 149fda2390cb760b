package com.sydedex.elroro.smb

import com.hierynomus.smbj.connection.Connection

// Closes the sockets of each doomed pool, ignoring failures.
private fun dropAllSessions(doomed: ArrayList<Pair<SmbGateway.HostPool, List<Connection>>>) {
    // Each pool is closed on its own so one failure does not leave later pools open.
    for ((pool, pending) in doomed) {
        runCatching { pool.closeSockets(pending) }
    }
}
