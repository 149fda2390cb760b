package com.sydedex.elroro.library

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull

/** Waits for the decode watchdog's [done] signal; returns null when [timeoutMillis] runs out first. */
internal suspend fun awaitDecodeFrameDone(done: CompletableDeferred<Unit>, timeoutMillis: Long) =
    withTimeoutOrNull(timeoutMillis) {
        // A timeout cancels only this wait; whatever completes done keeps running.
        done.await()
    }
