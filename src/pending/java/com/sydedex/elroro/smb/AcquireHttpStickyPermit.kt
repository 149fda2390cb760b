package com.sydedex.elroro.smb

private suspend fun acquireHttpStickyPermit(): Boolean {
    // Suspends until a permit is free. Always returns true, and the caller owns the permit.
    SmbGateway.httpStickyPermits.acquire()
    return true
}
