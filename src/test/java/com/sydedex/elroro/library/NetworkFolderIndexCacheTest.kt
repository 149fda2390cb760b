/*
 * Saves listings in NetworkFolderIndexCache and loads them back. It checks that a saved index is
 * keyed by source id, source configuration key, source kind and path. The listing holds one entry
 * of each of three kinds, one with a nested presence, so the stored form must round-trip all of
 * them.
 */
package com.sydedex.elroro.library

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkFolderIndexCacheTest {
    private val listing = listOf(
        BrowseEntryRemote.Directory("Series", "Series", hasGallery = true, presence = RemoteChildKind.Navigable(RemoteChildKind.LeafGallery(1, "a.jpg", listOf("a.jpg")))),
        BrowseEntryRemote.FolderGallery("Vol 1", "Vol 1", listOf("1.jpg", "2.jpg")),
        BrowseEntryRemote.ArchiveGallery("b.cbz", "", "b.cbz", size = 10),
    )

    @Test
    fun savedListingsComeBackForTheSameSourceAndSettingsOnly() {
        // Saved under /a/ and loaded as a, so leading and trailing slashes do not change the key.
        NetworkFolderIndexCache.saveWebDav(7, "http://nas/dav|comics|me", "/a/", listing)
        NetworkFolderIndexCache.saveWebDavAll(7, "http://nas/dav|comics|me", mapOf("a/b.cbz" to listing.take(1)))
        assertEquals(listing, NetworkFolderIndexCache.loadWebDav(7, "http://nas/dav|comics|me", "a"))
        assertEquals(listing.take(1), NetworkFolderIndexCache.loadWebDav(7, "http://nas/dav|comics|me", "a/b.cbz"))
        // Another configuration of the source, or another kind of source, has no index yet.
        assertNull(NetworkFolderIndexCache.loadWebDav(7, "http://nas/dav|other|me", "a"))
        assertNull(NetworkFolderIndexCache.loadSmb(7, "http://nas/dav|comics|me", "a"))

        NetworkFolderIndexCache.saveSmb(7, "k", "", listing)
        // deleteSmb drops the SMB index saved for source 7.
        NetworkFolderIndexCache.deleteSmb(7)
        assertNull(NetworkFolderIndexCache.loadSmb(7, "k", ""))
    }
}
