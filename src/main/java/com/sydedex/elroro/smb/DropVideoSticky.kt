package com.sydedex.elroro.smb

// Closes the sticky's connection, ignoring failures.
private suspend fun dropVideoSticky(sticky: SmbGateway.VideoSticky) {
    // Close errors are swallowed, so the caller never sees a failure here.
    runCatching { sticky.connection.close() }
}
