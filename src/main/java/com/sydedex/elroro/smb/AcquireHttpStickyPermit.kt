package com.sydedex.elroro.smb

internal suspend fun acquireHttpStickyPermit(waitForSlot: Boolean): Boolean {
    // Without waiting, a full pool answers false at once.
    if (!waitForSlot) return SmbGateway.httpStickyPermits.tryAcquire()
    // Suspends until a permit is free. Always returns true, and the caller owns the permit.
    SmbGateway.httpStickyPermits.acquire()
    return true
}
