package com.sydedex.elroro.gallery

import com.sydedex.elroro.library.ExtractPageCache
import com.sydedex.elroro.library.SolidExtractCache
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A solid archive read part way before: its pages on disk serve without reopening the archive. */
@RunWith(RobolectricTestRunner::class)
class SolidExtractEngineTest {
    @Test
    fun pagesLeftOnDiskAreServedWithoutOpeningTheArchive() {
        val key = "smb:1:/books/a.cbr"
        val members = listOf(SolidExtractCache.Member(0, "m0", "jpg", 3), SolidExtractCache.Member(1, "m1", "png", 3))
        SolidExtractCache.saveIndex(SolidExtractCache.Index(ExtractPageCache.INDEX_VERSION, key, 500L, "solid", false, members))
        SolidExtractCache.writePage(key, 0, "jpg", byteArrayOf(1, 2, 3))

        val engine = SolidExtractEngine(key, 500L)
        engine.seedFromDiskIndex()
        engine.setNativeOpener { error("archive opened") }
        assertEquals(2, engine.listedCount())
        assertEquals(setOf(0), engine.onDiskIndices())
        runBlocking { engine.ensureThrough(0) }
        // A page that is gone from disk needs the archive again.
        assertThrows(IllegalStateException::class.java) { runBlocking { engine.ensureThrough(1) } }

        // An engine that listed nothing leaves the saved index alone.
        SolidExtractEngine(key, 500L).persistIndex(isComplete = false, preserveIfEmpty = true)
        assertEquals(members, SolidExtractCache.loadIndex(key)!!.members)
        assertFalse(engine.isComplete())
        engine.abort()
        assertTrue(engine.isAborted())
    }
}
