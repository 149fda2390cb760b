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
    // Stored with skipFsFoldersForShallowAutoTag false, unlike a shallow-only listing would need.
    BrowseSession.putSmbListing(source.id, relativeDir, merged, skipFsFoldersForShallowAutoTag = false)
    // The callback touches the UI, so it runs on the main thread.
    withContext(Dispatchers.Main.immediate) {
        onCached?.invoke(merged)
    }
}
