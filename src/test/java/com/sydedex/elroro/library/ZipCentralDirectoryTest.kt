/*
 * Reads zips built in memory through ZipCentralDirectory and the member sources. The central
 * directory lists entries with a directory flag, and openZipContainedFileSource opens one member
 * of an outer archive obtained from a factory. Uncompressed sizes are read without unpacking the
 * member. Closing the member source, or failing to find the member, closes the outer source.
 */
package com.sydedex.elroro.library

import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.util.zip.CRC32
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ZipCentralDirectoryTest {
    /**
     * An in-memory source that records close, so tests can see whether the member source released
     * it.
     */
    private class Bytes(private val data: ByteArray) : ArchiveByteSource {
        var closed = false
        override val size: Long get() = data.size.toLong()
        override fun readAt(offset: Long, buf: ByteArray, off: Int, len: Int): Int {
            // Reads at or past the end return 0.
            if (offset >= data.size) return 0
            val n = minOf(len, data.size - offset.toInt())
            System.arraycopy(data, offset.toInt(), buf, off, n)
            return n
        }
        override fun close() { closed = true }
    }

    private val page1 = ByteArray(5000) { (it % 7).toByte() }
    private val page2 = "second page".toByteArray()

    private fun zip(): ByteArray {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { z ->
            z.putNextEntry(ZipEntry("book/"))
            z.putNextEntry(ZipEntry("book/01.jpg"))
            z.write(page1)
            // A stored entry needs its size and CRC set before it is written, as ZipOutputStream
            // requires.
            val stored = ZipEntry("book/02.png").apply {
                method = ZipEntry.STORED
                size = page2.size.toLong()
                crc = CRC32().apply { update(page2) }.value
            }
            z.putNextEntry(stored)
            z.write(page2)
            // The comment follows the end record's fixed part, so that record no longer sits in
            // the last 22 bytes.
            z.setComment("a comment before the end moves the end record")
        }
        return out.toByteArray()
    }

    /**
     * Reads the whole source in one call and asserts that the call filled the buffer.
     */
    private fun read(source: ArchiveByteSource) = ByteArray(source.size.toInt()).also {
        assertEquals(it.size, source.readAt(0, it, 0, it.size))
    }

    @Test
    fun readsPagesOfACbz() {
        val cd = ZipCentralDirectory.open(Bytes(zip()))!!
        assertEquals(listOf("book/", "book/01.jpg", "book/02.png"), cd.entries.map { it.name })
        assertEquals(listOf(true, false, false), cd.entries.map { it.isDirectory })

        // Deflated and stored members both come back whole.
        val outer = Bytes(zip())
        val deflated = openZipContainedFileSource("test:deflated", "book/01.jpg") { outer }
        assertArrayEquals(page1, read(deflated))
        // A leading slash on the member path is accepted.
        assertArrayEquals(page2, read(openZipContainedFileSource("test:stored", "/book/02.png") { Bytes(zip()) }))
        deflated.close()
        assertEquals(true, outer.closed)
        assertEquals(5000L, ZipMemberByteSource.uncompressedSize(Bytes(zip()), "book/01.jpg"))
    }

    @Test
    fun notAZipOrMissingMember() {
        assertNull(ZipCentralDirectory.open(Bytes(ByteArray(100))))
        val outer = Bytes(zip())
        try {
            openZipContainedFileSource("test:missing", "book/03.jpg") { outer }
            throw AssertionError("missing member opened")
        } catch (expected: FileNotFoundException) {
        }
        assertEquals(true, outer.closed)
    }
}
