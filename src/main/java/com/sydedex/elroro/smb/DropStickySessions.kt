package com.sydedex.elroro.smb

import com.hierynomus.smbj.connection.Connection

// Closes the reused sticky share, session and client, then the given connections,
// ignoring failures.
private fun dropStickySessions(
    reused: SmbGateway.ReusableSticky?,
    list: List<Connection>,
) {
    // Share, then session, then client, each guarded so a failing close still lets the rest run.
    reused?.let { sticky ->
        runCatching { sticky.share.close() }
        runCatching { sticky.session.close() }
        runCatching { sticky.client.close() }
    }
    list.forEach { runCatching { it.close() } }
}
