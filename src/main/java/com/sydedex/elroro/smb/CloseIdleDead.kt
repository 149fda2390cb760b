/*
 * Closes every idle dead session and swallows failures, so one bad close never skips the rest.
 */
package com.sydedex.elroro.smb

private fun closeIdleDead(idleDead: ArrayList<SmbGateway.PooledSession>) {
    for (p in idleDead) {
        runCatching { p.closeQuietly() }
    }
}
