/*
 * Orders sessions by the primary comparator, then breaks ties by fewer outstanding. For example, a
 * session with 1 outstanding sorts before one with 3.
 */
package com.sydedex.elroro.smb

private class OutstandingThenComparator(private val primary: Comparator<SmbGateway.PooledSession>) : Comparator<SmbGateway.PooledSession> {
    override fun compare(a: SmbGateway.PooledSession, b: SmbGateway.PooledSession): Int {
        val p = primary.compare(a, b)
        return if (p != 0) p else a.outstanding.get().compareTo(b.outstanding.get())
    }
}
