/*
 * Waits 500 ms, then drops video stickies older than the given epoch.
 */
package com.sydedex.elroro.smb

import kotlinx.coroutines.delay

internal suspend fun scheduleDropVideoStickiesOlderThan(epoch: Int) {
    delay(500)
    SmbGateway.dropVideoStickiesOlderThan(epoch)
}
