/*
 * Scans one root by id on the IO context, under the lock.
 */
package com.sydedex.elroro.library

import com.elroro.core.util.withIOContext

internal suspend fun LocalLibrary.scanRoot(rootId: Long) = withIOContext { scanRootWithLock(rootId) }
