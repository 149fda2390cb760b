/*
 * Classifies a folder child from a peek at its contents and checks its unreachable flag. A peeked
 * folder holding neither pictures nor subfolders is unreachable; a folder given no peek (null) is
 * not.
 */
package com.sydedex.elroro.library

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteChildClassifyTest {
    private val dir = RemoteChild("a", isDirectory = true)

    /**
     * The cast fails the test if a folder is classified as anything but Directory.
     */
    private fun classify(peek: List<RemoteChild>?) = classifyRemoteChild(dir, "", peek) as BrowseEntryRemote.Directory

    @Test
    fun onlyFoldersLookedIntoWithoutPicturesOrFoldersAreUnreachable() {
        assertTrue(classify(listOf(RemoteChild("clip.mp4", false, mimeType = "video/mp4"))).unreachable)
        assertTrue(classify(listOf(RemoteChild("notes.txt", false))).unreachable)
        assertFalse(classify(listOf(RemoteChild("b", true), RemoteChild("clip.mp4", false, mimeType = "video/mp4"))).unreachable)
        assertFalse(classify(null).unreachable)
    }
}
