package com.sydedex.elroro.library

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull

/** Waits for the probe snapshot's [done] signal; returns null when [timeoutMillis] runs out first. */
internal suspend fun awaitProbeSnapshotDone(done: CompletableDeferred<Unit>, timeoutMillis: Long) =
    withTimeoutOrNull(timeoutMillis) { done.await() }
