/*
 * Re-lists an SMB directory with `SmbGateway.listDirectorySlim`, seeded with the cached entries,
 * and only acts when the result is marked for persisting. In that case it stores any changes and
 * returns a zip-as-directory presentation. Otherwise, and on any failure except cancellation, it
 * returns the listing already shown.
 */
package com.sydedex.elroro.smb

import com.elroro.core.database.model.SmbSourceEntity
import com.sydedex.elroro.library.BrowseEntryRemote
import com.sydedex.elroro.library.BrowseSession
import java.util.concurrent.CancellationException

internal suspend fun listDirectoryRefresh(
    source: SmbSourceEntity,
    password: String?,
    relativeDir: String,
    cached: BrowseSession.CachedRemoteListing,
    configKey: String,
    presented: List<BrowseEntryRemote>,
): List<BrowseEntryRemote> = try {
    val shallow = SmbGateway.listDirectorySlim(
        source,
        password,
        relativeDir,
        cached.entries,
        configKey,
    )
    if (shallow.persist
    ) {
        // Only write back when the listing changed or zip interiors were discovered.
        val forPersist = if (shallow.entries == cached.entries && shallow.zipInteriors.isEmpty()) {
            shallow.entries
        } else {
            SmbGateway.persistParentAndZipInteriors(
                source,
                configKey,
                relativeDir,
                shallow.entries,
                shallow.zipInteriors
            )
        }
        // Presentation always uses zip-as-directory, with the cached entries passed as the prior
        // listing.
        SmbGateway.presentListingForZipAsDirToggle(
            source,
            configKey,
            relativeDir,
            forPersist,
            zipAsDirListing = true,
            cached.entries,
        )
    } else {
        presented
    }
} catch (e: CancellationException) {
    // Rethrown so coroutine cancellation is not swallowed by the `Throwable` fallback below.
    throw e
} catch (e: Throwable) {
    // Any refresh failure falls back to what is already shown.
    presented
}
