/*
 * Opens each listed zip concurrently, parses its central directory and publishes it as a browsable
 * folder tree into two caller-owned maps and the browse session cache, giving one Result per zip.
 */
package com.sydedex.elroro.webdav

import com.elroro.core.database.model.WebDavSourceEntity
import com.sydedex.elroro.library.BrowseEntryRemote
import com.sydedex.elroro.library.BrowseSession
import com.sydedex.elroro.library.RemoteChild
import com.sydedex.elroro.library.ZipAsDirListing
import com.sydedex.elroro.library.ZipCdParse
import com.sydedex.elroro.library.ZipCentralDirectory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import java.util.concurrent.ConcurrentHashMap

internal suspend fun CoroutineScope.zipRootListings(
    zips: List<RemoteChild>,
    gate: Semaphore,
    relativeDir: String,
    source: WebDavSourceEntity,
    password: String,
    out: ConcurrentHashMap<String, ZipAsDirListing.ZipRootListing>,
    interiors: ConcurrentHashMap<String, List<BrowseEntryRemote>>,
): List<Result<Unit>> = zips
    .map { zip ->
        async {
            // The shared semaphore caps how many zips are opened at once across all these
            // coroutines.
            gate.withPermit {
                val zipPath = WebDavGateway.joinRelative(relativeDir, zip.name)
                // Failures become a failed Result for this zip rather than throwing from awaitAll.
                runCatching {
                    WebDavArchiveByteSource(
                        source,
                        password,
                        zipPath,
                        verifyHeadBeforeRead = false,
                        cacheBodyToDisk = false,
                        initialRemoteLength = zip.size,
                        useResumableDiskCache = false,
                    ).use { arch ->
                        val cd = ZipCentralDirectory.open(arch, ZipCdParse.Parent) ?: return@use
                        // Reached only when a central directory was parsed; otherwise the zip adds
                        // no entries, yet its Result is still a success.
                        out[zip.name] = ZipAsDirListing.zipRootListingFromCd(cd)
                        val map = ZipAsDirListing.parentListingInteriors(cd, zip.name)
                        interiors.putAll(map)
                        for ((path, entries) in map) {
                            // Interior paths are relative to the listed folder, so relativeDir is
                            // prefixed to form the session cache keys.
                            val mapKey = ZipAsDirListing.joinPrefix(relativeDir, path)
                            BrowseSession.putWebDavListing(source.id, mapKey, entries, true)
                        }
                    }
                }
            }
        }
    }.awaitAll()
