@file:JvmName("SmbArchiveByteSourceKt")

package com.sydedex.elroro.smb

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withTimeoutOrNull

// Hands each item of [channel] to [handle] until the channel closes,
// [isActive] turns false, or nothing arrives within [idleMs].
internal suspend fun <T> drainUntilIdle(channel: Channel<T>, idleMs: Long, isActive: () -> Boolean = { true }, handle: suspend (T) -> Unit) {
    while (isActive()) {
        // A timeout yields null, and then one last non-blocking tryReceive catches an item that
        // arrived right at the deadline; if that also fails, the function returns. A closed
        // channel also returns null here and ends the loop.
        val item = withTimeoutOrNull(idleMs) { channel.receiveCatching().getOrNull() }
            ?: channel.tryReceive().getOrNull() ?: return
        handle(item)
    }
}
