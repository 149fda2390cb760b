/*
 * Closes each doomed session and swallows any throwable, so every session gets its close attempt.
 */
package com.sydedex.elroro.smb

private fun closeDoomed(doomed: List<SmbGateway.PooledSession>) {
    for (s in doomed) {
        runCatching { s.closeQuietly() }
    }
}
