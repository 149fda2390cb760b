/*
 * Applies an access mode change to one root on the IO context.
 */
package com.sydedex.elroro.library

import com.elroro.core.util.withIOContext

internal suspend fun LocalLibrary.setRootAccessMode(rootId: Long, accessMode: Int) = withIOContext { setRootAccessModeInIo(rootId, accessMode) }
