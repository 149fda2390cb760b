package com.sydedex.elroro.library

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * What the folder browser keeps while the app runs: the stack of local folders it stands in and
 * a version of the local listings, which bumps whenever roots or their access change so that
 * shown listings are built again; and the SMB and WebDAV folder listings read in this run.
 */
object BrowseSession {
    /** One level of the local browse stack: a folder [relativePath] below root [rootId]. */
    data class LocalLevel(val rootId: Long, val relativePath: String)

    @Volatile
    var localStack: List<LocalLevel>? = null

    private val _localListingVersion = MutableStateFlow(0)
    val localListingVersion: StateFlow<Int> = _localListingVersion.asStateFlow()

    fun invalidateLocalListing() {
        _localListingVersion.value++
    }

    /** A network folder listing; [persisted] tells that it stands in the disk index too. */
    data class CachedRemoteListing(val entries: List<BrowseEntryRemote>, val persisted: Boolean)

    private val smbListings = ConcurrentHashMap<String, CachedRemoteListing>()
    private val webDavListings = ConcurrentHashMap<String, CachedRemoteListing>()

    private fun key(sourceId: Long, directoryRelativePath: String) = "$sourceId:${directoryRelativePath.trim('/')}"

    fun putSmbListing(sourceId: Long, directoryRelativePath: String, entries: List<BrowseEntryRemote>, persistToDisk: Boolean) {
        smbListings[key(sourceId, directoryRelativePath)] = CachedRemoteListing(entries, persistToDisk)
    }

    fun getSmbListing(sourceId: Long, directoryRelativePath: String): List<BrowseEntryRemote>? =
        smbListings[key(sourceId, directoryRelativePath)]?.entries

    fun putWebDavListing(sourceId: Long, directoryRelativePath: String, entries: List<BrowseEntryRemote>, persistToDisk: Boolean) {
        webDavListings[key(sourceId, directoryRelativePath)] = CachedRemoteListing(entries, persistToDisk)
    }

    fun getWebDavListing(sourceId: Long, directoryRelativePath: String): List<BrowseEntryRemote>? =
        webDavListings[key(sourceId, directoryRelativePath)]?.entries
}

/**
 * Lays a deep listing over a shallow one: an entry that the deep pass classified replaces the
 * shallow entry of the same name, except that a folder gallery counted in full stays over one
 * whose count stopped early. Deep entries that the shallow listing lacks come last.
 */
fun preferCompleteFolderGalleries(shallow: List<BrowseEntryRemote>, deep: List<BrowseEntryRemote>): List<BrowseEntryRemote> {
    val byName = deep.associateBy { it.name }
    val merged = shallow.map { s ->
        val d = byName[s.name] ?: return@map s
        if (s is BrowseEntryRemote.FolderGallery && !s.pageCountCapped && d is BrowseEntryRemote.FolderGallery && d.pageCountCapped) s else d
    }
    val names = shallow.mapTo(HashSet()) { it.name }
    return merged + deep.filter { it.name !in names }
}
