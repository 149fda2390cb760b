/*
 * Connects and authenticates to the source's host, lists the disk share names on that session and
 * turns them into share root entries. The cooling-down check and source tracking run before any
 * connection; the host circuit is cleared and the host marked connected only after the share names
 * come back. The connection and client are closed in the finally block on success, failure or
 * cancellation.
 */
package com.sydedex.elroro.smb

import com.elroro.core.database.model.SmbSourceEntity
import com.hierynomus.smbj.SMBClient
import com.hierynomus.smbj.connection.Connection
import com.sydedex.elroro.library.BrowseEntryRemote
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicReference

/** Enumerates the disk shares on the source's host and returns them as share root entries. */
internal suspend fun CoroutineScope.listShareRootEntries(source: SmbSourceEntity, password: String): List<BrowseEntryRemote> {
    val host = SmbGateway.endpointHost(source)
    SmbGateway.ensureHostNotCoolingDown(host, source.port)
    SmbGateway.trackSource(source)
    // Starts null and is shared by the Job's cancellation hook and connectAndAuth; with no Job in
    // the context the hook is skipped.
    val resolvedRemoteIp = AtomicReference<String?>(null)
    coroutineContext[Job]?.closeFileOnCancelling(resolvedRemoteIp)
    val startNs = System.nanoTime()
    var client: SMBClient? = null
    var openedConn: Connection? = null
    try {
        val pair = SmbGateway.connectAndAuth(source, password, host, SmbGateway.smbConfigForShareEnum(), resolvedRemoteIp)
        client = pair.client
        openedConn = pair.connection
        val shareNames = SmbGateway.listDiskShareNamesOnSession(pair.session)
        SmbGateway.clearHostCircuit(host, source.port)
        SmbGateway.setHostConnected(SmbGateway.hostKey(host, source.port), true)
        return SmbGateway.shareRootEntries(shareNames)
    } finally {
        closeQuietly { openedConn?.close(true) }
        closeQuietly { client?.close() }
    }
}
