/*
 * Completion callback that ignores its throwable, casts the held bridge to ArchiveStreamBridge and
 * closes it.
 */
package com.sydedex.elroro.gallery

import com.sydedex.elroro.library.ArchiveStreamBridge

internal class ArchiveBridgeCloser(private val bridge: Any?) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        (bridge as ArchiveStreamBridge).close()
    }
}
