/*
 * Closes a sticky's share, session, connection and client in that order, ignoring each close
 * failure.
 */
package com.sydedex.elroro.smb

internal suspend fun retireReusable(sticky: SmbGateway.ReusableSticky) {
    runCatching { sticky.share.close() }
    runCatching { sticky.session.close() }
    runCatching { sticky.connection.close() }
    runCatching { sticky.client.close() }
}
