/*
 * Hands the shallow merged listing to `onCached` on the caller's thread, yielding null without a
 * callback.
 */
package com.sydedex.elroro.smb

import com.sydedex.elroro.library.BrowseEntryRemote

private suspend fun notifyShallowMerged(
    onCached: ((List<BrowseEntryRemote>) -> Unit)?,
    shallowMerged: List<BrowseEntryRemote>,
): Unit? = onCached?.invoke(shallowMerged)
