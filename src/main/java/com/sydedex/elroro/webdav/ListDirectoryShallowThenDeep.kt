/*
 * Runs the deep pass of a directory listing once a shallow listing already exists. Children are
 * classified on the IO context, and each partial result is merged over the shallow entries, cached
 * as incomplete and passed to onCached. The final result is merged again and shaped by the
 * zip-as-directory setting. Only when that setting is on are the parent and the collected zip
 * interiors persisted and the listing cached as complete.
 */
package com.sydedex.elroro.webdav

import com.elroro.core.database.model.WebDavSourceEntity
import com.elroro.core.util.withIOContext
import com.sydedex.elroro.Settings
import com.sydedex.elroro.library.BrowseEntryRemote
import com.sydedex.elroro.library.BrowseSession
import com.sydedex.elroro.library.RemoteChild
import com.sydedex.elroro.library.preferCompleteFolderGalleries
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.ConcurrentHashMap

@Suppress("LongParameterList")
internal suspend fun CoroutineScope.listDirectoryShallowThenDeep(
    shallowMerged: List<BrowseEntryRemote>,
    source: WebDavSourceEntity,
    configKey: String,
    relativeDir: String,
    password: String?,
    children: List<RemoteChild>,
    onCached: ((List<BrowseEntryRemote>) -> Unit)?,
): List<BrowseEntryRemote> {
    // Stops before the classification work starts if the coroutine has already been cancelled.
    coroutineContext.ensureActive()
    val deepStart = System.nanoTime()
    // Classification fills this map, and persistParentAndZipInteriors reads it later, so the zip
    // interiors found in this pass are saved alongside the parent.
    val zipInteriors = ConcurrentHashMap<String, List<BrowseEntryRemote>>()
    val deep = withIOContext {
        WebDavGateway.classifyDirectoryChildren(
            source,
            password,
            relativeDir,
            children,
            zipInteriors,
        ) { partial ->
            // Cache each partial result merged over the shallow listing
            val p = preferCompleteFolderGalleries(shallowMerged, partial)
            BrowseSession.putWebDavListing(source.id, relativeDir, p, false)
            onCached?.invoke(p)
        }
    }
    val mergedDeep = preferCompleteFolderGalleries(shallowMerged, deep)
    // Read once, so the presentation flag and the persist branch below see the same value.
    val zipAsDir = Settings.browseZipAsDir.value
    val presented = WebDavGateway.presentListingForZipAsDirToggle(
        source,
        configKey,
        relativeDir,
        mergedDeep,
        true,
        shallowMerged,
        !zipAsDir,
    )
    val out = if (zipAsDir) {
        WebDavGateway.persistParentAndZipInteriors(source, configKey, relativeDir, presented, zipInteriors).also { final ->
            BrowseSession.putWebDavListing(source.id, relativeDir, final, true)
        }
    } else {
        presented
    }
    return out
}
