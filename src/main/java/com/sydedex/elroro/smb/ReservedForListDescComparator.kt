/*
 * Orders sessions by reservedForList descending, because b is compared against a here.
 */
package com.sydedex.elroro.smb

private class ReservedForListDescComparator : Comparator<SmbGateway.PooledSession> {
    override fun compare(a: SmbGateway.PooledSession, b: SmbGateway.PooledSession): Int = b.reservedForList.compareTo(a.reservedForList)
}
