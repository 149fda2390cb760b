/*
 * Orders sessions by reservedForList ascending, with no further tie-breaking.
 */
package com.sydedex.elroro.smb

private class ReservedForListComparator : Comparator<SmbGateway.PooledSession> {
    override fun compare(a: SmbGateway.PooledSession, b: SmbGateway.PooledSession): Int = a.reservedForList.compareTo(b.reservedForList)
}
