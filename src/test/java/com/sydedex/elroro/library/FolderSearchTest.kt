/*
 * Checks folder-search name matching and a search over a zip's central directory. The zip is built
 * in memory and read by ZipCentralDirectory.open through an in-memory ArchiveByteSource.
 * searchZipCentralDirectory both returns its hits and passes them to a callback.
 */
package com.sydedex.elroro.library

import java.io.ByteArrayOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FolderSearchTest {
    /**
     * Serves a byte array as an ArchiveByteSource. A read is cut to the bytes left after offset,
     * so asking for 10 bytes at offset 95 of 100 copies 5.
     */
    private class Bytes(private val data: ByteArray) : ArchiveByteSource {
        override val size: Long get() = data.size.toLong()
        override fun readAt(offset: Long, buf: ByteArray, off: Int, len: Int): Int {
            val n = minOf(len, data.size - offset.toInt()).coerceAtLeast(0)
            System.arraycopy(data, offset.toInt(), buf, off, n)
            return n
        }
        override fun close() {}
    }

    @Test
    fun wildcardsMatchWholeNamesWithoutCase() {
        // Matching ignores case, and ? stands for exactly one character; here it takes the 0 of
        // VOL02.
        assertTrue(FolderSearch.matches("*vol?2*", "Series VOL02.cbz"))
        // A bare word must match the whole name, so vol does not hit a longer name that contains
        // it.
        assertFalse(FolderSearch.matches("vol", "Series vol 2"))
        assertTrue(FolderSearch.isMatchAllPattern("**"))
        assertEquals("b/c", FolderSearch.relativeFromRoot("a", "a/b/c"))
        assertEquals("", FolderSearch.relativeFromRoot("a", "a"))
    }

    @Test
    fun searchesInsideAZipBelowAFolder() = runBlocking {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { z ->
            listOf("book/ch1/p1.jpg", "book/ch10/p1.jpg", "book/.hidden/p1.jpg", "other/ch1.txt").forEach {
                z.putNextEntry(ZipEntry(it)); z.write(1); z.closeEntry()
            }
        }
        val cd = ZipCentralDirectory.open(Bytes(out.toByteArray()))!!
        var reported = emptyList<BrowseEntryRemote>()
        // The search is rooted at book, so other/ch1.txt lies outside it, and ch1* matches no file
        // name. The callback ends holding the same list that is returned.
        val hits = FolderSearch.searchZipCentralDirectory(cd, "book", "ch1*", false) { reported = it }
        // Folders implied by member paths are found; hidden ones and other folders are not.
        assertEquals(listOf("ch1", "ch10"), hits.map { it.name })
        assertTrue(hits.all { it is BrowseEntryRemote.Directory })
        assertEquals(hits, reported)
        // Files are matched on their own name without regard to case and are reported with paths
        // relative to book.
        val files = FolderSearch.searchZipCentralDirectory(cd, "book", "P1.JPG", false) {}
        assertEquals(listOf("ch1/p1.jpg", "ch10/p1.jpg"), files.map { (it as BrowseEntryRemote.RegularFile).fileName })
    }
}
