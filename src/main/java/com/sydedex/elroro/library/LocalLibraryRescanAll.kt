/*
 * Runs a rescan of every role 1 root on the IO context.
 */
package com.sydedex.elroro.library

import com.elroro.core.util.withIOContext

internal suspend fun LocalLibrary.rescanAll() = withIOContext { rescanAllLocked() }
