/*
 * Runs the given suspending loader inline and returns the children it lists.
 */
package com.sydedex.elroro.smb

import com.sydedex.elroro.library.RemoteChild

private suspend inline fun runListLoader(crossinline loader: suspend () -> List<RemoteChild>): List<RemoteChild> = loader()
