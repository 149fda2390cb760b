package com.sydedex.elroro.smb

import com.elroro.core.database.model.SmbSourceEntity
import com.sydedex.elroro.library.BrowseEntryRemote
import com.sydedex.elroro.library.BrowseSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun deepMerge(
    shallowMerged: List<BrowseEntryRemote>,
    source: SmbSourceEntity,
    relativeDir: String,
    onCached: ((List<BrowseEntryRemote>) -> Unit)?,
    deep: List<BrowseEntryRemote>,
) {
    // The merged listing is stored in the session before any callback runs.
    val merged = com.sydedex.elroro.library.preferCompleteFolderGalleries(shallowMerged, deep)
    // Stored as not persisted: only the final listing goes to the disk index.
    BrowseSession.putSmbListing(source.id, relativeDir, merged, persistToDisk = false)
    // The callback touches the UI, so it runs on the main thread.
    withContext(Dispatchers.Main.immediate) {
        onCached?.invoke(merged)
    }
}
