/*
 * Runs the deep pass for one directory: classifies its children over SMB, merges the result with
 * the shallow listing and presents it for the zip-as-dir setting. Only while that setting is on is
 * the listing persisted and stored in the browse session.
 */
package com.sydedex.elroro.smb

import com.elroro.core.database.model.SmbSourceEntity
import com.sydedex.elroro.Settings
import com.sydedex.elroro.library.BrowseEntryRemote
import com.sydedex.elroro.library.BrowseSession
import com.sydedex.elroro.library.RemoteChild
import com.sydedex.elroro.library.preferCompleteFolderGalleries
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.ConcurrentHashMap

/**
 * Deep pass after the shallow listing: classifies [children] over SMB, merges the result with
 * [shallowMerged] and, with zip-as-dir enabled, persists and caches the final listing.
 */
internal suspend fun CoroutineScope.listDirectoryShallowThenDeep(
    source: SmbSourceEntity,
    password: String,
    relativeDir: String,
    children: List<RemoteChild>,
    shallowMerged: List<BrowseEntryRemote>,
    configKey: String,
    onCached: (List<BrowseEntryRemote>) -> Unit,
): List<BrowseEntryRemote> {
    // Throws if this coroutine is already cancelled, so no SMB work starts for an abandoned
    // listing.
    coroutineContext.ensureActive()
    val t0 = System.nanoTime()
    // The same map goes to classification and to persistParentAndZipInteriors, so both steps work
    // on one set of per-child values.
    val childCache = ConcurrentHashMap<String, Long?>()
    val deepClassified =
        SmbGateway.classifyDirectoryChildren(source, password, relativeDir, children, childCache) {
            deepListing(shallowMerged, source, relativeDir, onCached)
        }
    val deepMerged = preferCompleteFolderGalleries(shallowMerged, deepClassified)
    // Read once, so the gate below and the persist branch see the same value even if the setting
    // changes meanwhile.
    val zipAsDirOn = Settings.browseZipAsDir.value
    var merged =
        SmbGateway.presentListingForZipAsDirToggle(
            source,
            configKey,
            relativeDir,
            deepMerged,
            zipAsDirListing = true,
            shallowMerged = shallowMerged,
            zipObfuscationGate = !zipAsDirOn,
        )
    if (zipAsDirOn) {
        merged = SmbGateway.persistParentAndZipInteriors(source, configKey, relativeDir, merged, childCache)
        BrowseSession.putSmbListing(source.id, relativeDir, merged, true)
    }
    return merged
}
