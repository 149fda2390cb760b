package com.sydedex.elroro.webdav

import com.elroro.core.database.model.WebDavSourceEntity
import com.elroro.core.util.withIOContext
import com.sydedex.elroro.Settings
import com.sydedex.elroro.library.BrowseEntryRemote
import com.sydedex.elroro.library.BrowseSession
import com.sydedex.elroro.library.FolderSearch
import com.sydedex.elroro.library.NetworkFolderIndexCache
import com.sydedex.elroro.library.RemoteChild
import com.sydedex.elroro.library.ZipAsDirListing
import com.sydedex.elroro.library.ZipCdParse
import com.sydedex.elroro.library.ZipCentralDirectory
import com.sydedex.elroro.library.classifyRemoteChild
import com.sydedex.elroro.library.isProtectedSystemName
import com.sydedex.elroro.library.isZipArchiveFileName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.ConcurrentHashMap

object WebDavGateway {
    fun joinRelative(parent: String, child: String): String = FolderSearch.joinRelative(parent, child)

    suspend fun listChildFileNames(
        source: WebDavSourceEntity,
        password: String?,
        relativeDir: String,
    ): List<String> {
        // A path that browses inside a zip archive has no server-side listing, so it yields no
        // file names.
        if (ZipAsDirListing.splitZipBrowsePath(relativeDir) != null) return emptyList()
        val children = WebDavClient.listChildren(source, password, relativeDir)
        return children
            .asSequence()
            .filterNot { it.isDirectory || it.name.startsWith('.') || it.name.isProtectedSystemName() }
            .map { it.name }
            .toList()
    }

    suspend fun CoroutineScope.peekDirectoryChildren(
        dirsToPeek: List<RemoteChild>,
        gate: Mutex,
        relativeDir: String,
        peeks: ConcurrentHashMap<String, List<RemoteChild>>,
        source: WebDavSourceEntity,
        password: String
    ) {
        // Each directory gets its own coroutine, and awaitAll returns only after every entry in
        // peeks is written.
        dirsToPeek.map { dir ->
            async {
                gate.withLock {
                    // The map key is the bare directory name, so two peeked directories with the
                    // same name overwrite each other.
                    val relPath = joinRelative(relativeDir, dir.name)
                    // A directory whose listing fails is recorded as empty.
                    peeks[dir.name] = runCatching {
                        listChildrenForRelativeDir(
                            source = source,
                            password = password,
                            relativeDir = relPath,
                        )
                    }.getOrElse {
                        emptyList()
                    }
                }
            }
        }.awaitAll()
    }

    suspend fun CoroutineScope.peekLeafChildren(
        leavesToPeek: ArrayList<Pair<String, String>>,
        gate: Mutex,
        relativeDir: String,
        grandPeeks: ConcurrentHashMap<String, List<RemoteChild>>,
        source: WebDavSourceEntity,
        password: String
    ) {
        leavesToPeek.map { (subName, leafName) ->
            async {
                // The shared gate bounds how many listings run at once; with a Mutex only one
                // request is in flight, so the async calls overlap only in waiting.
                gate.withLock {
                    val pathRel = joinRelative(joinRelative(relativeDir, subName), leafName)
                    // Keys combine both names, so a leaf "b" under "a" is stored as "a/b" and
                    // cannot clash with the same leaf name under another subdirectory.
                    val combinedKey = "$subName/$leafName"
                    // A leaf whose listing fails is recorded as empty.
                    grandPeeks[combinedKey] = runCatching {
                        listChildrenForRelativeDir(
                            source = source,
                            password = password,
                            relativeDir = pathRel,
                        )
                    }.getOrElse {
                        emptyList()
                    }
                }
            }
        }.awaitAll()
    }

    /** What a source's listings depend on: a listing saved under another key is not used. */
    fun sourceConfigKey(source: WebDavSourceEntity): String = "${source.baseUrl}|${source.pathPrefix}|${source.username}"

    /**
     * The entries of [relativeDir]: first each child as listed, then each folder classified by a
     * look inside it. A path inside a zip lists the zip's members. With [useSessionCache], a
     * listing read before in this run is given again.
     */
    suspend fun listDirectory(
        source: WebDavSourceEntity,
        password: String?,
        relativeDir: String,
        useSessionCache: Boolean = true,
    ): List<BrowseEntryRemote> = withIOContext {
        if (useSessionCache) BrowseSession.getWebDavListing(source.id, relativeDir)?.let { return@withIOContext it }
        val zip = ZipAsDirListing.splitZipBrowsePath(relativeDir)
        if (zip != null) {
            val (zipRel, inner) = zip
            return@withIOContext WebDavArchiveByteSource(source, password.orEmpty(), zipRel).use { archive ->
                val cd = ZipCentralDirectory.open(archive, ZipCdParse.Enter) ?: return@use emptyList()
                ZipAsDirListing.listingAt(cd, inner, (inner.ifEmpty { zipRel }).substringAfterLast('/').substringBeforeLast('.'))
            }.also { BrowseSession.putWebDavListing(source.id, relativeDir, it, false) }
        }
        val children = WebDavClient.listChildren(source, password, relativeDir)
        val shallow = children.mapNotNull { classifyRemoteChild(it, relativeDir, null) }
        coroutineScope {
            listDirectoryShallowThenDeep(shallow, source, sourceConfigKey(source), relativeDir, password, children, null)
        }
    }

    /**
     * Classifies [children] of [relativeDir], listing each folder among them (a few at a time) to
     * tell galleries from folders. [onPartial] gets the entries classified so far after each folder.
     */
    suspend fun classifyDirectoryChildren(
        source: WebDavSourceEntity,
        password: String?,
        relativeDir: String,
        children: List<RemoteChild>,
        zipInteriors: ConcurrentHashMap<String, List<BrowseEntryRemote>>? = null,
        onPartial: ((List<BrowseEntryRemote>) -> Unit)? = null,
    ): List<BrowseEntryRemote> = coroutineScope {
        val gate = Semaphore(4)
        val done = arrayOfNulls<BrowseEntryRemote>(children.size)
        children.mapIndexed { i, child ->
            async {
                val peek = if (!child.isDirectory) null else gate.withPermit {
                    runCatching { listChildrenForRelativeDir(source, password, joinRelative(relativeDir, child.name)) }.getOrNull()
                }
                val entry = classifyRemoteChild(child, relativeDir, peek)
                synchronized(done) {
                    done[i] = entry
                    if (child.isDirectory && onPartial != null) onPartial(done.filterNotNull())
                }
            }
        }.awaitAll()
        done.filterNotNull()
    }

    /**
     * The listing as the browser shows it: with zips shown as folders ([zipAsDirListing], and the
     * gate open), each zip archive becomes a folder that opens into its members.
     */
    fun presentListingForZipAsDirToggle(
        source: WebDavSourceEntity,
        configKey: String,
        relativeDir: String,
        entries: List<BrowseEntryRemote>,
        zipAsDirListing: Boolean,
        shallowMerged: List<BrowseEntryRemote>,
        zipObfuscationGate: Boolean,
    ): List<BrowseEntryRemote> {
        if (!zipAsDirListing || zipObfuscationGate || !Settings.browseZipAsDir.value) return entries
        return entries.map { e ->
            if (e is BrowseEntryRemote.ArchiveGallery && isZipArchiveFileName(e.fileName)) {
                BrowseEntryRemote.Directory(e.name, e.fileName, lastModifiedMs = e.lastModifiedMs, hidden = e.hidden, virtual = true)
            } else {
                e
            }
        }
    }

    /** Saves [presented] and the zip interiors read with it to the disk index; gives [presented]. */
    suspend fun persistParentAndZipInteriors(
        source: WebDavSourceEntity,
        configKey: String,
        relativeDir: String,
        presented: List<BrowseEntryRemote>,
        zipInteriors: Map<String, List<BrowseEntryRemote>>,
    ): List<BrowseEntryRemote> {
        val all = zipInteriors.mapKeys { joinRelative(relativeDir, it.key) } + (relativeDir to presented)
        runCatching { NetworkFolderIndexCache.saveWebDavAll(source.id, configKey, all) }
        return presented
    }

    /**
     * [relativeDir] listed again over the [cached] listing: folders already classified keep their
     * entry, only new folders are looked into. The result is saved and kept for the session.
     */
    suspend fun listDirectorySlim(
        source: WebDavSourceEntity,
        password: String?,
        relativeDir: String,
        cached: List<BrowseEntryRemote>,
        configKey: String,
    ): List<BrowseEntryRemote> = withIOContext {
        val children = WebDavClient.listChildren(source, password, relativeDir)
        val known = cached.filter { it.isDirectory() }.associateBy { it.name }
        val added = classifyDirectoryChildren(source, password, relativeDir, children.filter { it.isDirectory && it.name !in known })
            .associateBy { it.name }
        val listed = children.mapNotNull { c -> if (c.isDirectory) known[c.name] ?: added[c.name] else classifyRemoteChild(c, relativeDir, null) }
        val presented = presentListingForZipAsDirToggle(source, configKey, relativeDir, listed, true, listed, false)
        persistParentAndZipInteriors(source, configKey, relativeDir, presented, emptyMap())
            .also { BrowseSession.putWebDavListing(source.id, relativeDir, it, true) }
    }
}
