/*
 * Keeps the primary ordering, and on a tie puts sessions that host the named share first.
 */
package com.sydedex.elroro.smb

private class ShareHostedThenComparator(
    private val primary: Comparator<SmbGateway.PooledSession>,
    private val shareName: String,
) : Comparator<SmbGateway.PooledSession> {
    override fun compare(a: SmbGateway.PooledSession, b: SmbGateway.PooledSession): Int {
        val p = primary.compare(a, b)
        if (p != 0) return p
        val ah = a.hasShare(shareName)
        val bh = b.hasShare(shareName)
        // The comparison is reversed, so when hasShare is true for a and false for b, the result
        // is negative and a sorts first.
        return bh.compareTo(ah)
    }
}
