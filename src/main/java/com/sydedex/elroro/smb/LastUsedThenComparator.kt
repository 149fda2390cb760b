/*
 * Orders sessions by the primary comparator first. When that gives a tie, the session with the
 * smaller lastUsedMs comes first, and both values are read live from their atomics.
 */
package com.sydedex.elroro.smb

private class LastUsedThenComparator(private val primary: Comparator<SmbGateway.PooledSession>) : Comparator<SmbGateway.PooledSession> {
    override fun compare(a: SmbGateway.PooledSession, b: SmbGateway.PooledSession): Int {
        val p = primary.compare(a, b)
        return if (p != 0) {
            p
        } else {
            a.lastUsedMs.get().compareTo(b.lastUsedMs.get())
        }
    }
}
