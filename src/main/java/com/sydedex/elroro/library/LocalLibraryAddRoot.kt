/*
 * Runs the root-adding work on the IO context and returns its result.
 */
package com.sydedex.elroro.library

import com.elroro.core.util.withIOContext

internal suspend fun LocalLibrary.addRoot(treeUri: String, role: Int, displayName: String): AddRootResult = withIOContext { addRootInIo(treeUri, role, displayName) }
