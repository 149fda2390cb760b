/*
 * Forwards an optional completion callback and the cover path to ArchiveCoverCache.runEncodeDone
 * unchanged.
 */
package com.sydedex.elroro.library

import kotlinx.coroutines.CoroutineScope
import okio.Path as CachePath

internal suspend fun dispatchEncodeDone(done: (suspend CoroutineScope.() -> Unit)?, path: CachePath): Unit = ArchiveCoverCache.runEncodeDone(done, path)
